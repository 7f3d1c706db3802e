/*
 * Runs the launch screen that decides, on each start, which screen or service comes next. onCreate
 * resets the daily upgrade counters and needs a connected network. A user whose "verified"
 * preference is set gets a consent-information update, and the ConsentCallback built for it calls
 * initServices. Any other user is sent to PrivacyPolicy, and the install referrer service is bound
 * if no referrer has been recorded. initServices starts Mobile Ads, billing, ConditionsFetchTask
 * and InitTask. InitTask resolves an advertising id, sends postbacks and then routes to a menu, an
 * upgrade screen or an interstitial ad, with all steps sharing state through prefs.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.internal.InitializationEndListener;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.BackgroundInitializationRunnable;
import com.google.android.gms.ads.internal.ClientSettings;
import com.google.android.gms.ads.internal.LiteInitializationRunnable;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdater;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned first thing in onCreate after the layout, and every other method and InitTask reads
     * and writes flags through it.
     */
    public SharedPreferences prefs;
    /**
     * True between onPause and onResume, false otherwise, including before the first pause.
     */
    public boolean isPaused = false;
    /**
     * Stays null until InitTask.onPostExecute copies the cached conditions, so
     * applyAdFreeForCountry and onPostExecute test it for null before use.
     */
    public RemoteConfig remoteConfig = null;
    /**
     * Read once in onCreate, after the daily reset, so a reset start sees 0. onPostExecute shows
     * an upgrade screen only while it is at most 30.
     */
    public int upgradeSplashCount;
    public static final int DEFAULT_FLAG = 0;
    public InterstitialAdImpl adSettings;
    /**
     * Set only on the verified branch of onCreate; ConsentCallback reads its config for
     * canRequestAds and the privacy-options status.
     */
    public ConfigHolder consentHelper;
    /**
     * Built only in initServices, which runs only after the consent flow. On a start with no
     * network, or for an unverified user, it stays null, which is why onDestroy checks it.
     */
    public BillingClientImpl billingClient;

    /**
     * Created in onCreate; InitTask.onPostExecute reads its cached app conditions to decide
     * routing.
     */
    public NumberLocatorApi configRepository;
    /**
     * Created only when an unverified user has no stored referrer, and just before
     * registerReferrerListener, which dereferences it without a null check.
     */
    public InstallReferrerClient installReferrerClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The insets listener is installed only on API 35 and above; older versions keep the
        // default inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View view = findViewById(R.id.activity_main);
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    new UpgradeInsetsListener(view));
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        configRepository = new NumberLocatorApi(this);
        ProgressWheel progressWheel = findViewById(R.id.progress_wheel);
        // Reset the daily upgrade counters once 24 hours have passed
        try {
            // Works in whole hours since the epoch. The stored "hours" defaults to 0, so the first
            // launch always resets. Example: stored 480000 and now 480023 gives 23, so nothing
            // changes; at 480024 the difference reaches 24 and both counters clear and the new
            // hour is stored. Each value is committed separately.
            if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis())
                    - prefs.getLong("hours", 0) >= 24) {
                prefs.edit().putBoolean("isUpgradeShown", false).commit();
                prefs.edit().putInt("upgradesplashcount", 0).commit();
                prefs.edit().putLong("hours", TimeUnit.MILLISECONDS
                        .toHours(System.currentTimeMillis())).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read after the reset block so the count reflects a reset made on this launch.
        upgradeSplashCount = prefs.getInt("upgradesplashcount", 0);

        // If the permission is denied, the whole network and consent flow is skipped and the
        // method falls through to the toast.
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_DENIED) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks != null) {
                    // The first network in the CONNECTED state starts the flow and ends the method
                    // at the return below. If no network qualifies, the loop finishes and the
                    // toast is shown.
                    for (int i = 0; i < networks.length; i++) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
                        if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                            try {
                                // Key storage failures are caught here so that the consent or
                                // privacy branch still runs for a connected device.
                                PreferenceManager.getDefaultSharedPreferences(this).edit().
                                        putString("real_", "YOUR_REAL_KEY").commit();
                                PreferenceManager.getDefaultSharedPreferences(this).edit().
                                        putString("inappclicks_", "YOUR_INAPP_CLICKS_KEY").commit();
                                SearchDetails.storeKeys(this);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The "verified" preference chooses between the consent update and the
                            // privacy policy screen.
                            if (prefs.getBoolean("verified", false)) {
                                // Request consent information update
                                Context applicationContext = getApplicationContext();
                                // Built once with the application context and reused on later
                                // launches in the same process.
                                if (ConfigHolder.instance == null) {
                                    ConfigHolder.instance = new ConfigHolder(applicationContext);
                                }
                                ConfigHolder holder = ConfigHolder.instance;
                                consentHelper = holder;
                                ConsentCallback consentCallback = new ConsentCallback(this);
                                new ConsentDebugSettings.Builder(this).build();
                                ConsentRequestParameters requestParameters = new ConsentRequestParameters(2);
                                ConsentInformation consentInformation = holder.config;
                                // Both listeners receive the same ConsentCallback, which is the
                                // path that leads to initServices.
                                ConsentFormListener successListener =
                                        new ConsentFormListener(this, consentCallback);
                                real.caller.mobile.number.locator.tracker.mobihome.ConsentInfoUpdateFailureListener failureListener = new real.caller.mobile.number.locator.tracker.mobihome.ConsentInfoUpdateFailureListener(consentCallback);
                                // The called flag is set under consentInfoUpdateLock, and the
                                // request parameters are stored before the task is queued, so the
                                // task sees them.
                                synchronized (consentInformation.consentInfoUpdateLock) {
                                    consentInformation.consentInfoUpdateCalled = true;
                                }
                                consentInformation.requestParameters = requestParameters;
                                ConsentInfoUpdater consentRequester = consentInformation.consentInfoUpdater;
                                // The update runs on the updater's executor, so onCreate returns
                                // at once and the result arrives through the two listeners.
                                consentRequester.executor.execute(new ConsentInfoUpdateTask(consentRequester, this,
                                        requestParameters, successListener, failureListener));
                            } else {
                                // PrivacyPolicy is started whether or not a referrer is known.
                                // With "hasReferrer" already set, this activity finishes and
                                // leaves PrivacyPolicy in front.
                                Intent privacyIntent = new Intent(this, PrivacyPolicy.class);
                                startActivity(privacyIntent);

                                if (!prefs.getBoolean("hasReferrer", false)) {
                                    // Set up Install Referrer
                                    installReferrerClient = new InstallReferrerClient(this);
                                    registerReferrerListener();
                                } else {
                                    finish();
                                }
                            }
                            // Ends onCreate after the first connected network so the no-connection
                            // toast is not shown.
                            return;
                        }
                    }
                }
            }
        }
        // Reached when the permission is denied, the connectivity service is missing, there are no
        // networks, or none is connected.
        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports one result code to ReferrerHandler per call. States 1 and 3 refuse to reconnect.
     * Every failed setup resets clientState to 0, so a later call takes the setup branch again.
     */
    private void registerReferrerListener() {
        ReferrerHandler handler = new ReferrerHandler(this);
        InstallReferrerClient client = installReferrerClient;
        Context context = client.applicationContext;
        int state = client.clientState;
        // An existing connection is reused only when both referrerService and serviceConnection are
        // set, and serviceConnection is assigned just before binding below.
        if (state == 2 && client.referrerService != null && client.serviceConnection != null) {
            InstallReferrerCommons.logVerbose("Service connection is valid. No need to re-initialize.");
            handler.onInstallReferrerSetupFinished(0);
        } else if (state == 1) {
            InstallReferrerCommons.logWarn("Client is already in the process of connecting to the service.");
            handler.onInstallReferrerSetupFinished(3);
        } else if (state == 3) {
            InstallReferrerCommons.logWarn("Client was already closed and can't be reused. Please create another instance.");
            handler.onInstallReferrerSetupFinished(3);
        } else {
            InstallReferrerCommons.logVerbose("Starting install referrer service setup.");
            // The explicit component limits resolution to the Play Store's referrer service, so
            // another app cannot answer this intent.
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending",
                    "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            List<ResolveInfo> services = context.getPackageManager()
                    .queryIntentServices(intent, 0);
            // An empty or null result, or a first match with no serviceInfo, falls through to code
            // 2 at the end of the method.
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String name = serviceInfo.name;
                    boolean playStoreCompatible = false;
                    // Compatibility needs the first resolved service to belong to
                    // com.android.vending with a non-null class name, and that package's
                    // versionCode to be at least 80837300. A missing package counts as
                    // incompatible.
                    if ("com.android.vending".equals(packageName) && name != null) {
                        PackageManager packageManager = context.getPackageManager();
                        try {
                            playStoreCompatible = packageManager.getPackageInfo("com.android.vending",
                                    PackageManager.GET_META_DATA).versionCode >= 80837300;
                        } catch (PackageManager.NameNotFoundException e) {
                            playStoreCompatible = false;
                        }
                    }
                    if (playStoreCompatible) {
                        Intent bindIntent = new Intent(intent);
                        // The connection is stored in the client before binding, so the reuse
                        // check at the top can find it later. It also holds the handler, so a
                        // successful bind reports nothing here and the result comes through the
                        // connection.
                        InstallReferrerClient.InstallReferrerServiceConnection connection = client.serviceConnection = client.new InstallReferrerServiceConnection(handler);
                        boolean bound;
                        try {
                            // A SecurityException is reported as code 4 instead of propagating.
                            bound = context.bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
                        } catch (SecurityException e) {
                            InstallReferrerCommons.logWarn("No permission to connect to service.");
                            client.clientState = 0;
                            handler.onInstallReferrerSetupFinished(4);
                            return;
                        }
                        if (bound) {
                            InstallReferrerCommons.logVerbose("Service was bonded successfully.");
                            return;
                        }
                        InstallReferrerCommons.logWarn("Connection to service is blocked.");
                        // A refused bind reports code 1. The result codes of this method are 0 for
                        // reuse, 3 for connecting or closed, 4 for a permission failure, 1 for a
                        // blocked bind and 2 for a missing or incompatible service.
                        client.clientState = 0;
                        handler.onInstallReferrerSetupFinished(1);
                        return;
                    }
                    InstallReferrerCommons.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.");
                    client.clientState = 0;
                    handler.onInstallReferrerSetupFinished(2);
                    return;
                }
            }
            client.clientState = 0;
            InstallReferrerCommons.logVerbose("Install Referrer service unavailable on device.");
            handler.onInstallReferrerSetupFinished(2);
        }
    }

    /**
     * Called from ConsentCallback after the consent check, whatever canRequestAds returns. It
     * initializes Mobile Ads, stores launch flags and the network country code, starts the two
     * background tasks and then opens the billing connection. No step waits for an earlier one to
     * finish.
     */
    public final void initServices() {
        // Mobile Ads initialization
        NoOpInitializationListener listener = new NoOpInitializationListener();
        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        boolean startInit = false;
        // Under adsManager.lock: if isInitializing is set, the listener is only queued; if
        // isInitialized is set, getInitializationStatus() is called. Otherwise this call sets
        // isInitializing and is the only one to run the block below, outside that lock.
        synchronized (adsManager.lock) {
            if (adsManager.isInitializing) {
                adsManager.initializationListeners.add(listener);
            } else if (adsManager.isInitialized) {
                adsManager.getInitializationStatus();
            } else {
                adsManager.isInitializing = true;
                adsManager.initializationListeners.add(listener);
                startInit = true;
            }
        }
        // Only the call that set isInitializing runs this block, so the setting manager is set up
        // and initialization is started once while initialization is in progress.
        if (startInit) {
            synchronized (adsManager.settingManagerLock) {
                try {
                    // A RemoteException during setup is only logged, and the flag registry and
                    // initialization below still run.
                    adsManager.ensureSettingManager(this);
                    adsManager.settingManager.addInitializationListener(new InitializationEndListener(1, adsManager));
                    adsManager.settingManager.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Runs before the threading checks below, which look up INITIALIZE_ON_EXECUTOR in
                // ClientSettings flags.
                FlagRegistry.initialize(this);
                // The background or lite executor is used only when both its flag and
                // INITIALIZE_ON_EXECUTOR are on. Otherwise runInitialization() runs on the calling
                // thread.
                if ((Boolean) ThreadingFlags.INITIALIZE_ON_BACKGROUND_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.INITIALIZE_ON_EXECUTOR)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.BACKGROUND.execute(new BackgroundInitializationRunnable(adsManager));
                } else if ((Boolean) ThreadingFlags.INITIALIZE_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.INITIALIZE_ON_EXECUTOR)) {
                    AdsExecutors.LITE.execute(new LiteInitializationRunnable(adsManager));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    adsManager.runInitialization();
                }
                new h4.n2_2(this);
                new h4.v2_2(this);
                new h4.m2_2(this);
            }
        }
        // These three flags are rewritten on every call, whether or not this call started ads
        // initialization.
        PrefUtils.putBooleanPref(prefs, "ratedisplay", true);
        prefs.edit().putString("static_productid_activity", "NA").commit();

        PrefUtils.putBooleanPref(prefs, "livelusback", false);

        try {
            getApplicationContext();
            // The code comes from the current network, not the SIM. A null value is not stored,
            // and any exception is logged, so an earlier countrycode stays in place.
            TelephonyManager tm = (TelephonyManager) this .getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso();
            if (countryCodeValue != null) {
                prefs.edit().putString("countrycode", countryCodeValue).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Remote Configuration
        try {
            // ConditionsFetchTask and InitTask share the thread pool and nothing here orders them,
            // so InitTask's later read of the cached conditions does not wait for this fetch.
            new ConditionsFetchTask(this)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Init Task
        new InitTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Billing Client Initial Connection
        BillingClient.Builder billingBuilder =
                new BillingClient.Builder(this);
        // The pending-purchases params and the listener are set on the builder before build, and
        // the connection listener holds this activity to handle the setup result.
        billingBuilder.pendingPurchasesParams = new PendingPurchasesParams(0);
        billingBuilder.d = true;
        billingBuilder.listener = new MainPurchasesUpdatedListener(6);
        billingClient = billingBuilder.build();
        billingClient.startConnection(new MainBillingConnectionListener(this));
    }

    /**
     * Sets "adfree" for a user with "get_address" whose countrycode is in the subscription-only
     * list, and never clears it. Example: get_address true and countrycode "us" with "us" in that
     * list sets adfree. A null config or null list leaves prefs unchanged, and exceptions are
     * logged.
     */
    public final void applyAdFreeForCountry() {
        try {
            if (prefs.getBoolean("get_address", false)
                    && remoteConfig != null && remoteConfig.getOnlySubsCities() != null
                    && remoteConfig.getOnlySubsCities()
                    .contains(prefs.getString("countrycode", "NA"))) {
                prefs.edit().putBoolean("adfree", true).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute stores the request key on the UI thread. doInBackground resolves the ad id and
     * sends postbacks on a pool thread and always returns null. onPostExecute then routes from the
     * UI thread using the cached conditions.
     */
    public final class InitTask extends AsyncTask<Void, Void, String> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
                    .edit().putString("request", "YOUR_REQUEST_KEY").commit();
        }

        @Override
        public final String doInBackground(Void... params) {
            String deviceId = null;
            boolean isLat = false;
            try {
                // A result of 0 means Google Play services is available, and only then is the
                // advertising id info read. It is fetched twice, once for the id and once for the
                // limit-ad-tracking flag.
                if (GoogleApiAvailability.INSTANCE.isGooglePlayServicesAvailable(MainActivity.this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) {
                    deviceId = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this).advertisingId;
                    isLat = AdvertisingIdClient.getAdvertisingIdInfo(MainActivity.this).limitAdTrackingEnabled;
                    // Each branch that stores an id also sets "isRandom", so a random UUID is
                    // generated only while "isRandom" is false and adId is still "NA". Example: a
                    // first run without Play services stores a UUID, and the next such run keeps
                    // it. A later real id still overwrites it.
                    if (deviceId != null) {
                        prefs.edit().putString("adId", deviceId).commit();
                        prefs.edit().putBoolean("isLimitAdTrack", isLat).commit();
                        prefs.edit().putBoolean("isRandom", true).commit();
                    } else {
                        if (!prefs.getBoolean("isRandom", false)
                                && prefs.getString("adId",
                                "NA").equalsIgnoreCase("NA")) {
                            prefs.edit().putBoolean("isRandom", true).commit();
                            prefs.edit().putString("adId",
                                    UUID.randomUUID().toString()).commit();
                            prefs.edit().putBoolean("isLimitAdTrack", false).commit();
                        }
                    }
                } else {
                    if (!prefs.getBoolean("isRandom", false)
                            && prefs.getString("adId",
                            "NA").equalsIgnoreCase("NA")) {
                        prefs.edit().putBoolean("isRandom", true).commit();
                        prefs.edit().putString("adId",
                                UUID.randomUUID().toString()).commit();
                        prefs.edit().putBoolean("isLimitAdTrack", false).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed lookup uses the same fallback as the unavailable case, so a device that
                // throws still gets one stable id.
                if (!prefs.getBoolean("isRandom", false)
                        && prefs.getString("adId",
                        "NA").equalsIgnoreCase("NA")) {
                    prefs.edit().putBoolean("isRandom", true).commit();
                    prefs.edit().putString("adId",
                            UUID.randomUUID().toString()).commit();
                    PrefUtils.putBooleanPref(prefs, "isLimitAdTrack", false);
                }
            }

            try {
                PostbackClient postbackClient = new PostbackClient(MainActivity.this);
                boolean isResponseSuccessful = false;
                try {
                    String playReferrer = prefs.getString("playreferrer", "NA");
                    // Only a stored referrer containing utm_source is parsed. Example:
                    // "utm_source=news&utm_medium=email" splits on '&' into two pairs and stores
                    // "news" and "email". With "utm_source=a=b" only "a" is kept. A pair without
                    // '=' throws, which the catch below logs, and the remaining pairs are skipped.
                    if (playReferrer != null && !playReferrer.equalsIgnoreCase("NA")
                            && playReferrer.contains("utm_source")) {
                        String[] referrerPairs = playReferrer.split("&");
                        if (referrerPairs != null && referrerPairs.length > 0) {
                            for (int i = 0; i < referrerPairs.length; i++) {
                                if (referrerPairs[i].startsWith("utm_source")) {
                                    prefs.edit().putString("utm_source",
                                            referrerPairs[i].split("=")[1]).commit();
                                }
                                if (referrerPairs[i].startsWith("utm_medium")) {
                                    prefs.edit().putString("utm_medium",
                                            referrerPairs[i].split("=")[1]).commit();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A successful postback sends the install postback. Otherwise updatePostback
                    // runs only when a play referrer is stored but "objreferrer" is still "NA",
                    // using objectId, which defaults to "NA". Failures are logged and the task
                    // still completes.
                    isResponseSuccessful = postbackClient.sendPostback(getPackageName());
                    if (isResponseSuccessful) {
                        NumberLocatorApi repository = new NumberLocatorApi(MainActivity.this);
                        prefs.getString("adId", "NA");
                        repository.sendInstallPostback();
                    } else {
                        if (!prefs.getString("playreferrer",
                                "NA").equalsIgnoreCase("NA")
                                && prefs.getString("objreferrer",
                                "NA").equalsIgnoreCase("NA")) {
                            NumberLocatorApi repository = new NumberLocatorApi(MainActivity.this);
                            repository.updatePostback(prefs.getString("objectId",
                                    "NA"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // If the cached read throws, remoteConfig keeps its earlier value, which may be
                // null.
                remoteConfig = configRepository.getCachedAppConditions();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Repeats the check in applyAdFreeForCountry so "adfree" is settled before the routing
            // below.
            if (prefs.getBoolean("get_address", false)) {
                RemoteConfig config = remoteConfig;
                if (config != null && config.getOnlySubsCities() != null
                        && config.getOnlySubsCities().contains(prefs.getString("countrycode", "NA"))) {
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                }
            }
            // An ad-free user goes straight to MenuActivity2. Otherwise, if countrycode is in the
            // no-ad list and upgradeSplashCount is at most 30, an upgrade screen opens. Example:
            // "us" in noAd and in liveInapp but not in inappSubBoth opens UpgradePro_Inapp. With a
            // count of 31 an interstitial is loaded instead.
            if (!prefs.getBoolean("adfree", false)) {
                if (configRepository != null
                        && configRepository.getCachedAppConditions() != null
                        && configRepository.getCachedAppConditions().getNoAd() != null
                        && configRepository.getCachedAppConditions().getNoAd().contains(prefs.getString("countrycode", "NA"))) {
                    try {
                        if (!prefs.getBoolean("adfree", false) && upgradeSplashCount <= 30) {
                            RemoteConfig remoteConfig = configRepository.getCachedAppConditions();
                            if (remoteConfig != null && remoteConfig.getNoAd() != null && remoteConfig.getNoAd().contains(prefs.getString(
                                    "countrycode", "NA"))) {
                                // The inapp-and-subscription list is checked before the live-inapp
                                // list. Each screen gets the "monthly" extra only when the country
                                // is also in the monthly list.
                                if (remoteConfig.getInappSubBoth() != null && remoteConfig.getInappSubBoth().contains(prefs.getString("countrycode", "NA"))) {
                                    Intent subinapp = new Intent(MainActivity.this, UpgradePro_SubInapp.class);
                                    if (remoteConfig.getMonthlyCities() != null && remoteConfig.getMonthlyCities().contains(prefs.getString("countrycode", "NA"))) {
                                        subinapp.putExtra("monthly", true);
                                    }
                                    subinapp.putExtra("activityname", "MainActivity");
                                    subinapp.putExtra("ad1", false);
                                    startActivity(subinapp);
                                    finish();
                                }
                                else if (remoteConfig != null && remoteConfig.getLiveInapp() != null && remoteConfig.getLiveInapp().contains(prefs.getString("countrycode", "NA"))) {
                                    Intent upgradepro = new Intent(MainActivity.this, UpgradePro_Inapp.class);
                                    if (remoteConfig.getMonthlyCities() != null && remoteConfig.getMonthlyCities().contains(prefs.getString("countrycode", "NA"))) {
                                        upgradepro.putExtra("monthly", true);
                                    }
                                    upgradepro.putExtra("activityname", "MainActivity");
                                    upgradepro.putExtra("ad1", false);
                                    startActivity(upgradepro);
                                    finish();
                                }
                                else {
                                    Intent upgradepro = new Intent(MainActivity.this, UpgradePro.class);
                                    if (remoteConfig.getMonthlyCities() != null && remoteConfig.getMonthlyCities().contains(prefs.getString("countrycode", "NA"))) {
                                        upgradepro.putExtra("monthly", true);
                                    }
                                    upgradepro.putExtra("activityname", "MainActivity");
                                    upgradepro.putExtra("ad1", false);
                                    startActivity(upgradepro);
                                    finish();
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Unlike the other handlers here, a failure while routing is rethrown as
                        // an unchecked exception instead of being logged.
                        throw new RuntimeException(e);
                    }
                    // Reached when the count is above 30 or the freshly read conditions no longer
                    // list the country.
                    loadInterstitialAd();
                } else {
                    loadInterstitialAd();
                }
            } else {
                Intent menuactivity = new Intent(MainActivity.this, MenuActivity2.class);
                menuactivity.putExtra("isLoaded", false);
                startActivity(menuactivity);
                finish();
            }
        }

        /**
         * Loads with a default AdRequest and passes this activity to MainAdLoadCallback, which
         * handles the loaded or failed ad.
         */
        private void loadInterstitialAd() {
            String unitId = "YOUR_AD_UNIT_ID";
            InterstitialAd.load(MainActivity.this, unitId, new AdRequest(
                    new AdRequest.Builder()), new MainAdLoadCallback(MainActivity.this));
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The client exists only if initServices ran, and a failure to end the connection is
            // logged so super.onDestroy still runs.
            if (billingClient != null) billingClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
    }
}
