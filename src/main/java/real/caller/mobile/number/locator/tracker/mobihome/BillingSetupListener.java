/*
 * Serves two unrelated callbacks from one stored object. As a RemoteCall, accept casts its
 * arguments to a LocationGmsClient and a TaskCompletionSource, then asks the client's
 * LocationManagerService to check the stored LocationSettingsRequest;
 * LocationSettingsResultCallback carries the outcome into the completion source. As a
 * BillingClientStateListener, it waits for billing setup and, on success, queries details for one
 * in-app product on the LiveLocation's billing client. Disconnection is ignored, so nothing here
 * retries setup.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.location.LocationSettingsRequest;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.internal.LocationGmsClient;
import com.google.android.gms.location.internal.LocationManagerService;
import com.google.android.gms.location.internal.LocationSettingsResultCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;

/**
 * location is a LocationSettingsRequest for accept and a LiveLocation for onBillingSetupFinished.
 * Calling the other method throws ClassCastException.
 */
public final class BillingSetupListener implements BillingClientStateListener, RemoteCall
{
    /**
     * Final and set once, so an instance stays bound to one request or one LiveLocation for its
     * whole life.
     */
    public final Object location;

    public BillingSetupListener(Object location)
    {
        this.location = location;
    }

    @Override
    public void accept(Object fusedLocationProviderClient, Object locationCallback)
    {
        TaskCompletionSource callback = (TaskCompletionSource) locationCallback;
        BaseGmsClient client = (LocationGmsClient) fusedLocationProviderClient;
        LocationSettingsRequest request = (LocationSettingsRequest) location;
        // The service is cast directly, so a service of another type throws ClassCastException
        // before checkLocationSettings runs.
        LocationManagerService service = (LocationManagerService) client.getService();
        service.checkLocationSettings(request, new LocationSettingsResultCallback(callback));
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult)
    {
        // Any non-zero response code ends the callback silently: a failed setup sends no product
        // query and reports no error.
        if (billingResult.responseCode != 0)
        {
            return;
        }

        LiveLocation liveLocation = (LiveLocation) location;

        QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder();
        // Queries exactly one product, addressProductId as type "inapp". The result goes to LiveLocationProductDetailsListener.
        productBuilder.productId = liveLocation.addressProductId;
        productBuilder.productType = "inapp";
        java.util.List productList = ImmutableList.of(productBuilder.build());
        QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
        paramsBuilder.setProductList(productList);
        QueryProductDetailsParams querySkuDetailsParams = paramsBuilder.build();
        // The query is asynchronous, so this method returns at once and
        // LiveLocationProductDetailsListener receives the details later.
        liveLocation.billingClient.queryProductDetailsAsync(querySkuDetailsParams, new LiveLocationProductDetailsListener(liveLocation));
    }

    @Override
    public void onBillingServiceDisconnected()
    {}
}
