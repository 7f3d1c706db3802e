package real.caller.mobile.number.locator.tracker.mobihome;

import java.util.List;

public final class LifetimePriceUpdater implements com.android.billingclient.api.k_2 {
    public final UpgradePro_Inapp owner;

    public LifetimePriceUpdater(UpgradePro_Inapp owner) {
        this.owner = owner;
    }

    @Override
    public final void i(com.android.billingclient.api.h_2 billingResult, com.android.billingclient.api.o_2 skuDetailsResult) {
        List<com.android.billingclient.api.j_2> skuDetails;
        owner.billingResult = billingResult;
        skuDetails = (List<com.android.billingclient.api.j_2>) skuDetailsResult.B;
        if (skuDetails == null || skuDetails.isEmpty()) return;
        owner.skuDetailsList = skuDetails;
        owner.skuDetails = skuDetails.get(0);
        String formattedPrice = owner.skuDetails.a().a;
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.bottomTextInapp.setText(formattedPrice + " / Lifetime");
            }
        });
    }
}
