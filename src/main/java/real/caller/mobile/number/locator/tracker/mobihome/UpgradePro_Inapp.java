/*
 * Presents a one-time purchase screen for premium features, built around a Play Billing client, an
 * optional interstitial ad and several navigation links. onCreate builds the billing client with
 * this activity as its purchase listener and starts the connection. The purchase button launches a
 * billing flow for the loaded product details, and onPurchasesUpdated then stores a set of premium
 * flags in the default SharedPreferences and requests acknowledgement. The restore link checks
 * those same flags, and GrantPremiumRunnable writes them when Play reports the item already owned.
 * Most exits restart MainActivity as a fresh task; the close and back paths from MainActivity go
 * to MenuActivity2 or show the ad first.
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
import android.preference.PreferenceManager;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Acts as its own purchase listener and acknowledgement listener, so billing callbacks arrive here
 * and share this activity's fields with the click handlers and inner tasks.
 */
public class UpgradePro_Inapp extends AppCompatActivity implements PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {

    /**
     * Both product ids double as SharedPreferences keys, and they are compared case-insensitively
     * against the first product id of each purchase.
     */
    public final String upgradeProSku = "upgrade_pro";
    public final String unlockPremiumSku = "unlock_premium";
    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences prefs;
    public long purchaseTime;
    public int purchaseState;
    public TextView bottomTextInapp;
    public android.widget.TextView unsubscribeText, restoreText, policyText;
    public Button subscribeButton;
    public Button purchaseButton;
    public ImageView closeButton;
    public String price = null;
    public String currencyCode = null;
    public String title = null;
    public String description = null;
    public View bottomDividerView;
    public Typeface typeface;
    public FirebaseAnalytics analytics;
    public ProgressDialog progressDialog;
    public InterstitialAdImpl interstitialAd;
    /**
     * These hold "NA" until a purchase callback copies the real order id and token in.
     */
    public String orderId = "NA", purchaseToken = "NA";
    public BillingClientImpl billingClient;
    public List<ProductDetails> skuDetailsList;
    /**
     * The purchase click handler reads billingResult and skuDetails; it does nothing until both
     * are non-null and billingResult's code is 0.
     */
    public BillingResult billingResult;
    public ProductDetails skuDetails;

    /**
     * Walks every delivered purchase and grants premium when its first product is either known id
     * and the purchase is completed. Both ids unlock the same five flags; they differ only in
     * which runnable is posted afterwards.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        final int responseCode = billingResult.responseCode;
        // Code 0 is the billing library's OK result; a null list with OK is treated like any other
        // non-OK, non-7 result and ignored.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    try {
                        purchase.getProducts();
                        // A purchase with no products is skipped, because the checks below read
                        // product 0.
                        if (purchase.getProducts().size() == 0) {
                            continue;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                purchase.getProducts();
                // Purchase state 1 is PURCHASED, so pending purchases fall through without
                // granting anything.
                if (purchase.getProducts().get(0) != null && purchase.getProducts().get(0).equalsIgnoreCase(upgradeProSku) && purchase.getPurchaseState() == 1) {
                    // All five flags are written regardless of which product was bought; the
                    // restore link later treats any of four of these flags as proof of a purchase.
                    PrefUtils.putBooleanPref(prefs, upgradeProSku, true);
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                    PrefUtils.putBooleanPref(prefs, "get_address", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);
                    // Copying into fields lets later tasks report the order; on failure the fields
                    // keep their previous values, "NA" at first.
                    try {
                        this.orderId = purchase.getOrderId();
                        this.purchaseToken = purchase.getPurchaseToken();
                        this.purchaseTime = purchase.getPurchaseTime();
                        this.purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    runOnUiThread(new ProductTaskRunner(this));

                    // Play expects each purchase to be acknowledged, and this requests it only
                    // while the purchase is still unacknowledged, so a repeated delivery doesn't
                    // acknowledge twice.
                    if (!purchase.isAcknowledged()) {
                        final String token = purchase.getPurchaseToken();
                        if (token == null) {
                            // This throw sits outside any try, so a missing token escapes
                            // onPurchasesUpdated after the flags have already been stored.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.purchaseToken = token;
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, UpgradePro_Inapp.this);
                    }
                }
                purchase.getProducts();
                // Product id checks are independent; a purchase whose first product is upgrade_pro
                // fails this test and reaches the else branch, which only reads the state.
                if (purchase.getProducts().get(0) != null && purchase.getProducts().get(0).equalsIgnoreCase(unlockPremiumSku)
                        && purchase.getPurchaseState() == 1) {

                    PrefUtils.putBooleanPref(prefs, upgradeProSku, true);
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                    PrefUtils.putBooleanPref(prefs, "get_address", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);
                    try {
                        this.orderId = purchase.getOrderId();
                        this.purchaseToken = purchase.getPurchaseToken();
                        this.purchaseTime = purchase.getPurchaseTime();
                        this.purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                    // Same grant as above, but the follow-up work goes to AddressEventRunnable
                    // instead of ProductTaskRunner.
                    runOnUiThread(new AddressEventRunnable(this));
                    if (!purchase.isAcknowledged()) {
                        final String token = purchase.getPurchaseToken();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                        acknowledgePurchaseParams.purchaseToken = token;
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, UpgradePro_Inapp.this);

                    }
                } else {
                    purchase.getPurchaseState();
                }
            }

        } else if (responseCode == 7) {
            // Item already owned: grant premium if not yet stored
            if (!prefs.getBoolean(upgradeProSku, false)) {
                // Only runs when the upgrade_pro flag is still false, so an install that already
                // stored it does not rewrite prefs and restart MainActivity again.
                runOnUiThread(new UpgradePro_Inapp.GrantPremiumRunnable(this));
            }
        }
    }

    /**
     * The acknowledgement outcome is not acted on; entitlement was stored before acknowledgement
     * was requested.
     */
    @Override
    public final void onAcknowledgePurchaseResponse() {
    }

    /**
     * Back from the MainActivity entry path either shows the loaded interstitial or opens
     * MenuActivity2; any other origin just pops this screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            final Intent receivedIntent = getIntent();
            // A missing "activityname" extra makes this throw, which the outer catch absorbs, so
            // the plain super.onBackPressed at the end still runs.
            if (receivedIntent.getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                try {
                    // Showing the ad returns without leaving, so this screen stays on the stack
                    // behind the ad.
                    if (this.interstitialAd != null && getIntent().hasExtra("ad1")) {
                        interstitialAd.show(UpgradePro_Inapp.this);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Intent msgIntent = new Intent(UpgradePro_Inapp.this, MenuActivity2.class);
                // "isLoaded" is true only when "ad1" is present and true; an absent extra or a
                // false one both give false.
                if (getIntent().hasExtra("ad1") && getIntent().getBooleanExtra("ad1", false)) {
                    msgIntent.putExtra("isLoaded", true);
                } else {
                    msgIntent.putExtra("isLoaded", false);
                }
                UpgradePro_Inapp.this.startActivity(msgIntent);
                super.onBackPressed();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Order matters here: the layout must be set before the views are looked up, and prefs must
     * exist before the billing listener can write flags.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_upgrade_pro_sub_inapp_1);

        // API 35 and above draw edge-to-edge, so insets are handed to UpgradeInsetsListener on the
        // root view and status bar icons are switched to dark for a light background.
        if (Build.VERSION.SDK_INT >= 35) {
            View insetView = findViewById(R.id.activity_upgrade_pro_sub_inapp_1_root);
            UpgradeInsetsListener listener = new UpgradeInsetsListener(insetView);
            ViewCompat.setOnApplyWindowInsetsListener(insetView, listener);

            try {
                Window window = getWindow();
                View decorView = window.getDecorView();
                WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(true);
            } catch (Exception ignored) {
            }
        }

        this.typeface = Typeface.createFromAsset(this.getAssets(), "Sansation_Regular.ttf");
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        new Gson();

        if (getIntent().hasExtra("monthly")) {
            getIntent().getBooleanExtra("monthly", false);
        }

        try {
            final Intent receivedIntent = getIntent();
            // Opening from MainActivity marks the screen as shown and bumps a counter, e.g. a
            // stored 2 becomes 3; commit writes synchronously before the next read.
            if (receivedIntent.getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                this.prefs.edit().putBoolean("isUpgradeShown", true).commit();
                this.prefs.edit().putInt("upgradesplashcount", prefs.getInt("upgradesplashcount", 0) + 1).commit();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.analytics = FirebaseAnalytics.getInstance(this);
        this.closeButton = findViewById(R.id.close);
        TextView topTextPromotional = findViewById(R.id.bottomtxt1);
        TextView promoTextSecondary = findViewById(R.id.bottomtxt2);
        bottomTextInapp = findViewById(R.id.bottomtxt1_inapp);
        this.purchaseButton = findViewById(R.id.button_inapp);
        this.policyText = findViewById(R.id.policy);
        this.restoreText = findViewById(R.id.restoretxt);
        this.unsubscribeText = findViewById(R.id.unsubscibe);
        this.subscribeButton = findViewById(R.id.button);
        this.bottomDividerView = findViewById(R.id.bottomtxt1view);

        this.subscribeButton.setTypeface(this.typeface);
        this.purchaseButton.setTypeface(this.typeface);
        this.closeButton.bringToFront();

        this.progressDialog = new ProgressDialog(UpgradePro_Inapp.this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        // The builder's fields are set directly: this activity becomes the purchase listener, so
        // every billing flow result comes back through onPurchasesUpdated.
        BillingClient.Builder billingClientBuilder = new BillingClient.Builder(this);
        billingClientBuilder.pendingPurchasesParams = new PendingPurchasesParams(DEFAULT_FLAG);
        billingClientBuilder.d = true;
        billingClientBuilder.listener = UpgradePro_Inapp.this;
        this.billingClient = billingClientBuilder.build();
        // The connection is asynchronous; until the listener's callback completes, the purchase
        // button has no product details and stays inert.
        this.billingClient.startConnection(new UpgradeInappBillingConnectionListener(this));

        final Intent receivedIntent = getIntent();
        // The interstitial is requested only for the MainActivity entry path with an "ad1" extra,
        // matching the condition that later decides whether to show it.
        if (receivedIntent.getStringExtra("activityname").equalsIgnoreCase("MainActivity") && getIntent().hasExtra("ad1")) {
            String adUnitId = "ca-app-pub-0000000000000000/0000000000";
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adManagerRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(this, adUnitId, adManagerRequest, new InappAdLoadCallback(UpgradePro_Inapp.this));
        }

        // Mirrors onBackPressed but calls finish() instead of super.onBackPressed(); any
        // exception, including a missing "activityname", falls through to a plain finish().
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final Intent receivedIntent = getIntent();
                    if (receivedIntent.getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                        try {
                            if (UpgradePro_Inapp.this.interstitialAd != null && getIntent().hasExtra("ad1")) {
                                interstitialAd.show(UpgradePro_Inapp.this);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final Intent msgIntent = new Intent(UpgradePro_Inapp.this, MenuActivity2.class);
                        if (getIntent().hasExtra("ad1") && getIntent().getBooleanExtra("ad1", false)) {
                            msgIntent.putExtra("isLoaded", true);
                        } else {
                            msgIntent.putExtra("isLoaded", false);
                        }
                        UpgradePro_Inapp.this.startActivity(msgIntent);
                        UpgradePro_Inapp.this.finish();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UpgradePro_Inapp.this.finish();
            }
        });
        this.policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent policyIntent = new Intent(UpgradePro_Inapp.this, DisplayPData.class);
                UpgradePro_Inapp.this.startActivity(policyIntent);
            }
        });
        // The help page opens in a browser; with no activity able to handle the view intent, the
        // exception is caught and a toast is shown instead.
        this.unsubscribeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context ctx = UpgradePro_Inapp.this;
                final Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/googleplay/answer/7018481"));
                myIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    ctx.startActivity(myIntent);
                } catch (Exception e) {
                    Toast.makeText(ctx, "No browser found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.restoreText.setOnClickListener(new UpgradePro_Inapp.RestoreClickListener(this));
        // Setting any click listener makes the divider clickable, so taps on it are consumed there
        // and not passed to views beneath.
        this.bottomDividerView.setOnClickListener(new UpgradePro_Inapp.EmptyClickListener());
        // Launches the Play purchase sheet for the loaded product, but only when its id is
        // unlock_premium; any other loaded product makes the button do nothing.
        this.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (billingClient != null && billingResult != null && billingResult.responseCode == 0 && skuDetails != null) {
                        // The price string comes from micros divided by one million, e.g. 2490000
                        // micros gives "2.49".
                        final String SKU = skuDetails.productId;
                        // Price amount is given in micros
                        final String price = String.valueOf(((double) skuDetails.getOneTimePurchaseOfferDetails().priceAmountMicros) / 1000000.0);
                        if (unlockPremiumSku.equals(SKU)) {
                            // The outer price field is set from the local of the same name,
                            // because the report task reads the field.
                            UpgradePro_Inapp.this.price = price;
                            currencyCode = skuDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;
                            title = skuDetails.title;
                            description = skuDetails.description;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The fifth argument is parsed with Integer.valueOf in the
                                        // task, so it must stay a numeric string.
                                        new UpgradePro_Inapp.PurchaseReportTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                                UpgradePro_Inapp.this.price, currencyCode, title, description, "186");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                            // The billing flow takes a list of product params even for one
                            // product; the result arrives asynchronously in onPurchasesUpdated.
                            BillingFlowParams.ProductDetailsParams.Builder product = new BillingFlowParams.ProductDetailsParams.Builder();
                            product.setProductDetails(skuDetails);

                            ImmutableList productList = ImmutableList.of(product.build());
                            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();

                            builder.setProductDetailsParamsList(productList);
                            final BillingFlowParams params = builder.build();

                            billingClient.launchBillingFlow(UpgradePro_Inapp.this, params);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Ending the connection releases the billing service binding tied to this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.billingClient != null) {
            this.billingClient.endConnection();
        }
    }

    /**
     * Reports a purchase-button click in the background with five string arguments: price,
     * currency, title, description and a numeric code.
     */
    public final class PurchaseReportTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... strings) {
            try {
                final String price = strings[0];
                final String currencyCode = strings[1];
                final String title = strings[2];
                final String description = strings[3];
                // A non-numeric code or fewer than five arguments throws here and is caught below,
                // so nothing is reported and no error reaches the caller.
                final int rc = Integer.valueOf(strings[4]);
                new NumberLocatorApi(UpgradePro_Inapp.this).logInAppClick(UpgradePro_Inapp.this.unlockPremiumSku, price, currencyCode, title, description, rc, getIntent().getStringExtra("activityname"));

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Sends completed one-time purchase details on a background thread, expecting nine strings:
     * price, currency, title, description, order id, code, token, purchase time and purchase
     * state.
     */
    public final class PremiumPurchaseTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... strings) {
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro_Inapp.this);

                final String price = strings[0];
                final String currencyCode = strings[1];
                final String title = strings[2];
                final String description = strings[3];
                final String orderId = strings[4];
                final int rc = Integer.valueOf(strings[5]);
                final String stoken = strings[6];
                final long purchaseTime = Long.valueOf(strings[7]);
                final int purchaseState = Integer.valueOf(strings[8]);
                // priceValue falls back to 0 when the price string isn't a number, so the report
                // is still sent with the raw string alongside.
                double priceValue = 0;
                try {
                    priceValue = Double.valueOf(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                api.sendPurchaseDetails(UpgradePro_Inapp.this.unlockPremiumSku, price, currencyCode, title,
                        priceValue, description, stoken, rc, purchaseTime, purchaseState, orderId, getIntent().getStringExtra("activityname"));

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            return null;
        }


        /**
         * Runs on the UI thread before the background work, so the non-cancelable dialog blocks
         * the screen until onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                UpgradePro_Inapp.this.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * After the report, whether it succeeded or not, MainActivity is started as a new task,
         * which clears this screen from the stack.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                UpgradePro_Inapp.this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent startActivityIntent = new Intent(UpgradePro_Inapp.this, MainActivity.class);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            UpgradePro_Inapp.this.startActivity(startActivityIntent);
        }
    }

    /**
     * Expects at least twelve strings in a fixed order: index 0 price, 1 currency, 2 title, 3
     * description, 4 order id, 5 code, 6 token, 7 package name, 8 product id, 9 purchase time, 10
     * purchase state, 11 purchase token. A shorter array throws and is caught, so nothing is sent.
     */
    public final class UpgradePurchaseTask extends AsyncTask<String, Void, Void> {
        @Override
        public Void doInBackground(String... strings) {
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro_Inapp.this);

                final String currencyCode = strings[1];
                final String title = strings[2];
                final String description = strings[3];
                final String orderId = strings[4];
                final int rc = Integer.valueOf(strings[5]);
                final String stoken = strings[6];
                final long purchaseTime = Long.valueOf(strings[9]);
                final String packageName = strings[7];
                final String productId = strings[8];
                final String purchaseToken = strings[11];
                final int purchaseState = Integer.valueOf(strings[10]);
                double priceValue = 0;
                try {
                    priceValue = Double.valueOf(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                api.sendSubscriptionDetails(UpgradePro_Inapp.this.upgradeProSku, purchaseToken,
                        currencyCode, title, description, orderId, rc,
                        stoken, packageName, priceValue, productId, purchaseTime, purchaseState, getIntent().getStringExtra("activityname"));

            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                UpgradePro_Inapp.this.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                UpgradePro_Inapp.this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent startActivityIntent = new Intent(UpgradePro_Inapp.this, MainActivity.class);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            UpgradePro_Inapp.this.startActivity(startActivityIntent);
        }
    }


    public final class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Restore relies only on the flags stored in prefs; it does not query Play for purchases.
     */
    public final class RestoreClickListener implements View.OnClickListener {
        private UpgradePro_Inapp activity;

        public RestoreClickListener(UpgradePro_Inapp upgradeProMainActivity) {
            this.activity = upgradeProMainActivity;
        }


        @Override
        public void onClick(View v) {
            // With no billing client the tap is ignored entirely, with no toast.
            if (UpgradePro_Inapp.this.billingClient == null) {
                return;
            }
            // If none of the four flags is set, the user gets a toast; "unlock_premium_offer" is
            // not checked.
            if (!UpgradePro_Inapp.this.prefs.getBoolean("adfree", false) && !UpgradePro_Inapp.this.prefs.getBoolean("get_address", false) && !UpgradePro_Inapp.this.prefs.getBoolean(UpgradePro_Inapp.this.upgradeProSku, false) && !UpgradePro_Inapp.this.prefs.getBoolean(UpgradePro_Inapp.this.unlockPremiumSku, false)) {
                UpgradePro_Inapp.this.runOnUiThread(new UpgradePro_Inapp.RestoreClickListener.NoPurchasesToastRunnable(this));
                return;
            }
            // When any flag is set, MainActivity is restarted as a fresh task so it can pick up
            // the stored premium state.
            runOnUiThread(new RestoreMainActivityRunnable(this));
        }

        public final class RestoreMainActivityRunnable implements Runnable {
            private final RestoreClickListener restoreClickListener;

            public RestoreMainActivityRunnable(RestoreClickListener restoreClickListener) {
                this.restoreClickListener = restoreClickListener;
            }

            @Override
            public void run() {
                final Intent intent = new Intent(restoreClickListener.activity, MainActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                restoreClickListener.activity.startActivity(intent);
            }
        }

        public final class NoPurchasesToastRunnable implements Runnable {
            private final RestoreClickListener restoreClickListener;

            public NoPurchasesToastRunnable(RestoreClickListener restoreClickListener) {
                this.restoreClickListener = restoreClickListener;
            }

            @Override
            public void run() {
                Toast.makeText(restoreClickListener.activity, "No purchases to restore.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Grants the same flags as a completed purchase, then restarts MainActivity after a short
     * delay.
     */
    public final class GrantPremiumRunnable implements Runnable {
        private final UpgradePro_Inapp activity;

        public GrantPremiumRunnable(UpgradePro_Inapp upgradeProMainActivity) {
            this.activity = upgradeProMainActivity;
        }

        @Override
        public void run() {
            // Two flags use commit() directly and three go through PrefUtils; all must be written
            // before MainActivity restarts and reads them.
            activity.prefs.edit().putBoolean(upgradeProSku, true).commit();
            PrefUtils.putBooleanPref(activity.prefs, "adfree", true);
            PrefUtils.putBooleanPref(activity.prefs, "get_address", true);
            PrefUtils.putBooleanPref(activity.prefs, "unlock_premium", true);
            activity.prefs.edit().putBoolean("unlock_premium_offer", true).commit();
            // The no-argument Handler binds to the current thread's looper; this runs on the UI
            // thread, so the restart is posted there 100 ms later.
            new android.os.Handler().postDelayed(new GrantPremiumRunnable.DelayedRestartRunnable(this), 100L);
        }

        public final class DelayedRestartRunnable implements Runnable {
            private final GrantPremiumRunnable grantRunnable;

            public DelayedRestartRunnable(GrantPremiumRunnable grantRunnable) {
                this.grantRunnable = grantRunnable;
            }

            @Override
            public void run() {
                // Hops onto the UI thread again before starting MainActivity; on the main looper
                // this just runs immediately.
                grantRunnable.activity.runOnUiThread(new GrantPremiumRunnable.DelayedRestartRunnable.MainActivityRestartRunnable(this));
            }

            public final class MainActivityRestartRunnable implements Runnable {
                private final GrantPremiumRunnable.DelayedRestartRunnable delayedRunnable;

                public MainActivityRestartRunnable(GrantPremiumRunnable.DelayedRestartRunnable delayedRunnable) {
                    this.delayedRunnable = delayedRunnable;
                }

                @Override
                public void run() {
                    try {
                        // NEW_TASK with CLEAR_TASK removes this screen and everything below it, so
                        // back does not return to the purchase screen.
                        Intent intent = new Intent(delayedRunnable.grantRunnable.activity, MainActivity.class);
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                        delayedRunnable.grantRunnable.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
