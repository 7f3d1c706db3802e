package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Empty implementation of f4.b_2. */
public final class NoOpAdListener implements OnInitializationCompleteListener 
{
}
