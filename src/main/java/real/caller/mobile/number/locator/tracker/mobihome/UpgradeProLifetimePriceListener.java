package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.h_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.o_2;

import java.util.List;

public final class UpgradeProLifetimePriceListener implements k_2 {
    public final UpgradePro_SubInapp activity;

    public UpgradeProLifetimePriceListener(final UpgradePro_SubInapp activity) {
        this.activity = activity;
    }

    @Override
    public final void i(h_2 billingResult, o_2 productDetailsResult) {
        activity.billingResult = billingResult;
        List productDetailsList = (List) productDetailsResult.B;
        if (productDetailsList != null && !productDetailsList.isEmpty()) {
            activity.productDetailsList = productDetailsList;
            activity.lifetimeDetails = (j_2) productDetailsList.get(0);
            final String price = activity.lifetimeDetails.a().a;
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    activity.inappText.setText(price + " / Lifetime Access");
                }
            });
        }
    }
}
