/*
 * Shows the pro upgrade screen and runs its Play Billing purchase. onCreate reads preferences and
 * cached remote config, builds the billing client with this activity as purchase listener, starts
 * its connection, loads an interstitial when opened from MainActivity with an ad1 extra, and wires
 * the close, policy, unsubscribe, restore and buy controls. The buy handler logs the chosen plan
 * through LicenseTask and launches the billing flow. onPurchasesUpdated then sets the premium
 * preference flags, reports the purchase and acknowledges it. billingResult, selectedProduct,
 * offerToken and productDetailsList must be filled before buying can start, and onDestroy ends the
 * billing connection.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class UpgradePro extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public Typeface tfProximaNovaBold;
    public ProgressDialog progressDialog;
    public BillingClientImpl billingClient;
    /**
     * Serves both as the Play product id that a purchase and the selected product must match and
     * as the preference key marking pro as owned; GrantProRunnable and onPurchasesUpdated both
     * write that key.
     */
    public final String proProductId = "upgrade_pro";
    /**
     * The constructor sets upgrade-pro-3, and onCreate chooses again from the monthly extra.
     */
    public String skuId;
    public SharedPreferences prefs;
    public ImageView imgClose;
    public TextView bottomText1;
    public android.widget.TextView txtPolicy, restoreTxt, txtUnscribe;
    public Button buttonBuy;
    /**
     * Starts at 0.3 and is replaced in onCreate by the remote-config value for the stored country
     * code when that country is listed.
     */
    public double price = 0.3;
    public NumberLocatorApi licenseApi;
    public RemoteConfig appConfig;
    public String priceString = null;
    public String fullPriceString = null;

    public String currencyCode = null;

    public String planId = null;

    public String productTitle = null;

    public String trialPeriod = null;

    public String introPrice = null;

    /**
     * Raw list whose items are cast to ProductDetails.PricingPhase in the buy handler; with two or
     * more items, index 0 supplies the trial period and index 1 the recurring price.
     */
    public ArrayList productDetailsList;
    public FirebaseAnalytics mFirebaseAnalytics;
    public static final int defaultFlag;

    /**
     * Seeds the logging fields; orderId and purchaseToken read NA until a successful purchase
     * overwrites them in onPurchasesUpdated.
     */
    public UpgradePro() {
        this.skuId = "upgrade-pro-3";
        this.priceString = null;
        this.fullPriceString = null;
        this.currencyCode = null;
        this.planId = null;
        this.productTitle = null;
        this.trialPeriod = null;
        this.introPrice = null;
        this.orderId = "NA";
        this.purchaseToken = "NA";
    }

    public List<ProductDetails> skuDetailsList;

    /**
     * Result kept from the billing setup; the buy handler acts only when it is non-null and has
     * response code 0 (OK).
     */
    public BillingResult billingResult;
    /**
     * Offer token passed to the billing flow; an empty value makes the buy handler throw instead
     * of launching.
     */
    public String offerToken;

    static {
        defaultFlag = 0;
    }

    public String orderId;
    public long purchaseTime;
    public String purchaseToken;
    public int purchaseState;

    /**
     * Interstitial shown on close or back when the screen came from MainActivity with the ad1
     * extra; InterstitialLoadCallback receives this activity when the ad is requested.
     */
    public InterstitialAdImpl mInterstitialAd;



    @Override
    @SuppressLint({"MissingPermission"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pro);

        // Apply window insets to the root view on API 35+
        if (Build.VERSION.SDK_INT >= 35) {
            View mainView = findViewById(R.id.activity_upgrade_pro_root);
            UpgradeInsetsListener insetsListener = new UpgradeInsetsListener(mainView);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
            try {
                Window window = getWindow();
                View decorView = window.getDecorView();
                WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(true);

            } catch (Exception e) {

            }
        }


        this.tfProximaNovaBold = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        new Gson();
        this.licenseApi = new NumberLocatorApi(this);

        // A true monthly boolean extra selects upgrade-pro-2; a missing or false extra keeps
        // upgrade-pro-3.
        if (getIntent().hasExtra("monthly") && getIntent().getBooleanExtra("monthly", false)) {
            skuId = "upgrade-pro-2";
        } else {
            skuId = "upgrade-pro-3";
        }

        try {
            this.prefs.getString("playreferrer", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If this cached config is null, the price lookup below throws, the exception is caught,
        // and price stays 0.3.
        appConfig = licenseApi.getCachedAppConditions();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        try {
            // The index of the stored countrycode in the cities list picks the matching entry of
            // the values list. For example, a code found at index 1 takes value entry 1. An
            // unlisted country keeps the default, and a shorter values list or a non-Double entry
            // throws and is caught.
            if (appConfig.getPrTrailCities() != null) {
                if (appConfig.getPrTrailCities().contains(prefs.getString("countrycode", "NA"))) {
                    this.price = (Double) appConfig.getPrTrailValue().get(appConfig.getPrTrailCities().indexOf(prefs.getString("countrycode", "NA")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only opens from MainActivity count as an upgrade display: the shown flag is set and
        // upgradesplashcount rises by one, for example 2 to 3. Without an activityname extra,
        // getStringExtra returns null, the call throws, and the catch skips both writes.
        try {
            if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                prefs.edit().putBoolean("isUpgradeShown", true).commit();
                prefs.edit().putInt("upgradesplashcount", prefs.getInt("upgradesplashcount", 0) + 1).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgClose = findViewById(R.id.close);
        bottomText1 = findViewById(R.id.bottomtxt1);
        TextView txtBottom2 = findViewById(R.id.bottomtxt2);
        txtPolicy = findViewById(R.id.policy);
        restoreTxt = findViewById(R.id.restoretxt);
        txtUnscribe = findViewById(R.id.unsubscibe);

        buttonBuy = findViewById(R.id.button);
        buttonBuy.setTypeface(this.tfProximaNovaBold);

        // Keeps the close icon drawn above any overlapping views in the layout.
        imgClose.bringToFront();

        // ActivateTask shows this dialog while subscription details are sent; it is not
        // cancellable, so the user waits for the send to end.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The connection listener gets the fixed upgrade_pro id, not skuId.
        String upradeprice = this.proProductId;


        // Setting the builder's listener to this activity routes purchase results to
        // onPurchasesUpdated; the connection listener receives the activity and the product id.
        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.pendingPurchasesParams = new PendingPurchasesParams(0);
        builder.d = true;
        builder.listener = this;
        billingClient = builder.build();
        billingClient.startConnection(new UpgradeProBillingConnectionListener(this, upradeprice));


        try {
            // The interstitial is requested only for opens from MainActivity that carry an ad1
            // extra, the same conditions the close and back handlers check before showing it. Any
            // failure, including a missing activityname, just skips the ad.
            if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity") && getIntent().hasExtra("ad1")) {
                InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);

                AdRequest.Builder builder2 = new AdRequest.Builder();
                InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(builder2), loadCallback);
            }
        } catch (Exception e) {

        }

        // Close from MainActivity shows the interstitial if it is loaded, and the screen stays
        // open. Otherwise MenuActivity2 starts with isLoaded copied from the ad1 boolean (false
        // when absent), and this screen finishes. Any other caller, or a missing activityname,
        // just finishes.
        imgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                        try {
                            if (mInterstitialAd != null && getIntent().hasExtra("ad1")) {
                                mInterstitialAd.show(UpgradePro.this);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Intent mainIntent = new Intent(UpgradePro.this, MenuActivity2.class);
                        if (getIntent().hasExtra("ad1")) {
                            if (getIntent().getBooleanExtra("ad1", false)) {
                                mainIntent.putExtra("isLoaded", true);
                            } else {
                                mainIntent.putExtra("isLoaded", false);
                            }
                        } else {
                            mainIntent.putExtra("isLoaded", false);
                        }
                        startActivity(mainIntent);
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                finish();
            }
        });


        txtPolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(UpgradePro.this, DisplayPData.class);
                startActivity(intent);
            }
        });

        // Opens the Play subscription help page in a browser; if no app handles the view intent,
        // the exception becomes a No browser found toast.
        txtUnscribe.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent naviIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481"));
                naviIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    startActivity(naviIntent);
                } catch (Exception e) {
                    Toast.makeText(UpgradePro.this, "No browser found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Restore decides only from the stored premium flags; RestoreClickListener holds the
        // logic.
        restoreTxt.setOnClickListener(new RestoreClickListener(this));

        // Buy proceeds only when the billing client exists, the stored setup result is OK (code
        // 0), a product is selected and its id equals upgrade_pro; in any other state the tap does
        // nothing.
        buttonBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (UpgradePro.this.billingClient != null) {
                    BillingResult result = UpgradePro.this.billingResult;
                    if (result != null && result.responseCode == 0) {

                        if (UpgradePro.this.selectedProduct != null) {
                            String productIdentifier = UpgradePro.this.selectedProduct.productId;
                            String productPrice = null, productCurrencyCode = null;
                            String productTitle = null, productTrialPeriod = null, productIntroPrice = null;
                            String fullProductPriceMicros = null;

                            // Pricing phases are read by position. With two or more, phase 1 gives
                            // the recurring price, currency, formatted price and billing period,
                            // and phase 0 gives the trial period and the full-price figure. Micros
                            // are divided by one million, so 4990000 becomes 4.99. With exactly
                            // one phase, both figures come from it and trialPeriod becomes NA;
                            // with none, every value stays null.
                            if (productDetailsList != null && productDetailsList.size() >= 2) {
                                productPrice = String.valueOf(((ProductDetails.PricingPhase) productDetailsList.get(1)).priceAmountMicros / 1000000.0);
                                productCurrencyCode = ((ProductDetails.PricingPhase) productDetailsList.get(1)).priceCurrencyCode;
                                productTitle = ((ProductDetails.PricingPhase) productDetailsList.get(1)).formattedPrice;
                                productTrialPeriod = ((ProductDetails.PricingPhase) productDetailsList.get(0)).billingPeriod;
                                productIntroPrice = ((ProductDetails.PricingPhase) productDetailsList.get(1)).billingPeriod;
                                fullProductPriceMicros = String.valueOf(((ProductDetails.PricingPhase) productDetailsList.get(0)).priceAmountMicros / 1000000.0);
                            } else if (productDetailsList != null && productDetailsList.size() == 1) {
                                productPrice = String.valueOf(((ProductDetails.PricingPhase) productDetailsList.get(0)).priceAmountMicros / 1000000.0);
                                productCurrencyCode = ((ProductDetails.PricingPhase) productDetailsList.get(0)).priceCurrencyCode;
                                productTitle = ((ProductDetails.PricingPhase) productDetailsList.get(0)).formattedPrice;
                                productTrialPeriod = "NA";
                                fullProductPriceMicros = String.valueOf(((ProductDetails.PricingPhase) productDetailsList.get(0)).priceAmountMicros / 1000000.0);
                                productIntroPrice = ((ProductDetails.PricingPhase) productDetailsList.get(0)).billingPeriod;
                            }
                            if (UpgradePro.this.proProductId.equals(productIdentifier)) {
                                UpgradePro.this.priceString = productPrice;
                                UpgradePro.this.currencyCode = productCurrencyCode;
                                UpgradePro pro = UpgradePro.this;
                                // planId takes the product title and productTitle the product
                                // description, and LicenseTask passes them on in that order.
                                pro.planId = pro.selectedProduct.title;
                                UpgradePro.this.productTitle = pro.selectedProduct.description;
                                UpgradePro.this.trialPeriod = productTrialPeriod;
                                UpgradePro.this.introPrice = productIntroPrice;
                                UpgradePro.this.fullPriceString = fullProductPriceMicros;
                                // Logging runs on the thread pool without being awaited. Its array
                                // order must match the indexes LicenseTask reads, with "186"
                                // parsed as an Integer at index 4.
                                UpgradePro.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            new LicenseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{UpgradePro.this.fullPriceString, UpgradePro.this.currencyCode, UpgradePro.this.planId, UpgradePro.this.productTitle, "186", UpgradePro.this.trialPeriod, UpgradePro.this.introPrice, UpgradePro.this.priceString});
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                                productParamsBuilder.setProductDetails(UpgradePro.this.selectedProduct);
                                String otken;
                                otken = UpgradePro.this.offerToken;
                                String offerToken = otken;
                                // An empty token throws out of the click handler, so a purchase
                                // can only start after offerToken has been set.
                                if (TextUtils.isEmpty(offerToken)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productParamsBuilder.offerToken = offerToken;
                                // Exactly one product with its offer goes into the flow, and the
                                // outcome comes back through onPurchasesUpdated.
                                ImmutableList list = ImmutableList.of(productParamsBuilder.build());
                                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                                flowBuilder.setProductDetailsParamsList(list);
                                billingClient.launchBillingFlow(UpgradePro.this, flowBuilder.build());
                            }
                        }
                    }
                }
            }
        });


    }

    public ProductDetails selectedProduct;

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    try {
                        List<String> prods = purchase.getProducts();
                        // Purchases with no products are skipped; an exception here is printed,
                        // and processing continues with the same purchase.
                        if (prods.size() == 0) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<String> prods = purchase.getProducts();
                if (prods.get(0) != null && prods.get(0).equalsIgnoreCase(proProductId) && purchase.getPurchaseState() == 1) {
                    // These five flags form the premium state that the restore button checks.
                    PrefUtils.putBooleanPref(prefs, proProductId, true);
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                    PrefUtils.putBooleanPref(prefs, "get_address", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);

                    // Keeps the latest purchase's order id, token, time and state in fields; a
                    // failure here is only printed, and the grant above still stands.
                    try {
                        orderId = purchase.getOrderId();
                        purchaseToken = purchase.getPurchaseToken();
                        purchaseTime = purchase.getPurchaseTime();
                        purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    runOnUiThread(new PurchaseAnalyticsTask(this, purchase));

                    // Acknowledgment is requested only for purchases not yet acknowledged, and its
                    // reply goes to onAcknowledgePurchaseResponse. A null token throws before the
                    // request is made.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams();
                        acknowledgeParams.purchaseToken = purchaseToken;
                        billingClient.acknowledgePurchase(acknowledgeParams, this);

                    }


                } else {
                    purchase.getPurchaseState();
                }
            }
        } else if (billingResult.responseCode != 1 && billingResult.responseCode == 7) {
            if (!prefs.getBoolean(proProductId, false)) {
                runOnUiThread(new GrantProRunnable(this));
            }
        }
    }

    /**
     * Acknowledgment callback; it ignores the result, so a failed acknowledgment is neither
     * retried nor reported.
     */
    @Override
    public void onAcknowledgePurchaseResponse() {
    }


    /**
     * Back mirrors the close button. From MainActivity it shows a loaded interstitial and stays,
     * or starts MenuActivity2 with isLoaded taken from ad1 and then performs the normal back.
     * Every other case performs the normal back.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                try {
                    if (mInterstitialAd != null && getIntent().hasExtra("ad1")) {
                        mInterstitialAd.show(UpgradePro.this);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Intent mainIntent = new Intent(UpgradePro.this, MenuActivity2.class);
                if (getIntent().hasExtra("ad1")) {
                    if (getIntent().getBooleanExtra("ad1", false)) {
                        mainIntent.putExtra("isLoaded", true);
                    } else {
                        mainIntent.putExtra("isLoaded", false);
                    }
                } else {
                    mainIntent.putExtra("isLoaded", false);
                }
                startActivity(mainIntent);
                super.onBackPressed();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Ends the billing connection made in onCreate, then shuts down the EventRouter executor;
        // a primaryListener that is not an ExecutorService throws, and the exception is ignored.
        super.onDestroy();
        BillingClientImpl client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
        try {
            EventRouter eventRouter = EventRouter.getInstance(this.getApplicationContext());
            // Stop the event router's background executor
            try {
                ((ExecutorService) eventRouter.primaryListener).shutdown();
            } catch (Exception e) {

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends the plan details chosen at buy time to NumberLocatorApi.logTrialClick on a background
     * thread. Arguments are positional: index 4 is parsed as an Integer and index 7 as a Double. A
     * null or non-numeric price makes parsing throw, the exception is only printed, and nothing is
     * logged.
     */
    public final class LicenseTask extends AsyncTask<String, Void, Void> {
        public LicenseTask() {
        }

        public Void doInBackground(String... args) {
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro.this);
                api.logTrialClick(proProductId, args[0], args[1], args[2], args[3], Integer.valueOf(args[4]), args[5], args[6], Double.valueOf(Double.valueOf(args[7]).doubleValue()), getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Sends subscription details through NumberLocatorApi.sendSubscriptionDetails behind the
     * progress dialog, then restarts MainActivity in a cleared task. It needs twelve string
     * arguments. Index 0 is the price, falling back to 0.0 if unparsable. Indexes 5 and 10 are
     * integers, index 9 is a long, and index 11 is passed second to the API call.
     */
    public final class ActivateTask extends AsyncTask<String, Void, Void> {
        public ActivateTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Void doInBackground(String... args) {
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro.this);
                double priceValue;
                try {
                    priceValue = Double.valueOf(args[0]).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    priceValue = 0.0d;
                }
                // Any other parse failure, or a throwing API call, is printed and skipped;
                // onPostExecute still dismisses the dialog and opens MainActivity.
                api.sendSubscriptionDetails(proProductId, args[11], args[1], args[2], args[3], args[4], Integer.valueOf(args[5]), args[6], args[7], priceValue, args[8], Long.valueOf(Long.valueOf(args[9]).longValue()), Integer.valueOf(Integer.valueOf(args[10]).intValue()), getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // MainActivity starts whether or not the send succeeded, and the cleared task removes
            // this screen from the back stack.
            Intent mainIntent = new Intent(UpgradePro.this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
        }
    }
}
