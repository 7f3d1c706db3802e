/*
 * Full-screen callback for UpgradePro_SubInapp's interstitial. After dismissal it clears the ad;
 * when the screen was opened from MainActivity it starts MenuActivity2 before finishing, and
 * otherwise it just finishes. A failed show only clears the ad.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SubInappBackCallback extends FullScreenContentCallback {
    public final SubInappInterstitialLoadCallback owner;

    public SubInappBackCallback(SubInappInterstitialLoadCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        UpgradePro_SubInapp inapp = owner.inapp;
        inapp.interstitialAd = null;
        try {
            // A missing activityname extra throws here, is caught, and the screen simply finishes.
            if (inapp.getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                Intent intent = new Intent(inapp, MenuActivity2.class);
                // isLoaded copies the ad1 extra and is false when that extra is absent.
                if (inapp.getIntent().hasExtra("ad1") && inapp.getIntent().getBooleanExtra("ad1", false)) {
                    intent.putExtra("isLoaded", true);
                } else {
                    intent.putExtra("isLoaded", false);
                }
                inapp.startActivity(intent);
                inapp.finish();
                // Returning skips the plain finish below, so finish is called only once.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        inapp.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        owner.inapp.interstitialAd = null;
    }
}
