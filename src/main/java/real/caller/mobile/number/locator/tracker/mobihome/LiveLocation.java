/*
 * Activity that shows the device's live coordinates and, once a one-time in-app product has been
 * bought, a street address looked up from them. onCreate sets up the toolbar, loads a native ad,
 * checks Google Play services, connects billing only while the product is not yet recorded as
 * owned, wires the address button, then calls startLocationUpdates. startLocationUpdates asks for
 * location permission and runs a location-settings check whose listeners lead to fetchLocation,
 * which registers LiveLocationCallback for updates. The boolean stored in default
 * SharedPreferences under the product id is the shared state: onPurchasesUpdated sets it, and the
 * button reads it to choose between buying and fetching the address. onDestroy releases the
 * location updates, the billing connection and the ad.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import com.google.android.gms.ads.internal.AdRequestParcelFactory;

import java.util.ArrayList;
import java.util.List;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.internal.PriorityUtil;
import com.google.android.gms.tasks.ActivityLifecycleListenerHolder;
import com.google.android.gms.tasks.FailureListenerEntry;
import com.google.android.gms.tasks.MainThreadExecutor;
import com.google.android.gms.tasks.SuccessListenerEntry;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskListenerQueue;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.google.common.collect.ImmutableList;

public class LiveLocation extends AppCompatActivity implements PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {
    public double latitude,longitude;
    /**
     * The address button does nothing but show a toast while this is null, and AddressTask reads
     * its latitude and longitude to build the lookup request.
     */
    public LatLng latLng;
    public LinearLayout noteLayout;
    public LinearLayout addressLayout;
    /**
     * Not cancelable, so once shown it stays up until code dismisses it: AddressTask.onPostExecute
     * does, and so does fetchLocation when its request throws.
     */
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView addressText;
    public Button addressButton;
    public String resolvedAddress;
    public NativeAdImpl nativeAd;
    public LinearLayout adContainer;
    public Typeface typeface;
    public ActionBar actionBar;
    public AppBarLayout appBar;
    public LocationRequest locationRequest;
    public LiveLocationCallback locationCallback;
    public FusedLocationProviderClient locationClient;
    /**
     * fetchLocation sets this, and onActivityResult calls fetchLocation only while it is still
     * false. A settings result that comes back after updates were already requested therefore does
     * not register them a second time.
     */
    public boolean settingsPrompted = false;
    /**
     * Counts permission prompts so startLocationUpdates asks at most twice. Later calls without a
     * grant return silently.
     */
    public int permissionAttempts = 0;
    public static final int UNSET = 0;
    public static int requestCode;

    /**
     * Serves as both the billing product id and the SharedPreferences key of the owned flag, so
     * the two must stay the same string.
     */
    public final String addressProductId = "get_address";
    public BillingClientImpl billingClient;
    /**
     * The click handler launches the purchase flow only when this is non-null and its productId
     * equals addressProductId.
     */
    public ProductDetails productDetails;
    /**
     * The purchase flow is launched only when this is non-null with responseCode 0. Any other
     * state makes a click on an unowned product do nothing.
     */
    public BillingResult billingResult;
    /**
     * These four are filled from productDetails on each purchase click and passed, in this order,
     * to LogAddressTask.
     */
    public String priceText = null;
    public String currencyCode = null;
    public String productTitle = null;
    public String productDescription = null;
    /**
     * These are copied from the matching purchase in onPurchasesUpdated, with purchaseRequestCode
     * set to 186, the same value LogAddressTask receives.
     */
    public int purchaseRequestCode;
    public String orderId = "NA";
    public String purchaseToken = "NA";
    public long purchaseTime;
    public int purchaseState;

    public Location currentLocation;

    public List<ProductDetails> purchases;
    @SuppressLint("CommitPrefEdits")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_location);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        appBar = findViewById(R.id.appBar);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        actionBar = this.getSupportActionBar();
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");

        // The span covers the whole title, from 0 to its length, so the bundled font applies to
        // every character.
        SpannableString spannable = new SpannableString("Location Details");
        spannable.setSpan(new ActionbarCus(typeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(spannable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The insets listener is only installed on API 35 (Android 15) and newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View content = findViewById(R.id.activity_live_location_root);
            ViewCompat.setOnApplyWindowInsetsListener(content, new InsetsListener(this, content));
        }

        latitudeText = findViewById(R.id.txtView2);
        longitudeText = findViewById(R.id.longitude2);
        addressText = findViewById(R.id.address2);

        noteLayout = findViewById(R.id.note);
        addressLayout = findViewById(R.id.addressl);

        addressButton = findViewById(R.id.getaddress);
        addressButton.setTypeface(typeface);
        try{
            String countrycode = prefs.getString("countrycode", "NA");
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Built once here and reused. fetchLocation shows it, and AddressTask.onPostExecute
        // dismisses it.
        progressDialog = new ProgressDialog(LiveLocation.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        adContainer = findViewById(R.id.adview);
        LinearLayout adContainerParent = findViewById(R.id.adviewparent);


        // The native ad result goes to NativeAdLoadedListener, which receives this activity, and
        // ad events go to EmptyAdListener.
        AdLoader.Builder builder = new AdLoader.Builder(LiveLocation.this, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new NativeAdLoadedListener(LiveLocation.this));
        builder.withAdListener(new EmptyAdListener());
        AdLoader adLoader = builder.build();
        AbstractAdRequestBuilder requestBuilder = new AdRequest.Builder();
        AdRequestData adRequestData = new AdRequestData(requestBuilder.requestDataBuilder);
        Context adContext = adLoader.context;
        // Flags are initialized with the loader's context before either flag is read on the next
        // line.
        FlagRegistry.initialize(adContext);
        // load in the background when the ads flag is on, else load directly
        if ((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.LOAD_AD_ON_EXECUTOR)) {
            AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, adRequestData));
        } else {
            try {
                // A RemoteException is only logged, so a failed ad load never stops the rest of
                // the setup.
                adLoader.loader.loadAd(AdRequestParcelFactory.create(adContext, adRequestData));
            } catch (RemoteException e) {
                AdsLog.error("Failed to load ad.", e);
            }
        }

        try{

            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.INSTANCE;
            int result = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            // When the availability result is not 0, the return skips billing, the button listener
            // and all location setup. A resolvable error shows a dialog with request code 123 and
            // cancel handling in LiveLocationPlayServicesCancelListener; any other error closes
            // the activity.
            if (result != 0) {
                if (googleApiAvailability.isUserResolvableError(result)) {
                    googleApiAvailability.getErrorDialog(this, result, 123, new LiveLocationPlayServicesCancelListener(this)).show();
                } else {
                    finish();
                }
                return;
            }

        }
        catch (Exception e)
        {
            // An exception thrown by the availability check is only printed, and setup goes on as
            // if the services were available.
            e.printStackTrace();
        }

        // Users who already own the product never get a billing client. billingClient stays null
        // for them, and onDestroy checks for that null.
        if(!prefs.getBoolean(addressProductId,false)) {
            BillingClient.Builder builder2 = new BillingClient.Builder(this);
            builder2.pendingPurchasesParams = new PendingPurchasesParams(0);
            builder2.d = true;
            // With this activity as listener, purchase results from launchBillingFlow arrive in
            // onPurchasesUpdated.
            builder2.listener = this;

            billingClient = builder2.build();
            // BillingSetupListener handles the result of the connection attempt.
            billingClient.startConnection(new BillingSetupListener(this));
        }
        // A click takes one of three paths: no location yet shows a toast, an owned product
        // fetches the address, and otherwise the purchase flow starts.
        addressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String productid = addressProductId;

                if(latLng == null){
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(LiveLocation.this, "Location details unavailable.", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    return;
                }

               // The product is already owned, so AddressTask fetches the address straight away
               // without going through billing.
               if(prefs.getBoolean(productid,false))
                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    });
                }
                else {

                    try {
                        String productId = productid;
                        // Every condition in this chain must hold, or the click is silently
                        // ignored. Exceptions are caught and printed, so they never reach the
                        // user.
                        if (billingClient != null) {
                            if (billingResult != null && billingResult.responseCode == 0) {

                                if (productDetails != null) {
                                    String currentProductId = productDetails.productId;
                                    // Converts price micros to units as a string, for example
                                    // 1990000 micros gives 1990000 / 1000000.0 = 1.99, so "1.99".
                                    String price = String.valueOf((productDetails.getOneTimePurchaseOfferDetails().priceAmountMicros)/(double)1000000);

                                    if (productId.equals(currentProductId)) {

                                        priceText = price;
                                        currencyCode = productDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;
                                        productTitle = productDetails.title;
                                        productDescription = productDetails.description;

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The fifth argument "186" is parsed back to an int
                                                    // inside LogAddressTask. The click is logged on a
                                                    // background thread while the purchase flow launches
                                                    // on this one.
                                                    new LogAddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, priceText, currencyCode, productTitle, productDescription, "186");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        BillingFlowParams.ProductDetailsParams.Builder productBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                                        productBuilder.setProductDetails(productDetails);
                                        // The flow is built for exactly one product, the one that
                                        // just matched addressProductId.
                                        java.util.List productList = ImmutableList.of(productBuilder.build());

                                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                                        builder.setProductDetailsParamsList(productList);
                                        BillingFlowParams billingFlowParams = builder.build();

                                        // The outcome is not returned here. It arrives
                                        // asynchronously in onPurchasesUpdated.
                                        billingClient.launchBillingFlow(LiveLocation.this, billingFlowParams);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Must be created before startLocationUpdates, because fetchLocation calls
        // requestLocationUpdates on it.
        locationClient = new FusedLocationProviderClient(this, this, FusedLocationProviderClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        // Updates start if either fine or coarse location is granted. Only when both are missing
        // are both requested with request code 1, whose answer comes back in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            if (permissionAttempts < 2) {
                permissionAttempts++;
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
            return;
        }

        // A fresh callback is made on each call. The field keeps the one that fetchLocation
        // registers and onDestroy removes.
        locationCallback = new LiveLocationCallback(this);

        locationRequest = new LocationRequest();
        locationRequest.J();
        // Asks for an update every 5000 ms, that is every 5 seconds.
        locationRequest.intervalMillis = 5000;
        // The priority is validated before it is stored on the request.
        PriorityUtil.checkPriority(102);
        locationRequest.priority = 102;

        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        if (locationRequest != null) {
            arrayList.add(locationRequest);
        }

        // Settings client that checks whether device location settings meet the request built
        // above.
        GoogleApi settingsClient = new SettingsClient(this, this, FusedLocationProviderClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(arrayList, true, false);

        TaskApiCall.Builder builder = new TaskApiCall.Builder();
        builder.autoResolveMissingFeatures = true;
        // The remote call wraps the settings request, so the task's result reflects that check.
        builder.remoteCall = new BillingSetupListener(locationSettingsRequest);
        builder.methodKey = 2426;

        // The listeners below are added after the task is started, so the flush calls matter if it
        // has already finished.
        Task checkLocation = settingsClient.runTaskApiCall(0, builder.build());
        real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener settingsSuccessListener = new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationSettingsSuccessListener(this);

        // queue each listener on the task and bind it to this activity
        TaskListenerQueue listenerQueue = checkLocation.listenerQueue;
        MainThreadExecutor executor = TaskExecutors.MAIN_THREAD;
        SuccessListenerEntry successCallback = new SuccessListenerEntry(executor, settingsSuccessListener);
        listenerQueue.add(successCallback);
        // Registering with the activity's lifecycle holder ties the listener to this activity's
        // lifecycle.
        ActivityLifecycleListenerHolder.forActivity(this).register(successCallback);
        // Delivers the result at once if the task has already finished. Otherwise the listener
        // would miss an early completion.
        checkLocation.flushIfComplete();

        LocationResolveFailureListener locationResolveFailureListener = new LocationResolveFailureListener(this);
        // The failure path goes to LocationResolveFailureListener, on the same main-thread
        // executor.
        FailureListenerEntry failureCallback = new FailureListenerEntry(executor, locationResolveFailureListener);
        listenerQueue.add(failureCallback);
        ActivityLifecycleListenerHolder.forActivity(this).register(failureCallback);
        // Flushed again because the failure listener was queued after the first flush.
        checkLocation.flushIfComplete();
    }

    public final void fetchLocation() {
        // Set before the request so a later RESULT_OK in onActivityResult does not register
        // updates twice.
        settingsPrompted = true;
        try {
            // Permission is checked again because this can run well after startLocationUpdates.
            // Without either grant nothing is requested and no dialog appears.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    progressDialog.show();
                } catch (Exception ex) { ex.printStackTrace(); }
                // Updates are delivered on the calling thread's looper, so this must run on a
                // thread that has one, such as the main thread.
                locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                progressDialog.dismiss();
            } catch (Exception ex) { ex.printStackTrace(); }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Fine location is looked at first. If it was denied, the first loop breaks and coarse is
        // tried, so granting only approximate location still restarts updates. If both are denied
        // nothing happens here.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // startLocationUpdates runs again with the grant in place and now goes on
                        // to the settings check instead of asking again.
                        startLocationUpdates();
                        return;
                    }
                    break;
                }
            }
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startLocationUpdates();
                        return;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the only one handled. RESULT_OK requests updates at most once, guarded
        // by settingsPrompted, and RESULT_CANCELED only shows a toast.
        if(requestCode == 4)
        {

            if (resultCode == Activity.RESULT_OK)
            {
                if(!settingsPrompted)
                {
                    settingsPrompted = true;
                    fetchLocation();
                }


            }else if(resultCode == Activity.RESULT_CANCELED){

                try
                {
                    Toast.makeText(this, "Location Services disabled",Toast.LENGTH_SHORT).show();
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }


    /**
     * Looks up the address for latLng off the main thread, then fills in the address views and
     * shows them.
     */
    public final class AddressTask extends AsyncTask<Void, Void, AddressInfo>
    {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final AddressInfo doInBackground(Void... params) {
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LiveLocation.this);
                // The coordinates go to NumberLocatorApi.reverseGeocode as decimal strings. A null
                // result or any exception ends as null, which onPostExecute shows as "NA".
                AddressInfo info = NumberLocatorApi.reverseGeocode(LiveLocation.this, ""+latLng.latitude, ""+latLng.longitude);
                if(info != null) {
                    return info;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public final void onPostExecute(final AddressInfo info)
        {
            super.onPostExecute(info);
            try{
                // The dialog is dismissed before anything else, on both the success and the
                // failure path.
                progressDialog.dismiss();
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
            try {
                // An address counts as found only when line1 is present, and only then are the
                // coordinate views filled in.
                if(info != null && info.line1 != null)
                {
                    resolvedAddress = info.line1;
                    latitudeText.setText(""+latLng.latitude);
                    longitudeText.setText(""+latLng.longitude);
                    if(info  == null || info.city == null || info.state == null || info.line2 == null )
                    {
                        addressText.setText(resolvedAddress);
                    }else{

                        // With city, state and line2 all present, the text is line1, then "city -
                        // zip", then state, then line2, each set apart by a blank line from a
                        // doubled line separator.
                        addressText.setText(resolvedAddress + System.getProperty("line.separator") + System.getProperty("line.separator") + info.city + " - " + info.zip + System.getProperty("line.separator") + System.getProperty("line.separator")+ info.state + System.getProperty("line.separator") + System.getProperty("line.separator")+info.line2);
                    }
                }
                else
                {
                    addressText.setText("NA");
                    try {
                        Toast.makeText(LiveLocation.this, "Error occured while getting address.", Toast.LENGTH_LONG).show();
                    }catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try {
                // Logs the flow with screen name, button label, timestamp in milliseconds and a
                // tag, whether or not the lookup succeeded.
                new DeferredRequestTask(LiveLocation.this).executeOnExecutor(THREAD_POOL_EXECUTOR, new String[]{"LiveLocation", addressButton.getText().toString(), "" + System.currentTimeMillis(), "GetAddress_LL_NL"});

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The note is swapped for the address block even after a failed lookup, so the
                // "NA" text becomes visible.
                noteLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Sends purchase details through NumberLocatorApi.sendPurchaseDetails. It expects nine
     * strings: the price in params[0] and integers or a long in params[5], params[6] and
     * params[7].
     */
    public final class SaveLocationTask extends AsyncTask<String, Void, Void>
    {
        @Override
        public final Void doInBackground(final String... params) {

            try {
                NumberLocatorApi api = new NumberLocatorApi(LiveLocation.this);
                double price = 0;

                try{
                    // An unparsable price leaves price at 0 and the send still goes ahead.
                    price = Double.valueOf(params[0]);
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
                // A bad number in params[5], params[6] or params[7] throws here and is caught
                // below, so nothing is sent.
                api.sendPurchaseDetails(addressProductId, params[0], params[1], params[2], price, params[3], params[4], Integer.valueOf(params[5]), Long.valueOf(params[6]), Integer.valueOf(params[7]), params[8], "LiveLocation");
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Records the purchase click in two calls: the product details with the request code, and an
     * app-flow entry labelled with the button text plus "_inapp".
     */
    public final class LogAddressTask extends AsyncTask<String, Void, Void>{

        @Override
        public final Void doInBackground(String... params) {
            try {
                NumberLocatorApi api = new NumberLocatorApi(LiveLocation.this);
                // params[4] must be an integer string ("186" from the click handler). Otherwise
                // the parse throws and neither log call is made.
                api.logInAppClick(addressProductId, params[0], params[1], params[2], params[3], Integer.valueOf(params[4]), "LiveLocation");
                String buttonLabel = addressButton.getText().toString()+"_inapp";
                api.logAppFlow(System.currentTimeMillis(), "LiveLocation", buttonLabel, "GetAddressinapp_LL_NL");
            }
            catch(Exception e)
            {
                try
                {
                    e.printStackTrace();
                }catch(Exception ex)
                {
                    ex.printStackTrace();
                }
            }
            return null;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only a responseCode 0 with a list goes through the purchases. Code 1 has no action, and
        // code 7 marks the product as owned.
        if (billingResult.responseCode == 0 && purchases != null) {

            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    try {
                        // skip purchases without any product
                        if (purchase.getProducts().size() == 0) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the first product id is compared, ignoring case, together with a purchase
                // state of 1.
                if (purchase.getProducts().get(0) != null
                        && purchase.getProducts().get(0).equalsIgnoreCase(addressProductId)
                        && purchase.getPurchaseState() == 1) {

                    // Storing the flag first makes later clicks go straight to AddressTask, even
                    // if acknowledgement fails.
                    PrefUtils.putBooleanPref(prefs, addressProductId, true);

                    try {
                        orderId = purchase.getOrderId();
                        purchaseToken = purchase.getPurchaseToken();
                        purchaseRequestCode = 186;
                        purchaseTime = purchase.getPurchaseTime();
                        purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // LiveLocationSearchTask is posted to the UI thread because this callback is
                    // not bound to it.
                    runOnUiThread(new LiveLocationSearchTask(LiveLocation.this));

                    // Only a purchase that is not yet acknowledged is acknowledged, and the
                    // response comes back in onAcknowledgePurchaseResponse. A purchase without a
                    // token throws instead.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams params =
                                new AcknowledgePurchaseParams();
                        params.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(params, this);
                    }
                } else {
                    purchase.getPurchaseState();
                }
            }
        } else if (billingResult.responseCode == 1) {

        } else if (billingResult.responseCode == 7) {


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is written with commit, and the address is fetched only when the
                    // flag was not set before, so the lookup runs once rather than on every such
                    // response.
                    if(!prefs.getBoolean(addressProductId,false))
                    {
                        prefs.edit().putBoolean(addressProductId, true).commit();
                    }
                    else
                    {
                        return;
                    }

                    try {

                        new AddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse() {
        // The acknowledgement result is shown through LiveLocationToastTask, posted to the UI
        // thread.
        runOnUiThread(new LiveLocationToastTask(this));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // updates still requested when the screen is left before a fix are removed with it
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        // billingClient is null whenever the product was already owned at startup, so the
        // connection is ended only if one was made.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        // The ad is destroyed only if one was loaded into nativeAd.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the event is still passed to the
        // superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
