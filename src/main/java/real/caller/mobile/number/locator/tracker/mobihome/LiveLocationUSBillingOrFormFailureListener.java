/*
 * Plays two unrelated callback roles through one Object owner, and each callback casts the owner
 * to the type its role needs. A successful billing setup builds a query for a single one-time
 * product, unlockPremiumKey, on LiveLocationUS's client and passes the answer to
 * LifetimeProductListener. A consent-form load failure is handed straight to the owner as a
 * dismissal carrying the error. If the owner is the wrong type for the callback that fires, the
 * cast throws ClassCastException.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import com.google.common.collect.ImmutableList;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormLoadFailureListener;


/**
 * The app's own listener (not billing API). For LiveLocationUS it is the billing-connection
 * listener: once connected it queries the lifetime product and hands the result to
 * LifetimeProductListener. For ConsentFormListener it is the consent-form load failure
 * listener, which forwards the error to the form-dismissed listener it holds.
 */
public final class LiveLocationUSBillingOrFormFailureListener implements BillingClientStateListener, OnConsentFormLoadFailureListener {
    /**
     * The owner is cast to LiveLocationUS in the billing callback and to
     * OnConsentFormDismissedListener in the form-failure callback.
     */
    public final Object owner;

    public LiveLocationUSBillingOrFormFailureListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 (OK) goes on; failed setups and disconnects are dropped without a
        // retry.
        if (billingResult.responseCode != 0) {
            return;
        }
        LiveLocationUS liveLocation = (LiveLocationUS) owner;
        // The builder fields are set directly. The built product is then wrapped in a one-element
        // immutable list, which is the form setProductList takes.
        QueryProductDetailsParams.Product.Builder product = new QueryProductDetailsParams.Product.Builder();
        product.productId = liveLocation.unlockPremiumKey;
        product.productType = "inapp";
        QueryProductDetailsParams.Builder params = new QueryProductDetailsParams.Builder();
        params.setProductList(ImmutableList.of(product.build()));
        liveLocation.billingClient.queryProductDetailsAsync(params.build(), new LifetimeProductListener(liveLocation));
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) owner).onConsentFormDismissed(formError);
    }
}
