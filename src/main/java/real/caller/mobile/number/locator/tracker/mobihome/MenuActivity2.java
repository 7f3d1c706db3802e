/*
 * Main menu screen of the app. onCreate reads the default SharedPreferences, parses the stored
 * "appconditions" JSON into a RemoteConfig, and loads a native ad unless "adfree" is set. It then
 * wires each tile so that it queues a DeferredRequestTask and starts its feature screen. The tiles
 * share one preferences object, the cached country code, the parsed conditions and a tap counter.
 * Routing for the live location tile and the discount offer both depend on those conditions plus
 * the "get_address" flag; the Activity lifecycle runs onCreate before onResume, so both are ready
 * when showDiscountOffer runs. The options menu adds a privacy policy screen and a consent privacy
 * settings form driven directly through the consent SDK's internal classes.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;
import com.google.android.gms.internal.consent_sdk.PrivacyOptionsFormReloadTask;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import com.google.android.gms.ads.internal.AdRequestParcelFactory;

import java.lang.reflect.Type;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;
import com.google.android.gms.internal.consent_sdk.ConsentFormManager;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdateTask;
import com.google.android.gms.internal.consent_sdk.ConsentInfoUpdater;
import com.google.android.gms.internal.consent_sdk.ConsentInformationMissingErrorRunnable;
import com.google.android.gms.internal.consent_sdk.ConsentSdkComponent;
import com.google.android.gms.internal.consent_sdk.MainThreadUtils;
import com.google.android.gms.internal.consent_sdk.PrivacyOptionsFormMissingErrorRunnable;
import com.google.android.gms.internal.consent_sdk.PrivacyOptionsFormUnavailableErrorRunnable;
import com.google.android.gms.internal.consent_sdk.RetryConsentInfoUpdateFailureListener;
import com.google.android.gms.internal.consent_sdk.RetryConsentInfoUpdateSuccessListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class MenuActivity2 extends AppCompatActivity {
    public RelativeLayout mainNumLocLayout, currencyLayout, pincodeLayout, quoteLayout, savedQuotesLayout, liveLayout;
    public LinearLayout adViewContainer;
    public ProgressDialog progressDialog;
    public ActionBar actionBar;
    public AppBarLayout appBarLayout;
    public SharedPreferences prefs;
    public Typeface sansationTypeface;
    /**
     * Tap counter shared by the number locator, quote, pincode, currency and live location tiles;
     * saved quotes, rate and share leave it unchanged, and it starts at 0 on each new activity
     * instance.
     */
    public int clickCount = 0;
    /**
     * Default used when the "searchCount" or "livelCount" preference has never been written.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Released in onDestroy when non-null; nothing in this class assigns it.
     */
    public NativeAdImpl adHolder;
    /**
     * Read once in onCreate from the "countrycode" preference, "NA" when absent, and compared
     * against the country lists in appConditions.
     */
    public String countryCode = null;
    /**
     * Stays null when no "appconditions" JSON is stored or parsing fails, so every use below tests
     * it for null first.
     */
    public RemoteConfig appConditions = null;
    /**
     * Filled from preferences on each showDiscountOffer call and compared with the discount
     * display threshold.
     */
    public int searchCount, liveCount;
    /**
     * Preference key whose true value sends the live location tile straight to a screen chosen
     * only by the live-entry list, and which blocks the discount offer.
     */
    public final String getAddressKey = "get_address";
    /**
     * Holds the ConfigHolder singleton; its config supplies the privacy options status checked
     * when the menu is built.
     */
    public ConfigHolder consentManager;
    public View rateView, shareView;
    public ImageView stubIcon;
    /**
     * Set by showDiscountOffer once all offer conditions pass, and handed to the discount screen
     * as "productid_offer".
     */
    public String offerProductId = null;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu2);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Context applicationContext = getApplicationContext();
        // The singleton is created lazily, once per process, from the application context rather
        // than this activity, and every later MenuActivity2 reuses it.
        if (ConfigHolder.instance == null) {
            ConfigHolder.instance = new ConfigHolder(applicationContext);
        }
        consentManager = ConfigHolder.instance;
        appBarLayout = findViewById(R.id.appBar);
        Toolbar mTopToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mTopToolbar);

        actionBar = getSupportActionBar();

        sansationTypeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");

        SpannableString s = new SpannableString("Number Locator");
        // One ActionbarCus span covers the whole title, from index 0 to its length, so the entire
        // toolbar title uses the Sansation typeface.
        s.setSpan(new ActionbarCus(sansationTypeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);
        // From API 35 the layout can extend behind the system bars, so the root view pads itself
        // by the system bar insets each time insets are dispatched.
        if (Build.VERSION.SDK_INT >= 35) {
            View rootView = findViewById(R.id.activity_menu); // root layout
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Apply padding to avoid being hidden behind system bars
                v.setPadding(
                        systemBars.left,
                        systemBars.top,
                        systemBars.right,
                        systemBars.bottom
                );
                // Returning CONSUMED stops the insets from reaching child views, so they do not
                // add the same padding a second time.
                return WindowInsetsCompat.CONSUMED;
            });
        }
        // Not cancelable by the user; showDiscountOffer dismisses it before opening the discount
        // screen.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        mainNumLocLayout = findViewById(R.id.mainnumloc);
        currencyLayout = findViewById(R.id.maincuconverter);
        pincodeLayout = findViewById(R.id.mainpincode);
        quoteLayout = findViewById(R.id.mainquote);
        liveLayout = findViewById(R.id.livell);
        RelativeLayout livellbg = findViewById(R.id.livellbg);
        TextView livetxt = findViewById(R.id.livetxt);

        savedQuotesLayout = findViewById(R.id.mainsavedquotes);
        // Cached here for the whole activity; a change to "countrycode" after onCreate is not seen
        // by checks that use this field.
        countryCode = prefs.getString("countrycode", "NA");

        SharedPreferences defPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as "NA", and an "NA" value is treated the same way, so the parse is
        // skipped and appConditions stays null.
        boolean noConditions = defPrefs.getString("appconditions", "NA").equalsIgnoreCase("NA");
        RemoteConfig parsedConditions = null;
        if (!noConditions) {
            try {
                String conditionsJson = defPrefs.getString("appconditions", null);
                // Gson needs the full generic Type from the token to build a RemoteConfig;
                // malformed JSON throws, is printed, and leaves appConditions null.
                Type conditionsType = new AppConditionsTypeToken().getType();
                if (conditionsJson != null) {
                    parsedConditions = new Gson().fromJson(conditionsJson, conditionsType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        appConditions = parsedConditions;

        stubIcon = findViewById(R.id.stubicon);
        rateView = findViewById(R.id.rate);
        shareView = findViewById(R.id.share);

        // The ad-free flag is read once, so no ad request is made at all for ad-free users and
        // adViewContainer stays null.
        boolean adFree = prefs.getBoolean("adfree", false);

        if(!adFree) {

            adViewContainer = findViewById(R.id.adview);
            LinearLayout adViewParent = findViewById(R.id.adviewparent);
            LinearLayout bannerContainer = findViewById(R.id.banner_container);

            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            // NativeAdLoadListener receives the loaded native ad, while EmptyAdCallback is
            // registered as the general ad listener.
            builder.forNativeAd(new NativeAdLoadListener(this));
            builder.withAdListener(new EmptyAdCallback());

            AdLoader adLoader = builder.build();
            AbstractAdRequestBuilder adRequestBuilder = new AdRequest.Builder();
            AdRequestData adRequest = new AdRequestData(adRequestBuilder.requestDataBuilder);
            Context context = adLoader.context;
            FlagRegistry.initialize(context);
            // The load goes to the SDK's LITE executor only when both threading flags are true;
            // otherwise loadAd is called directly on this thread, and a RemoteException is logged
            // and swallowed so onCreate continues.
            if (((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue()).booleanValue() && ((Boolean) ClientSettings.INSTANCE
                    .flags
                    .get(FlagRegistry.LOAD_AD_ON_EXECUTOR)).booleanValue()) {
                AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, adRequest));
            } else {
                try {
                    adLoader.loader.loadAd(AdRequestParcelFactory.create(context, adRequest));
                } catch (RemoteException e) {
                    AdsLog.error("Failed to load ad.", e);
                }
            }
        }

        // Each tile listener follows the same order: update the counter, queue a
        // DeferredRequestTask on the thread pool with this screen name, a label, the current time
        // in milliseconds and a tag, then start the target screen. A failure while queuing the
        // task is printed and navigation still happens.
        mainNumLocLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;

                if (clickCount == 4 && !prefs.getBoolean("adfree", false)) {
                }
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Number Locator", String.valueOf(System.currentTimeMillis()), "NumberLocator_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent i = new Intent(MenuActivity2.this, MainActivity2.class);
                // The number locator screen is always opened with "isLoaded" set to false.
                i.putExtra("isLoaded", false);
                startActivity(i);
            }
        });

        quoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;

                if (clickCount == 4 && !prefs.getBoolean("adfree", false)) {
                }
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Your Quote", String.valueOf(System.currentTimeMillis()), "YourQuote_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent i = new Intent(MenuActivity2.this, YourQuote.class);
                // Tells YourQuote it was opened from the menu.
                i.putExtra("from", "MenuActivity");
                startActivity(i);
            }
        });


        pincodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;

                if (clickCount == 4 && !prefs.getBoolean("adfree", false)) {
                }
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Pincode Finder", String.valueOf(System.currentTimeMillis()), "PincodeFinder_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent i = new Intent(MenuActivity2.this, PincodeSearch.class);
                startActivity(i);
            }
        });

        currencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;

                if (clickCount == 4 && !prefs.getBoolean("adfree", false)) {
                }
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Currency Converter", String.valueOf(System.currentTimeMillis()), "CurrencyConverter_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent i = new Intent(MenuActivity2.this, CurrencyConverter.class);
                startActivity(i);
            }
        });


        // The saved quotes tile does not update clickCount.
        savedQuotesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Saved Quotes", String.valueOf(System.currentTimeMillis()), "SavedQuotes_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent savedQuotes = new Intent(MenuActivity2.this, SavedQuotesList.class);
                startActivity(savedQuotes);
            }
        });

        // Routing summary. With get_address true, countries in the live-entry list go to
        // LiveLocationUS and all others go to LiveLocation. With get_address false, countries in
        // the live in-app list or the subscription-cities list reach LiveLocationUS only if they
        // are also in the live-entry list. Countries in neither list go to LiveLocation.
        liveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickCount++;

                if (clickCount == 4 && !prefs.getBoolean("adfree", false)) {
                }
                // get_address is read from preferences at tap time, so a value written by another
                // screen takes effect without recreating this activity.
                if(prefs.getBoolean(getAddressKey, false)){

                    // Membership is tested with contains on the live-entry list. For example,
                    // countryCode "US" in that list opens LiveLocationUS; any other code opens
                    // LiveLocation.
                    if(appConditions!=null && appConditions.getLiveEntry()!=null && appConditions.getLiveEntry().contains(countryCode)) {
                        try {
                            new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Intent i = new Intent(MenuActivity2.this, LiveLocationUS.class);
                        startActivity(i);
                    }else{
                        try {
                            new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Intent i = new Intent(MenuActivity2.this, LiveLocation.class);
                        startActivity(i);
                    }

                }else {

                    // This check reads "countrycode" from preferences at tap time, while the
                    // live-entry checks below use the countryCode cached in onCreate.
                    if (appConditions != null && appConditions.getLiveInapp() != null && appConditions.getLiveInapp().contains(prefs.getString("countrycode", "NA"))) {

                        if (!prefs.getBoolean(getAddressKey, false)) {

                            // For example, with get_address false, "US" in the live in-app list
                            // but not in the live-entry list, this tap only increments clickCount;
                            // no task is queued and no screen starts.
                            if(appConditions!=null && appConditions.getLiveEntry()!=null && appConditions.getLiveEntry().contains(countryCode)){
                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocationUS.class);
                                startActivity(i);
                            }

                        }else{

                            if(appConditions!=null && appConditions.getLiveEntry()!=null && appConditions.getLiveEntry().contains(countryCode)){
                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocationUS.class);
                                startActivity(i);
                            }else{
                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocation.class);
                                startActivity(i);
                            }
                        }

                        } else if(appConditions!=null && appConditions.getOnlySubsCities()!=null && appConditions.getOnlySubsCities().contains(prefs.getString("countrycode", "NA"))){

                        if (!prefs.getBoolean(getAddressKey, false)) {

                            if(appConditions!=null && appConditions.getLiveEntry()!=null && appConditions.getLiveEntry().contains(countryCode)){

                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocationUS.class);
                                startActivity(i);
                            }

                        }else {

                            if(appConditions!=null && appConditions.getLiveEntry()!=null && appConditions.getLiveEntry().contains(countryCode)){

                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocationUS.class);
                                startActivity(i);
                            }else {
                                try {
                                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                Intent i = new Intent(MenuActivity2.this, LiveLocation.class);
                                startActivity(i);
                            }
                        }
                    } else {

                        // Countries in neither list, or the case where appConditions is null,
                        // always open the standard LiveLocation screen.
                        try {
                            new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "LiveLocation", String.valueOf(System.currentTimeMillis()), "LiveLocation_MEA2_NL");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        Intent i = new Intent(MenuActivity2.this, LiveLocation.class);
                        startActivity(i);
                    }
                }
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "Rate App", String.valueOf(System.currentTimeMillis()), "RateApp_MEA2_NL");
                }catch(Exception e){}
                try {
                    // Opens the store app through the market scheme first. If no app handles it,
                    // startActivity throws, and the catch opens the same listing over https
                    // instead.
                    Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=real.caller.mobile.number.locator.tracker.mobihome"));
                    startActivity(rateApp);
                }catch(Exception e) {
                    Intent rateApp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=real.caller.mobile.number.locator.tracker.mobihome"));
                    // NEW_TASK is set on the browser fallback so that intent starts in its own
                    // task.
                    rateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateApp);
                }
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new DeferredRequestTask(MenuActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity2", "ShareApp", String.valueOf(System.currentTimeMillis()), "ShareApp_MEA2_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Plain-text share of the app name and its store listing URL, offered through a
                // chooser titled "Share".
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareText = "Number Locator" + "\n\n" + "https://play.google.com/store/apps/details?id=real.caller.mobile.number.locator.tracker.mobihome";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });

        if(!prefs.getBoolean("adfree", false)) {
        }
        try{
            // Queued once per onCreate on the shared thread pool; any exception from starting it
            // is printed and the menu still works.
            new FetchObjectIdTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner, non-static task, so it keeps a reference to this activity while it runs. In the
     * background it sends the stored "objectId" ("NA" when absent) to
     * NumberLocatorApi.updatePostbackVersion. It has no UI callback, and errors are only printed.
     */
    public final class FetchObjectIdTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                NumberLocatorApi apiManager = new NumberLocatorApi(MenuActivity2.this);
                apiManager.updatePostbackVersion(prefs.getString("objectId", "NA"));

            } catch (Exception e) {

                try {
                    e.printStackTrace();
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Finishes the menu only for request code 2 with result 1. The discount screen is started with
     * request code 1, so its result never triggers this.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == 1)
            finish();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home/up item closes the menu; the superclass result is still returned for
        // every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inflates the main menu. The privacy policy item always opens DisplayPData. The privacy
     * settings item gets its listener only when the "isPrivacyOptionsRequired" preference is true,
     * and is made visible only when the stored status is also 3.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        MenuItem privacyPolicyItem = menu.findItem(R.id.privacypolicy);

        privacyPolicyItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                Intent localIntent = new Intent(MenuActivity2.this, DisplayPData.class);
                startActivity(localIntent);
                return false;
            }
        });

        if(prefs != null && prefs.getBoolean("isPrivacyOptionsRequired", false)) {

            MenuItem privacySettingsItem = menu.findItem(R.id.privacysettings);

            // consentManager is assigned in onCreate, which always runs before the options menu is
            // created.
            if (consentManager.config.getPrivacyOptionsRequirementStatus() == 3) {
                privacySettingsItem.setVisible(true);
            }

            privacySettingsItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Runs the consent SDK's privacy options display steps directly.
                    // checkMainThread requires the main thread, which menu clicks already run on.
                    // Every path returns false, so the click is not marked as handled.
                    MenuActivity2 activity = MenuActivity2.this;
                    FormLoadSuccessListener dismissedListener = new FormLoadSuccessListener();
                    ConsentFormManager formManager = ConsentSdkComponent.getInstance(activity).getConsentFormManager();
                    MainThreadUtils.checkMainThread();
                    ConsentInformation consentInfo = ConsentSdkComponent.getInstance(activity).getConsentInformation();
                    // With no consent information available, an error runnable is posted to the
                    // main handler and no form is shown.
                    if (consentInfo == null) {
                        MainThreadUtils.mainHandler.post(new ConsentInformationMissingErrorRunnable());
                    } else if (consentInfo.consentFormManager.formTemplate.get() != null || consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
                        if (consentInfo.getPrivacyOptionsRequirementStatus() == 2) {
                            // Status 2 delegates display to PrivacyFormRunnable on the main
                            // handler instead of using the cached form.
                            MainThreadUtils.mainHandler.post(new PrivacyFormRunnable(dismissedListener));
                        } else {
                            ConsentForm privacyForm = (ConsentForm) formManager.privacyOptionsForm.get();
                            if (privacyForm == null) {
                                MainThreadUtils.mainHandler.post(new PrivacyOptionsFormMissingErrorRunnable());
                            } else {
                                // Shows the cached form, then queues a
                                // PrivacyOptionsFormReloadTask on the form manager's executor.
                                privacyForm.show(activity, dismissedListener);
                                formManager.executor.execute(new PrivacyOptionsFormReloadTask(5, formManager));
                            }
                        }
                    } else {
                        // The unavailable error is posted before any retry, so this tap shows no
                        // form even when a retry starts.
                        MainThreadUtils.mainHandler.post(new PrivacyOptionsFormUnavailableErrorRunnable());
                        if (consentInfo.hasConsentInfoUpdateBeenCalled()) {
                            boolean retryInProgress;
                            // The in-progress flag is read under retryRequestLock so this check
                            // agrees with writes made by the retry listeners.
                            synchronized (consentInfo.retryRequestLock) {
                                retryInProgress = consentInfo.retryRequestInProgress;
                            }
                            if (!retryInProgress) {
                                // Retry the consent info update before showing the form
                                consentInfo.setRetryRequestInProgress(true);
                                ConsentInfoUpdater requester = consentInfo.consentInfoUpdater;
                                ConsentRequestParameters requestParameters = consentInfo.requestParameters;
                                RetryConsentInfoUpdateSuccessListener successListener = new RetryConsentInfoUpdateSuccessListener(consentInfo);
                                RetryConsentInfoUpdateFailureListener failureListener = new RetryConsentInfoUpdateFailureListener(consentInfo);
                                ConsentInfoUpdateTask requestTask = new ConsentInfoUpdateTask(requester, activity, requestParameters, successListener, failureListener);
                                // The update runs on the updater's executor with retry listeners
                                // bound to consentInfo, and the early return skips the warning
                                // log.
                                requester.executor.execute(requestTask);
                                return false;
                            }
                        }
                        // Reached when no consent info update has happened yet or a retry is
                        // already running; both flags are logged.
                        Log.w("UserMessagingPlatform",
                                "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.hasConsentInfoUpdateBeenCalled()
                                + ", retryRequestIsInProgress=" + consentInfo.isRetryRequestInProgress());
                    }
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final void onDestroy() {
        // The native ad is released before super.onDestroy while the activity is still valid.
        if(adHolder!=null){
            adHolder.destroy();
        }
        super.onDestroy();
    }

    /**
     * Decides whether to open the in-app discount screen. Each step of the chain must pass: the
     * country is in the live in-app list, get_address is false, the discount is enabled, the
     * country is in the live-entry list, its discount flag is true, a non-empty offer product id
     * exists, and both counts reach their limits. Any exception thrown in the chain is printed and
     * no offer is shown.
     */
    public final void showDiscountOffer() {
        try
        {
            searchCount = prefs.getInt("searchCount", ZERO_VALUE);
            // The preference key is "livelCount", spelled as stored.
            liveCount = prefs.getInt("livelCount", ZERO_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (appConditions != null && appConditions.getLiveInapp() != null && appConditions.getLiveInapp().contains(countryCode)) {
                if(!prefs.getBoolean(getAddressKey, false)) {
                    try {
                        if (appConditions.getInappDiscount() != null && appConditions.getInappDiscount().isEnabled()) {
                            if (appConditions.getLiveEntry() != null && appConditions.getLiveEntry().contains(countryCode)) {
                                // The discount flag is taken at the same index as the country in
                                // the live in-app list. For example, a list of "IN","US" with
                                // countryCode "US" reads index 1; a shorter flag list throws,
                                // which is caught below and means no offer.
                                if (appConditions.getLiveInappDiscount().get(appConditions.getLiveInapp().indexOf(countryCode))) {
                                    // For example, a display count of 3 with searchCount 2 fails
                                    // this check; searchCount 3 with liveCount 1 passes.
                                    if (appConditions.getInappDiscount().getDetails() != null && appConditions.getInappDiscount().getDetails().getProductIdOffer() != null && appConditions.getInappDiscount().getDetails().getProductIdOffer().length() > 0 && searchCount >= appConditions.getInappDiscount().getDisplayCountMea2() && liveCount >= 1) {
                                        // The product id is stored even if the dialog flags below
                                        // then stop the screen from opening.
                                        offerProductId = appConditions.getInappDiscount().getDetails().getProductIdOffer();
                                        // The "displaydialog" preference defaults to true, so the
                                        // offer is allowed until that key is written as false.
                                        if (prefs.getBoolean("displaydialog", true)) {
                                            // Returns early when the remote config disables the
                                            // discount dialog for this menu.
                                            if (!(appConditions.getInappDiscount().isDiscountDialogMea2())) {
                                                return;
                                            }

                                            try {
                                                progressDialog.dismiss();
                                            } catch (Exception inner) {
                                                try {
                                                    inner.printStackTrace();
                                                } catch (Exception t) {
                                                    t.printStackTrace();
                                                }
                                            }
                                            // The discount screen opens only when
                                            // displayDiscountOnMenu is true, after the progress
                                            // dialog has been dismissed.
                                            if(appConditions.getInappDiscount().isDisplayDiscountOnMenu()) {
                                                Intent i = new Intent(MenuActivity2.this, InAppDiscountActivity.class);
                                                i.putExtra("productid_offer", offerProductId);
                                                i.putExtra("replace", "GetAddress");
                                                i.putExtra("fromActivity", "MenuActivity2");
                                                // Request code 1, distinct from the code 2 that
                                                // onActivityResult checks before finishing.
                                                startActivityForResult(i, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showDiscountOffer runs before super.onResume on every resume, including the return from the
     * discount screen, so the offer is re-evaluated each time against current preference values.
     */
    @Override
    public final void onResume() {

        try{
            showDiscountOffer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }
}
