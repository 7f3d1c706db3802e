package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** An initialization listener that does nothing. */
public final class NoOpInitializationListener implements OnInitializationCompleteListener 
{
}
