/*
 * Shows the device's current coordinates and, on request, a reverse-geocoded street address that
 * is locked behind a one-time purchase. onCreate reads stored preferences and a JSON remote
 * config, loads native and exit interstitial ads unless ad-free, checks Play services, may start a
 * billing connection or open a discount screen, wires the Get Address button and finally starts
 * the location chain. requestLocationUpdates checks permission, builds a location request and
 * checks device location settings, while startLocationFetch subscribes to updates; the permission
 * and activity-result callbacks re-enter that chain. The address button runs GetAddressTask for
 * premium users or routes to an upgrade, discount or billing flow, and onPurchasesUpdated records
 * a completed purchase in shared preferences.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.internal.AdRequestParcelFactory;

import java.lang.reflect.Type;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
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
import com.google.gson.Gson;

/**
 * The activity is its own PurchasesUpdatedListener and AcknowledgePurchaseResponseListener, so
 * purchase results and acknowledgements from billingClient come back to onPurchasesUpdated and
 * onAcknowledgePurchaseResponse on this instance.
 */
public class LiveLocationUS extends AppCompatActivity implements PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {

    /* ===== Core ===== */

    public AppBarLayout appBar;
    public ActionBar actionBar;
    /**
     * Created once in onCreate and shared by the location fetch, GetAddressTask and
     * SaveLocationTask; SaveLocationTask rebuilds it if it is null.
     */
    public ProgressDialog progressDialog;
    public Typeface typeface;
    /**
     * The default shared preferences; premium state, ad-free state, country code, counters and the
     * parsed config's JSON are all read from here.
     */
    public SharedPreferences prefs;
    public FirebaseAnalytics analytics;
    /**
     * Stays null when no "appconditions" JSON is stored or it fails to parse, so every later use
     * checks it before reading.
     */
    public RemoteConfig appConfig = null;
    /**
     * Read from the "countrycode" preference with "NA" as the default, and matched against the
     * country lists in appConfig.
     */
    public String countryCode = null;

    /* ===== Location ===== */

    public double latitude,longitude;
    public Location lastLocation;
    /**
     * Compared with null in the Get Address click handler and read by GetAddressTask; while it is
     * null the button only shows a toast.
     */
    public LatLng latLng;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Created in requestLocationUpdates, passed to the fused client in startLocationFetch and
     * removed again in onDestroy.
     */
    public LocationUpdateCallback locationCallback;
    public LocationRequest locationRequest;

    public static final int NO_FLAGS = 0;

    /* ===== UI ===== */

    public TextView latitudeText;
    public TextView longitudeText;
    public TextView addressText;
    public TextView oneTimeAmountText;
    public ImageView lockIcon;
    public LinearLayout addressLayout;
    public LinearLayout noteLayout;
    public Button getAddressButton;

    /* ===== Ads ===== */

    public NativeAdImpl adView;
    public LinearLayout adContainer;
    public InterstitialAdImpl exitAd;

    /* ===== Billing ===== */

    public BillingClientImpl billingClient;
    /**
     * Checked for response code 0 before the click handler launches a purchase; while it is null
     * the billing flow is never started.
     */
    public BillingResult lastBillingResult;
    public ProductDetails productDetails;
    public List<ProductDetails> productDetailsList;

    /**
     * Only permissionRequestCount has an explicit initializer, but all four start at 0 as int
     * fields; searchCount and liveLocationCount are replaced from preferences in onCreate.
     */
    public int purchaseRank, searchCount, liveLocationCount, permissionRequestCount = 0;

    public long purchaseTime;

    public int purchaseState;

    /**
     * Used both as the preference key that marks premium as unlocked and as the product id that
     * purchases and product details are matched against.
     */
    public final String unlockPremiumKey = "unlock_premium";
    public String priceAmount = null;
    public String priceCurrency = null;
    /**
     * Despite its name, the click handler fills it with the product title, and AddressTask1 passes
     * it on as the third logged value.
     */
    public String offerToken = null;
    public String productType = null;
    public String address = null;
    public String orderId = "NA";
    public String purchaseToken = "NA";
    public String offerProductId = null;

    /**
     * Set once the fused client has been asked for updates, so a later settings result in
     * onActivityResult does not subscribe a second time.
     */
    public boolean locationFlowStarted = false;

    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every view lookup returns
        // null.
        setContentView(R.layout.activity_live_location_us);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        /* ===== Toolbar ===== */

        appBar = findViewById(R.id.appBar);
        setSupportActionBar(findViewById(R.id.toolbar));

        actionBar = getSupportActionBar();
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");

        // The title is wrapped in a span built from the Sansation typeface so the action bar text
        // uses that font instead of the theme's.
        SpannableString actionBarTitle = new SpannableString("Location Details");
        ActionbarCus titleSpan = new ActionbarCus(typeface);
        actionBarTitle.setSpan(titleSpan, 0, actionBarTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(actionBarTitle);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // On API 35 and above the root view gets an insets listener; older versions keep the
        // default inset handling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM){

            final View contentView = findViewById(R.id.activity_live_location_us_root);

            ViewCompat.setOnApplyWindowInsetsListener(contentView, new LiveLocationInsetsListener(this, contentView));

        }

        /* ===== UI Init ===== */

        latitudeText = findViewById(R.id.txtView2);
        longitudeText = findViewById(R.id.longitude2);
        addressText = findViewById(R.id.address2);
        lockIcon = findViewById(R.id.lock);
        oneTimeAmountText = findViewById(R.id.onetimeamount);
        noteLayout = findViewById(R.id.note);
        addressLayout = findViewById(R.id.addressl);
        getAddressButton = findViewById(R.id.getaddress);
        RelativeLayout getAddressLayout = findViewById(R.id.g1_getaddress);

        getAddressButton.setTypeface(typeface);

        analytics = FirebaseAnalytics.getInstance(this);

        // A stored premium unlock hides the lock icon; without it the icon stays visible next to
        // the address button.
        if(prefs.getBoolean(unlockPremiumKey, false)){
            lockIcon.setVisibility(View.INVISIBLE);
        }

        /* ===== Country Code ===== */

        try{
            // The getString call is wrapped because a non-string value under this key would throw;
            // on failure countryCode stays null and every country-based check below fails.
            countryCode = prefs.getString("countrycode", "NA");
        }catch (Exception e){
            e.printStackTrace();
        }

        /* ===== Remote Config ===== */

        SharedPreferences appConfigPrefs = PreferenceManager.getDefaultSharedPreferences(LiveLocationUS.this);

        // "NA" is the marker for no stored config, so parsing only runs when a real value exists;
        // the Gson type token decides the RemoteConfig type the JSON is read into.
        if(!appConfigPrefs.getString("appconditions", "NA").equalsIgnoreCase("NA")){
            try{
                String jsonString = appConfigPrefs.getString("appconditions", null);
                Type type = new AppConditionsTypeToken().getType();
                appConfig = jsonString == null ? null : new Gson().fromJson(jsonString, type);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        progressDialog = new ProgressDialog(LiveLocationUS.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);

        /* ===== AdMob ===== */

        if(!prefs.getBoolean("adfree", false)){

            // The native ad is only requested when the "adfree" preference is false; otherwise
            // adContainer stays null and no ad load starts.
            adContainer = findViewById(R.id.adview);

            LinearLayout adContainerParent = findViewById(R.id.adviewparent);

            LinearLayout bannerContainer = findViewById(R.id.banner_container);

            AdLoader.Builder builder = new AdLoader.Builder(LiveLocationUS.this, "ca-app-pub-0000000000000000/1111111111");

            builder.forNativeAd(new LiveLocationNativeAdListener(LiveLocationUS.this));

            builder.withAdListener(new LiveLocationUSEmptyAdListener());

            AdLoader adLoader = builder.build();

            AdRequest.Builder requestBuilder = new AdRequest.Builder();

            // The request data is taken from the builder and used for both load paths below, as
            // the executor's runnable or as the direct parcel.
            AdRequestData adRequest = new AdRequestData(requestBuilder.requestDataBuilder);

            Context adContext = adLoader.context;
            FlagRegistry.initialize(adContext);

            // Load on the background executor when the flag allows it, otherwise load directly
            if ((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.LOAD_AD_ON_EXECUTOR)) {
                // On the executor path the load runs off the main thread inside LoadAdRunnable;
                // the direct path below calls the loader right away and only logs a
                // RemoteException.
                AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, adRequest));
            } else {
                try {
                    adLoader.loader.loadAd(AdRequestParcelFactory.create(adContext, adRequest));
                } catch (RemoteException e) {
                    AdsLog.error("Failed to load ad.", e);
                }
            }
        }

        // The exit interstitial is loaded only when this screen was opened from SearchDetails and
        // the config turns live display on for the user's country; every part of the chain is
        // checked for null first.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("SearchDetails")  && appConfig != null && countryCode != null && appConfig.getDisplayLiveCities() != null && appConfig.isDisplayLivel() && appConfig.getDisplayLiveCities().contains(countryCode)) {

            // It also needs the "livelusback" preference set and ads not disabled; while exitAd is
            // not assigned, back and up just leave the screen.
            if (prefs.getBoolean("livelusback", false) && !prefs.getBoolean("adfree", false)) {

                AdRequest.Builder requestBuilder = new AdRequest.Builder();

                InterstitialAd.load(LiveLocationUS.this, "ca-app-pub-0000000000000000/2222222222", new AdRequest(requestBuilder), new LiveLocationAdLoadCallback(LiveLocationUS.this));
            }
        }

        // A non-zero result means Play services are not usable: a resolvable error shows the fix
        // dialog, anything else closes the screen, and both cases return early, so counters,
        // billing, the button and location are never set up.
        try{
            GoogleApiAvailability googleAPI = GoogleApiAvailability.INSTANCE;
            int resultCode = googleAPI.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

            if (resultCode != 0) {
                if (googleAPI.isUserResolvableError(resultCode)) {
                    googleAPI.getErrorDialog(this, resultCode, 123, new PlayServicesCancelListener(LiveLocationUS.this)).show();
                }
                else{
                    finish();
                }
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The counters must be loaded before isOfferEligible runs below, because its search and
        // live-location thresholds read these fields.
        try{
            searchCount = prefs.getInt("searchCount", 0);
            liveLocationCount = prefs.getInt("livelCount", 0);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Billing and the automatic discount screen are only considered for users without premium
        // in countries not listed in the config's no-ad list.
        if(!prefs.getBoolean(unlockPremiumKey, false)){

            if(appConfig != null && appConfig.getNoAd() != null && !appConfig.getNoAd().contains(prefs.getString("countrycode", "NA"))){

                // The billing client is only built when no discount offer applies; with an offer
                // the button opens the discount screen instead, so the billing connection is not
                // needed.
                if(!isOfferEligible()){
                    BillingClient.Builder builder = new BillingClient.Builder(this);
                    builder.pendingPurchasesParams = new PendingPurchasesParams(0);
                    builder.d = true;
                    builder.listener = LiveLocationUS.this;
                    billingClient = builder.build();

                    billingClient.startConnection(new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUSBillingOrFormFailureListener(LiveLocationUS.this));
                }

                try{
                    // The same conditions as isOfferEligible except the menu display flag; if the
                    // country is not in getLiveInapp, indexOf gives -1, get throws, and the catch
                    // below skips the offer.
                    if (appConfig.getInappDiscount() != null && countryCode != null && appConfig.getInappDiscount().isEnabled() && appConfig.getLiveEntry() != null && appConfig.getLiveEntry().contains(countryCode) && (Boolean) appConfig.getLiveInappDiscount().get(appConfig.getLiveInapp().indexOf(countryCode)) && appConfig.getInappDiscount().getDetails() != null && appConfig.getInappDiscount().getDetails().getProductIdOffer() != null && appConfig.getInappDiscount().getDetails().getProductIdOffer().length() > 0) {
                        // For example, with a threshold of 3, searchCount 3 and liveLocationCount
                        // 1 the offer id is stored; the screen opens on its own only when the menu
                        // flag and the "displaydialog" preference (default true) are both set.
                        if (searchCount >= appConfig.getInappDiscount().getDisplayCountMea2() && liveLocationCount >= 1) {
                            offerProductId = appConfig.getInappDiscount().getDetails().getProductIdOffer();
                            if(appConfig.getInappDiscount().isDisplayDiscountOnMenu() && prefs.getBoolean("displaydialog", true)){
                                Intent inappDiscountActivity = new Intent(LiveLocationUS.this, InAppDiscountActivity.class);
                                inappDiscountActivity.putExtra("productid_offer", offerProductId);
                                inappDiscountActivity.putExtra("fromActivity", "LiveLocationUS");
                                inappDiscountActivity.putExtra("replace", "GetAddress");
                                startActivity(inappDiscountActivity);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // The handler's order decides the route: no location, then premium, then no-ad countries,
        // then the discount offer, and finally a direct purchase.
        getAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Without a fix there is nothing to geocode, so the click only shows a toast and
               // stops.
               if(latLng == null){

                   try{
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Toast.makeText(LiveLocationUS.this, "Location details unavailable.", Toast.LENGTH_SHORT).show();
                           }
                       });
                   }catch (Exception e){
                       e.printStackTrace();
                   }

               }
               else{
                   // Premium users get the lookup at once; GetAddressTask runs on the shared
                   // thread pool and posts its result back to the UI thread.
                   if(prefs.getBoolean(unlockPremiumKey, false)){

                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               new GetAddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                           }
                       });
                   }
                   else{
                       // For countries in the no-ad list the user goes to an upgrade screen, the
                       // combined subscription and one-time screen when the country is also in
                       // getInappSubBoth; either way "monthly" is added when the country is in
                       // getMonthlyCities.
                       if(appConfig != null && appConfig.getNoAd() != null && appConfig.getNoAd().contains(prefs.getString("countrycode", "NA"))){
                           if(appConfig.getInappSubBoth() != null && appConfig.getInappSubBoth().contains(prefs.getString("countrycode", "NA"))){
                               Intent inappActivity = new Intent(LiveLocationUS.this, UpgradePro_SubInapp.class);
                               if(appConfig.getMonthlyCities() != null && appConfig.getMonthlyCities().contains(prefs.getString("countrycode", "NA"))){
                                   inappActivity.putExtra("monthly", true);
                               }

                               inappActivity.putExtra("activityname", "LiveLocationUS");
                               startActivity(inappActivity);
                           }
                           else{
                               Intent inappActivity = new Intent(LiveLocationUS.this, UpgradePro.class);
                               if(appConfig.getMonthlyCities() != null && appConfig.getMonthlyCities().contains(prefs.getString("countrycode", "NA"))){
                                   inappActivity.putExtra("monthly", true);
                               }

                               inappActivity.putExtra("activityname", "LiveLocationUS");
                               startActivity(inappActivity);
                           }
                       }
                       else{
                           // isOfferEligible also stores offerProductId, so the discount screen
                           // gets the current offer id in its extras.
                           if(isOfferEligible()){
                               Intent inappDiscountActivity = new Intent(LiveLocationUS.this, InAppDiscountActivity.class);
                               inappDiscountActivity.putExtra("productid_offer", offerProductId);
                               inappDiscountActivity.putExtra("replace", "GetAddress");
                               inappDiscountActivity.putExtra("fromActivity", "LiveLocationUS");
                               startActivity(inappDiscountActivity);
                           }
                           else{
                               // inapp
                               try{
                                   // Each direct purchase attempt from a screen opened by
                                   // SearchDetails adds one to "livelCount", which onCreate reads
                                   // back into liveLocationCount on the next visit.
                                   if(getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("SearchDetails")){
                                       prefs.edit().putInt("livelCount", prefs.getInt("livelCount", 0)+1).commit();
                                   }
                               }catch (Exception e){
                                   e.printStackTrace();
                               }
                               try{
                                   // Purchase is only offered when the billing connection reported
                                   // response code 0 and product details are present; otherwise
                                   // the click has no visible effect.
                                   if (billingClient != null && lastBillingResult != null && lastBillingResult.responseCode == 0) {
                                       if (productDetails != null) {

                                           final String productId = productDetails.productId;
                                           // Prices come in micros, so dividing by 1e6 gives the
                                           // shown amount: 1990000 becomes "1.99" and 2000000
                                           // becomes "2.0".
                                           String price_amount = String.valueOf(productDetails.getOneTimePurchaseOfferDetails().priceAmountMicros/1e6);

                                           if (unlockPremiumKey.equals(productId)) {

                                               priceAmount = price_amount;

                                               priceCurrency = productDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;

                                               // The product title and description are kept in
                                               // offerToken and productType, which AddressTask1
                                               // then reads as the logged values.
                                               offerToken = productDetails.title;

                                               productType = productDetails.description;

                                               // The click is logged before the billing flow
                                               // starts, because AddressTask1 reads the four price
                                               // fields set just above.
                                               AddressTask1();

                                               BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder =
                                                       new BillingFlowParams.ProductDetailsParams.Builder();
                                               productParamsBuilder.setProductDetails(productDetails);
                                               List productDetailsParamsList = ImmutableList.of(productParamsBuilder.build());

                                               BillingFlowParams.Builder flowParamsBuilder =
                                                       BillingFlowParams.newBuilder();
                                               flowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList);
                                               BillingFlowParams productDetailsParams = flowParamsBuilder.build();

                                               // The result does not come back here but through
                                               // onPurchasesUpdated on this activity.
                                               billingClient.launchBillingFlow(LiveLocationUS.this, productDetailsParams);

                                           }
                                       }
                                   }
                               }catch (Exception e){
                                   e.printStackTrace();
                               }
                           }
                       }
                   }
               }
            }
        });


        /* ===== Location Setup ===== */
        fusedLocationClient = new FusedLocationProviderClient(this, this, FusedLocationProviderClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);

        // Starts the permission, settings and update chain; it runs only if onCreate did not
        // return early at the Play services check.
        requestLocationUpdates();

    }

    /**
     * Either returns after asking for permission or builds the request and starts an asynchronous
     * settings check whose listeners run on the main thread.
     */
    public final void requestLocationUpdates() {

        // 1. Permission check
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Both permissions are asked for together; the result arrives in
            // onRequestPermissionsResult with request code 1.
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // The prompt is shown at most twice per activity instance; after that the method
            // returns without asking, so location stays off until the screen is recreated.
            if(permissionRequestCount < 2){
                permissionRequestCount++;
                ActivityCompat.requestPermissions(this, permissions, 1);
            }

            return;
        }

        // 2. Prepare callback + request
        locationCallback = new LocationUpdateCallback(LiveLocationUS.this);

        // The request must exist before the settings check, since the same object is passed both
        // to the settings request and later to the fused client.
        locationRequest = new LocationRequest();
        locationRequest.J();
        // Updates are requested every 5000 ms; the priority value is checked by PriorityUtil
        // before being stored.
        locationRequest.intervalMillis = 5000;
        PriorityUtil.checkPriority(102);
        locationRequest.priority = 102;

        // 3. Settings check
        List<LocationRequest> locationRequests = new ArrayList<>();
        // The null check cannot fail right after construction, so the list always holds exactly
        // this one request.
        if (locationRequest != null) {
            locationRequests.add(locationRequest);
        }

        // The settings client is created per call with the same API and options as the fused
        // client.
        GoogleApi settingsClient = new SettingsClient(
                this,
                this,
                FusedLocationProviderClient.API,
                Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS
        );

        // The settings request covers the single location request; the two flags are passed as
        // booleans to its constructor.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest(locationRequests, true, false);

        // The remote call wraps the settings request, and automatic resolving of missing features
        // is switched on before build.
        TaskApiCall.Builder callBuilder = new TaskApiCall.Builder<>();
        callBuilder.autoResolveMissingFeatures = true;
        callBuilder.remoteCall = new BillingSetupListener(settingsRequest);
        callBuilder.methodKey = 2426;

        // The returned task finishes asynchronously; the listeners added below decide what happens
        // when the settings do or do not allow location.
        Task task = settingsClient.runTaskApiCall(0, callBuilder.build());

        // Register success and failure listeners bound to this activity's lifecycle
        LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(
                LiveLocationUS.this
        );
        // Each listener goes into the task's queue with the main-thread executor and is registered
        // with the activity's lifecycle holder, so it is tied to this activity's lifetime.
        TaskListenerQueue listenerQueue = task.listenerQueue;
        MainThreadExecutor listenerExecutor = TaskExecutors.MAIN_THREAD;
        SuccessListenerEntry successEntry = new SuccessListenerEntry(listenerExecutor, successListener);
        listenerQueue.add(successEntry);
        ActivityLifecycleListenerHolder.forActivity(this).register(successEntry);
        // Calling flush after each add makes a listener run even if the task had already finished
        // before it was queued.
        task.flushIfComplete();

        LocationSettingsFailureListener failureListener = new LocationSettingsFailureListener(
                LiveLocationUS.this
        );
        FailureListenerEntry failureEntry = new FailureListenerEntry(listenerExecutor, failureListener);
        listenerQueue.add(failureEntry);
        ActivityLifecycleListenerHolder.forActivity(this).register(failureEntry);
        // The failure listener gets the same queue, executor and lifecycle registration as the
        // success listener.
        task.flushIfComplete();

    }

    /**
     * Subscribes the fused client to updates and shows the progress dialog; locationRequest and
     * locationCallback must already be set by requestLocationUpdates.
     */
    public final void startLocationFetch() {

        // The flag is set before the permission checks, so it stays true even when neither
        // permission is granted and nothing is subscribed.
        locationFlowStarted = true;

        try {

            // Fine location is checked before coarse; both branches do the same work, so either
            // permission is enough.
            if (ContextCompat.checkSelfPermission(
                    LiveLocationUS.this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {

                // FINE permission
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Looper.myLooper() delivers updates on the calling thread's looper, which is the
                // main looper when this runs from UI callbacks.
                fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()
                );

            }
            else if (ContextCompat.checkSelfPermission(
                    LiveLocationUS.this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {

                // COARSE permission

                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationCallback,
                        Looper.myLooper()
                );
            }

        } catch (Exception e) {

            e.printStackTrace();

            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Handles only request code 4: OK starts fetching unless it already started, and CANCELED just
     * tells the user location services are off.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {

            if (resultCode == Activity.RESULT_OK) {

                // The guard keeps a second OK result from adding another subscription for the same
                // callback.
                if (!locationFlowStarted) {
                    locationFlowStarted = true;
                    startLocationFetch();
                }

            } else if (resultCode == Activity.RESULT_CANCELED) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            Toast.makeText(LiveLocationUS.this, "Location Services disabled", Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the one used by requestLocationUpdates, is handled; other codes fall
        // through.
        switch (requestCode) {
            case 1: {
                boolean granted = false;
                // Fine location is looked for first; on a grant the whole chain restarts through
                // requestLocationUpdates, and a denied fine result stops this loop at once.
                for (int i = 0; i < permissions.length; i++) {

                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i])) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            granted = true;
                            requestLocationUpdates();
                        }
                        break;
                    }
                }

                // Coarse is checked only when fine was not granted, so with both granted
                // requestLocationUpdates runs once and not twice.
                if (!granted) {
                    for (int i = 0; i < permissions.length; i++) {

                        if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[i])) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                granted = true;
                                requestLocationUpdates();
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Turns latLng into an address on a pool thread, then fills the address views, logs the flow
     * and reveals the address section on the UI thread.
     */
    public final class GetAddressTask extends AsyncTask<Void, Void, AddressInfo> {

        @Override
        public final AddressInfo doInBackground(Void... args) {

            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LiveLocationUS.this);

                // latLng is read here off the main thread; any exception returns null, which
                // onPostExecute shows as "NA".
                return NumberLocatorApi.reverseGeocode(LiveLocationUS.this, latLng.latitude + "", latLng.longitude + "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try{
                progressDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public final void onPostExecute(AddressInfo info) {

            super.onPostExecute(info);

            try {

                progressDialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // A result without line1 is treated the same as no result: "NA" plus an error
                // toast, while the coordinate views are left as they were.
                if (info == null || info.line1 == null) {
                    addressText.setText("NA");
                    runOnUiThread(new AddressErrorToast(LiveLocationUS.this));
                } else {
                    address = info.line1;

                    latitudeText.setText("" + latLng.latitude);
                    longitudeText.setText("" + latLng.longitude);

                    // The full layout is line1, city with zip, state and line2 separated by blank
                    // lines; it needs city, state and line2, otherwise only line1 is shown.
                    if (info.city != null && info.state != null && info.line2 != null) {
                        addressText.setText(
                                address + System.getProperty("line.separator") + System.getProperty("line.separator") +
                                        info.city + " - " + info.zip
                                        + System.getProperty("line.separator") + System.getProperty("line.separator") +
                                        info.state + System.getProperty("line.separator") +
                                        System.getProperty("line.separator") + info.line2
                        );
                    } else {
                        addressText.setText(address);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                // The flow event is logged after every lookup, successful or not, with the screen
                // name, the button text, the current time and a fixed tag.
                new DeferredRequestTask(LiveLocationUS.this).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        new String[]{
                                "LiveLocationUS",
                                getAddressButton.getText().toString(),
                                System.currentTimeMillis() + "",
                                "GetAddress_LL_NL"
                        }
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The note is hidden and the address section shown even when the lookup failed, so
            // "NA" becomes visible in that case.
            try{
                noteLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends purchase details to the server on a pool thread, then restarts MainActivity as a new
     * task, clearing this one.
     */
    public final class SaveLocationTask extends AsyncTask<String, Void, Void> {

        @Override
        public final Void doInBackground(String... args) {
            try{
                NumberLocatorApi client = new NumberLocatorApi(LiveLocationUS.this);
                double priceDouble = 0.0;

                try{
                    // A price that cannot be parsed leaves priceDouble at 0.0 and the send still
                    // goes ahead with the raw string.
                    priceDouble = Double.valueOf(args[0]);

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Nine arguments are expected; indexes 5 and 7 must parse as int and 6 as long, or
                // the outer catch drops the whole send.
                client.sendPurchaseDetails(unlockPremiumKey, args[0], args[1], args[2], priceDouble, args[3], args[4], Integer.valueOf(args[5]), Long.valueOf(args[6]), Integer.valueOf(args[7]), args[8], "LiveLocationUS");
            }catch (Exception e){
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog is rebuilt with its own message only when missing; an existing one
                // keeps the message set in onCreate.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(LiveLocationUS.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                }

                // show progress dialog
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void onPostExecute(Void unused) {

            super.onPostExecute(unused);
            try{
                progressDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }

            // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the back
            // stack, so back from MainActivity does not return here.
            Intent mainActivity = new Intent(LiveLocationUS.this, MainActivity.class);
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainActivity);

        }
    }

    /**
     * Logs the purchase click and a matching flow event on a pool thread; it has no pre or post
     * step, so no dialog is shown.
     */
    public final class SaveInAppTask extends AsyncTask<String, Void, Void> {

        @Override
        public final Void doInBackground(String... args) {

            try{
                NumberLocatorApi client = new NumberLocatorApi(LiveLocationUS.this);
                // args[4] must parse as an int; AddressTask1 always passes "186", and a bad value
                // throws and is caught below, skipping both logs.
                client.logInAppClick(unlockPremiumKey, args[0], args[1], args[2], args[3], Integer.valueOf(args[4]), "LiveLocationUS");
                // The event name is the button's current text plus "_inapp", for example "Get
                // Address_inapp" when the button reads "Get Address".
                String eventName = getAddressButton.getText().toString()+"_inapp";
                client.logAppFlow(System.currentTimeMillis(), "LiveLocationUS", eventName, "GetAddressinapp_LL_NL");
            }catch (Exception e){
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
    }

    @Override
    public final void onBackPressed() {
        // With a loaded exit ad, back shows the ad instead of leaving, and the ad's callbacks
        // decide what happens afterwards.
        if(exitAd != null){
            exitAd.show(this);
        }
        else{
            super.onBackPressed();
        }
    }

    /* ===== Navigation ===== */

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back: the exit ad if one is loaded, otherwise the activity
        // closes.
        if (item.getItemId() == android.R.id.home) {
            if (exitAd != null) {
                exitAd.show(LiveLocationUS.this);
            } else {
                finish();
            }
        }
        // The superclass result is returned for every item, including home, so selection handling
        // never reports a consumed event here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // updates still requested when the screen is left before a fix are removed with it
        if (fusedLocationClient != null && locationCallback != null) {
            // Releases the callback so the fused client holds no reference to a destroyed
            // activity.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        // The billing connection exists only when onCreate built it, so the null check covers
        // premium users and no-ad countries.
        if (billingClient != null) {
            billingClient.endConnection();
        }

        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Response 0 with purchases unlocks premium for a purchased unlock_premium item; response 7
     * unlocks it on the UI thread without a purchase object.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0
                && purchases != null) {
            for (final Purchase purchase : purchases) {

                try{
                    // Purchases with an empty product list are skipped, since the check below
                    // reads the first product.
                    if(purchase != null && purchase.getProducts() != null && purchase.getProducts().size() == 0){
                        continue;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Only the first product is compared, ignoring case, and purchase state must be 1;
                // any other purchase falls into the else branch and changes nothing.
                if(purchase.getProducts() != null && purchase.getProducts().get(0) != null && ((String) purchase.getProducts().get(0)).equalsIgnoreCase(unlockPremiumKey) && purchase.getPurchaseState() == 1) {
                    // Five flags are written, unlockPremiumKey and "unlock_premium" being the same
                    // key, so every screen that reads one of them sees the unlock.
                    PrefUtils.putBooleanPref(prefs, unlockPremiumKey, true);
                    PrefUtils.putBooleanPref(prefs, "get_address_offer", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);
                    PrefUtils.putBooleanPref(prefs, "upgrade_pro", true);

                    try{
                        orderId = purchase.getOrderId();

                        purchaseToken = purchase.getPurchaseToken();

                        // The order fields are kept on the activity; a failure while reading them
                        // is caught, and the unlock already stored above stays in place.
                        purchaseRank = 186;

                        purchaseTime = purchase.getPurchaseTime();

                        purchaseState = purchase.getPurchaseState();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The follow-up runs on the UI thread, since this callback may not be
                    // delivered there.
                    runOnUiThread(new LiveLocationStartTask(LiveLocationUS.this));

                    // Acknowledgement only happens once per purchase; a null token throws
                    // IllegalArgumentException out of this callback and the acknowledge call is
                    // not made.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }

                        AcknowledgePurchaseParams acknowledgePurchaseParams =
                                new AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, LiveLocationUS.this);
                    }
                }
                else{
                    // The call's result is ignored, so a purchase that is not complete leaves all
                    // state unchanged.
                    purchase.getPurchaseState();
                }
            }
        } else if (billingResult.responseCode == 7) {
            // Handle Item Already Owned Purchase
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The unlock is applied only once; unlike the purchase path it does not set
                    // "get_address_offer", and it starts the address lookup right away.
                    if (!prefs.getBoolean(unlockPremiumKey, false)) {
                        PrefUtils.putBooleanPref(prefs, unlockPremiumKey, true);
                        PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                        PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);
                        PrefUtils.putBooleanPref(prefs, "upgrade_pro", true);
                        try {
                            new GetAddressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * A finished acknowledgement hands control to PrivacyFormRunnable on the UI thread; the result
     * is not checked here.
     */
    @Override
    public final void onAcknowledgePurchaseResponse() {
        runOnUiThread(new PrivacyFormRunnable());
    }

    /**
     * Posts SaveInAppTask to the UI thread with the price, currency, title and description stored
     * by the click handler plus the value "186".
     */
    private void AddressTask1() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The array order is what SaveInAppTask expects: price, currency, offerToken,
                // productType, and at index 4 the integer string.
                String[] params = {priceAmount, priceCurrency, offerToken, productType, "186"};
                try {
                    new SaveInAppTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns true only when every discount condition holds and the config shows the discount on
     * the menu; exceptions are swallowed and return false.
     */
    public final boolean isOfferEligible() {
        try {
            // The chain stops at the first failing check, so the nested getters are only called
            // after their parents are known to be non-null.
            if (appConfig != null
                    && appConfig.getInappDiscount() != null
                    && countryCode != null
                    && appConfig.getInappDiscount().isEnabled()
                    && appConfig.getLiveEntry() != null
                    && appConfig.getLiveEntry().contains(countryCode)
                    && (Boolean) appConfig.getLiveInappDiscount()
                    .get(appConfig.getLiveInapp().indexOf(countryCode))
                    && appConfig.getInappDiscount().getDetails() != null
                    && appConfig.getInappDiscount().getDetails().getProductIdOffer() != null
                    && appConfig.getInappDiscount().getDetails().getProductIdOffer().length() > 0
                    && searchCount >= appConfig.getInappDiscount().getDisplayCountMea2()
                    && liveLocationCount >= 1) {

                // offerProductId is written before the menu flag is checked, so it can be set even
                // when the method returns false.
                offerProductId = appConfig.getInappDiscount().getDetails().getProductIdOffer();

                // For example, with every other condition met but the menu flag off, the offer id
                // is stored, false is returned and the button goes on to the direct purchase.
                if (appConfig.getInappDiscount().isDisplayDiscountOnMenu()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
