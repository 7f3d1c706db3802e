/*
 * Reacts to the interstitial ad shown over the in-app upgrade screen. On dismissal it clears the
 * activity's interstitialAd field. If the screen was opened with activityname "MainActivity", it
 * starts MenuActivity2 with isLoaded copied from the ad1 extra (false when absent) and finishes.
 * Otherwise, or if reading the extras throws, it just finishes. A failure to show only clears the
 * field.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InappAdLoadCallback activity;

    public InterstitialDismissCallback(InappAdLoadCallback activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        UpgradePro_Inapp inapp = activity.inapp;
        inapp.interstitialAd = null;

        try {
            // A missing activityname extra makes this comparison throw; the catch logs it, and
            // control falls through to the plain finish below.
            if (inapp.getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                Intent intent = new Intent(inapp, MenuActivity2.class);
                if (inapp.getIntent().hasExtra("ad1")) {
                    boolean value = inapp.getIntent().getBooleanExtra("ad1", false);
                    if (value) {
                        intent.putExtra("isLoaded", true);
                    } else {
                        intent.putExtra("isLoaded", false);
                    }
                } else {
                    intent.putExtra("isLoaded", false);
                }
                inapp.startActivity(intent);
                inapp.finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        inapp.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        activity.inapp.interstitialAd = null;
    }
}
