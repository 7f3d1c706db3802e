/*
 * Reacts to the end of an interstitial shown from the activity held in host.upgradePro. After
 * dismissal it opens MenuActivity2 when that activity was started with "activityname" set to
 * "MainActivity"; for any other value it just finishes.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both callbacks drop the stored interstitial. onAdDismissedFullScreenContent() also leaves the
 * screen.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback host;

    public InterstitialCallback(InterstitialLoadCallback host) {
        super(0);
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        host.upgradePro.mInterstitialAd = null;
        try {
            // A missing "activityname" extra makes this line throw, and the catch then just
            // finishes, the same as for any other name.
            if (host.upgradePro.getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                Intent menuIntent = new Intent(host.upgradePro, MenuActivity2.class);

                // The "ad1" boolean extra is passed on as "isLoaded", which is false when the
                // extra is absent.
                if (host.upgradePro.getIntent().hasExtra("ad1") && host.upgradePro.getIntent().getBooleanExtra("ad1", false)) {
                    menuIntent.putExtra("isLoaded", true);
                } else {
                    menuIntent.putExtra("isLoaded", false);
                }

                host.upgradePro.startActivity(menuIntent);
                host.upgradePro.finish();
            } else {
                host.upgradePro.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            host.upgradePro.finish();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        host.upgradePro.mInterstitialAd = null;
    }
}
