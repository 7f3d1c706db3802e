/*
 * Paywall screen that sells a recurring subscription (product "upgrade_pro") and a one-time
 * purchase ("unlock_premium") through Google Play Billing. onCreate wires the views and card
 * selection, builds the BillingClient and starts its connection. The purchase button depends on
 * billingResult, subscriptionDetails, lifetimeDetails, offerToken and pricingPhases being filled
 * in; until they are, the launch methods return without doing anything. Finished purchases arrive
 * at onPurchasesUpdated, which sets premium flags in default SharedPreferences, posts a runnable
 * to the UI thread and acknowledges the purchase. Close and back return to MenuActivity2 or show
 * an interstitial when the screen was opened from MainActivity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;


public class UpgradePro_SubInapp extends AppCompatActivity implements PurchasesUpdatedListener,
        AcknowledgePurchaseResponseListener {

    /**
     * Also serves as the SharedPreferences key for the subscription flag, and it is the flag
     * checked before granting access on ITEM_ALREADY_OWNED.
     */
    public final String upgradeProKey   = "upgrade_pro";    // Subscription product ID
    /**
     * Also serves as a preference key; both purchase branches in onPurchasesUpdated set it to
     * true, whichever product was bought.
     */
    public final String unlockPremiumKey = "unlock_premium"; // Lifetime INAPP product ID

    /**
     * Built in onCreate and closed in onDestroy; the launch methods do nothing while it is null.
     */
    public BillingClientImpl billingClient;
    /**
     * Default shared preferences, assigned in onCreate; holds the premium flags and the paywall
     * show counter.
     */
    public SharedPreferences prefs;

    public TextView bottomText1, bottomText2, bottomText3, inappText;
    public android.widget.TextView policyText, restoreText, unsubscribeText;
    public Button purchaseButton;
    public ImageView closeButton;
    /**
     * Non-cancelable; shown in the purchase tasks' onPreExecute and dismissed in their
     * onPostExecute.
     */
    public ProgressDialog progressDialog;
    public FirebaseAnalytics analytics;
    public Typeface typeface;
    public CardView weeklyCard, lifetimeCard;

    // selectedPlan: 1 = Weekly subscription, 2 = Lifetime INAPP
    public int selectedPlan = 1;

    public static final int NONE = 0;
    /**
     * Chosen in onCreate from the "monthly" extra, together with planType: "upgrade-pro-2" with
     * planType 2 when it is true, otherwise "upgrade-pro-3" with planType 1.
     */
    public String currentProductId = "upgrade-pro-3";
    /**
     * When 2, selecting the weekly card shows monthly renewal text instead of weekly.
     */
    public int planType = 1;
    /**
     * Put back on the purchase button when the weekly card is selected, only if non-null; the
     * lifetime card replaces the button text with "CONTINUE".
     */
    public String buttonPriceText = null;
    /**
     * While non-null and the "ad1" extra is present, close and back show this ad and skip their
     * navigation.
     */
    public InterstitialAdImpl interstitialAd;

    public ProductDetails subscriptionDetails;
    public ProductDetails lifetimeDetails;
    /**
     * Both launch methods need this non-null with responseCode 0 before they start a purchase.
     */
    public BillingResult billingResult;
    /**
     * Must be non-empty for the subscription flow; an empty or null value throws
     * IllegalArgumentException, which the purchase button swallows.
     */
    public String offerToken;
    public List<ProductDetails> productDetailsList;
    public List<ProductDetails> subscriptionDetailsList;
    /**
     * Raw list of ProductDetails.PricingPhase items; with two or more, index 0 is read as the
     * intro phase and index 1 as the base phase, with exactly one, that phase is the base price.
     */
    public ArrayList pricingPhases;

    /**
     * Copies of the chosen product's price, currency, title, description and billing periods,
     * written by the launch methods just before the billing flow opens.
     */
    public String subscriptionPrice = null, lifetimePrice = null;
    public String subscriptionIntroPrice = null;
    public String subscriptionCurrency = null, lifetimeCurrency = null;
    public String subscriptionTitle = null, lifetimeTitle = null;
    public String subscriptionDescription = null, lifetimeDescription = null;
    public String introBillingPeriod = null, basePlanBillingPeriod = null;

    /**
     * Stay "NA" until onPurchasesUpdated copies them from a completed purchase.
     */
    public String orderId = "NA", purchaseToken = "NA";
    public long   purchaseTime;
    public int    purchaseState;

    // ─── Activity Lifecycle ────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_pro_sub_inapp_main);

        // Only on API 35 and later, where apps are drawn edge to edge; StatusBarInsetListener
        // receives the root view's insets.
        if (Build.VERSION.SDK_INT >= 35) {
            View rootView = findViewById(R.id.activity_upgrade_pro_sub_inapp_root);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new StatusBarInsetListener(rootView));
            try {
                // Asks for dark status-bar icons; any failure is ignored, so the screen still
                // opens.
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);
            } catch (Exception ignored) {}
        }

        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        new Gson();

        // Determine plan type from intent
        if (getIntent().hasExtra("monthly") && getIntent().getBooleanExtra("monthly", false)) {
            // The extra must be present and true; a missing or false "monthly" keeps the weekly
            // defaults.
            currentProductId = "upgrade-pro-2";
            planType = 2;
        } else {
            currentProductId = "upgrade-pro-3";
            planType = 1;
        }

        try {
            // getStringExtra returns null when "activityname" is absent, so equalsIgnoreCase
            // throws and the catch skips the counting; only a MainActivity launch marks the
            // upgrade screen as shown.
            if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                prefs.edit().putBoolean("isUpgradeShown", true).commit();
                // Read-then-write bump, e.g. a stored 3 becomes 4; commit writes synchronously, so
                // the new count is on disk before the next line runs.
                int count = prefs.getInt("upgradesplashcount", 0);
                prefs.edit().putInt("upgradesplashcount", count + 1).commit();
            }
        } catch (Exception e) { e.printStackTrace(); }

        analytics = FirebaseAnalytics.getInstance(this);

        closeButton      = findViewById(R.id.close);
        bottomText2      = findViewById(R.id.bottomtxt2);
        bottomText3      = findViewById(R.id.bottomtxt2_1);
        bottomText1      = findViewById(R.id.bottomtxt1);
        inappText        = findViewById(R.id.txt_inapp);
        policyText       = findViewById(R.id.policy);
        restoreText      = findViewById(R.id.restoretxt);
        unsubscribeText  = findViewById(R.id.unsubscibe);
        purchaseButton   = findViewById(R.id.button);
        weeklyCard       = findViewById(R.id.cardWeekly);
        lifetimeCard     = findViewById(R.id.cardLifetime);
        ImageView imgWeekly   = findViewById(R.id.imgWeekly);
        ImageView imgLifetime = findViewById(R.id.imgLifetime);

        purchaseButton.setTypeface(typeface);
        closeButton.bringToFront();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // Start billing connection
        BillingClient.Builder clientBuilder = new BillingClient.Builder(this);
        clientBuilder.pendingPurchasesParams = new PendingPurchasesParams(0);
        clientBuilder.d = true;
        clientBuilder.listener = this;
        // The builder sets this activity as the purchases listener, so every purchase result comes
        // back to onPurchasesUpdated.
        billingClient = clientBuilder.build();
        // Connection is asynchronous; purchases can only start after it succeeds and the product
        // data is in place.
        billingClient.startConnection(new SubInappBillingConnectionListener(this, upgradeProKey));

        // Load interstitial ad for back navigation
        if ("MainActivity".equalsIgnoreCase(getIntent().getStringExtra("activityname"))
                && getIntent().hasExtra("ad1")) {
            // The interstitial is requested only when opened from MainActivity with an "ad1" extra
            // present; SubInappInterstitialLoadCallback receives the load result.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new SubInappInterstitialLoadCallback(this));
        }

        // ── Close button ───────────────────────────────────────────────────────
        closeButton.setOnClickListener(view -> {
            // A missing "activityname" throws inside this try and falls through to plain finish().
            try {
                if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                    try {
                        // hasExtra checks presence only, so an "ad1" extra of false still lets a
                        // loaded ad be shown; showing it returns without finishing.
                        if (interstitialAd != null && getIntent().hasExtra("ad1")) {
                            interstitialAd.show(UpgradePro_SubInapp.this);
                            return;
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                    Intent intent = new Intent(UpgradePro_SubInapp.this, MenuActivity2.class);
                    // isLoaded mirrors the boolean value of "ad1", false when absent.
                    if (getIntent().hasExtra("ad1") && getIntent().getBooleanExtra("ad1", false)) {
                        intent.putExtra("isLoaded", true);
                    } else {
                        intent.putExtra("isLoaded", false);
                    }
                    startActivity(intent);
                    UpgradePro_SubInapp.this.finish();
                    return;
                }
            } catch (Exception e) { e.printStackTrace(); }
            // Reached for any other caller, or after an exception in the navigation above.
            finish();
        });

        // ── Privacy Policy ─────────────────────────────────────────────────────
        policyText.setOnClickListener(view ->
                startActivity(new Intent(UpgradePro_SubInapp.this, DisplayPData.class)));

        // ── Unsubscribe ────────────────────────────────────────────────────────
        unsubscribeText.setOnClickListener(view -> {
            // Opens a Google Play help page in a browser; if no activity can handle the intent,
            // startActivity throws and a toast is shown instead.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://support.google.com/googleplay/answer/7018481"));
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                startActivity(browserIntent);
            } catch (Exception e) {
                Toast.makeText(UpgradePro_SubInapp.this, "No browser found", Toast.LENGTH_SHORT).show();
            }
        });

        // ── Restore Purchases ──────────────────────────────────────────────────
        restoreText.setOnClickListener(new RestoreClickListener(this));

        // ── Plan card: Weekly ──────────────────────────────────────────────────
        weeklyCard.setOnClickListener(view -> {
            // Plan 1 sends the purchase button to launchSubscriptionPurchase.
            selectedPlan = 1;

            weeklyCard.setCardBackgroundColor(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.card_selected));
            weeklyCard.setForeground(ContextCompat.getDrawable(UpgradePro_SubInapp.this, R.drawable.card_border_selected));
            lifetimeCard.setCardBackgroundColor(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.card_unselected));
            lifetimeCard.setForeground(ContextCompat.getDrawable(UpgradePro_SubInapp.this, R.drawable.card_border_unselected));

            imgWeekly.setImageResource(R.drawable.ic_radio_checked);
            imgWeekly.setColorFilter(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.orange));
            imgLifetime.setImageResource(R.drawable.ic_radio_unchecked);
            imgLifetime.setColorFilter(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.gray));

            // planType only changes the wording here; the product bought is still whatever
            // subscriptionDetails holds.
            if (planType == 2) {
                bottomText2.setText("Auto-renews monthly. Cancel anytime.");
                bottomText3.setText("Auto-renews monthly. Cancel anytime.");
            } else {
                bottomText2.setText("Auto-renews weekly. Cancel anytime.");
                bottomText3.setText("Auto-renews weekly. Cancel anytime.");
            }

            try {
                // Restores the price label that the lifetime card may have replaced with
                // "CONTINUE".
                if (buttonPriceText != null) purchaseButton.setText(buttonPriceText);
            } catch (Exception ignored) {}
        });

        // ── Plan card: Lifetime ────────────────────────────────────────────────
        lifetimeCard.setOnClickListener(view -> {
            // Plan 2 sends the purchase button to launchLifetimePurchase.
            selectedPlan = 2;

            lifetimeCard.setCardBackgroundColor(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.card_selected));
            lifetimeCard.setForeground(ContextCompat.getDrawable(UpgradePro_SubInapp.this, R.drawable.card_border_selected));
            weeklyCard.setCardBackgroundColor(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.card_unselected));
            weeklyCard.setForeground(ContextCompat.getDrawable(UpgradePro_SubInapp.this, R.drawable.card_border_unselected));

            imgLifetime.setImageResource(R.drawable.ic_radio_checked);
            imgLifetime.setColorFilter(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.orange));
            imgWeekly.setImageResource(R.drawable.ic_radio_unchecked);
            imgWeekly.setColorFilter(ContextCompat.getColor(UpgradePro_SubInapp.this, R.color.gray));

            // Only bottomText2 changes, so bottomText3 keeps the renewal text set by the weekly
            // card.
            bottomText2.setText("One-time payment. No subscription.");

            try {
                // The check avoids resetting identical text on repeated taps.
                if (!purchaseButton.getText().toString().equalsIgnoreCase("CONTINUE")) {
                    purchaseButton.setText("CONTINUE");
                }
            } catch (Exception e) { e.printStackTrace(); }
        });

        // ── Purchase button ────────────────────────────────────────────────────
        purchaseButton.setOnClickListener(view -> {
            // Any exception from the launch, such as an empty offerToken, is swallowed, so the tap
            // simply does nothing.
            int planToPurchase = selectedPlan;
            try {
                if (planToPurchase == 1) {
                    launchSubscriptionPurchase(UpgradePro_SubInapp.this);
                } else if (planToPurchase == 2) {
                    launchLifetimePurchase(UpgradePro_SubInapp.this);
                }
            } catch (Exception ignored) {}
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded in case onCreate threw before the client was built.
        if (billingClient != null) billingClient.endConnection();
    }

    // ─── Subscription Purchase ────────────────────────────────────────────────

    public static void launchSubscriptionPurchase(UpgradePro_SubInapp activity) {
        // Quietly returns until the billing connection reported OK and the subscription details
        // are available.
        if (activity.billingClient == null || activity.billingResult == null || activity.billingResult.responseCode != 0
                || activity.subscriptionDetails == null) return;

        String productId = activity.subscriptionDetails.productId;
        String price = null, currency = null, priceMicros = null;
        String introBilling = null, baseBilling = null, introPriceValue = null;

        // Prices are micros divided by one million, e.g. a base phase of 4990000 gives "4.99";
        // with two phases, intro values come from index 0 and base values from index 1.
        if (activity.pricingPhases != null && activity.pricingPhases.size() >= 2) {
            price         = String.valueOf(((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).priceAmountMicros / 1000000.0);
            currency      = ((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).priceCurrencyCode;
            priceMicros   = ((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).formattedPrice;
            introBilling  = ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).billingPeriod;
            baseBilling   = ((ProductDetails.PricingPhase) activity.pricingPhases.get(1)).billingPeriod;
            introPriceValue = String.valueOf(((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).priceAmountMicros / 1000000.0);
        } else if (activity.pricingPhases != null && activity.pricingPhases.size() == 1) {
            price          = String.valueOf(((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).priceAmountMicros / 1000000.0);
            currency       = ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).priceCurrencyCode;
            priceMicros    = ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).formattedPrice;
            introPriceValue = String.valueOf(((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).priceAmountMicros / 1000000.0);
            baseBilling    = ((ProductDetails.PricingPhase) activity.pricingPhases.get(0)).billingPeriod;
            introBilling   = "NA";
        }

        // The exact, case-sensitive match means details for any other product id launch nothing.
        if (activity.upgradeProKey.equals(productId)) {
            activity.subscriptionPrice        = price;
            activity.subscriptionCurrency     = currency;
            activity.subscriptionTitle        = activity.subscriptionDetails.title;
            activity.subscriptionDescription  = activity.subscriptionDetails.description;
            activity.introBillingPeriod       = introBilling;
            activity.basePlanBillingPeriod    = baseBilling;
            activity.subscriptionIntroPrice   = introPriceValue;
            // Posted to the UI thread before the flow starts, so it runs with the price fields
            // just filled in.
            activity.runOnUiThread(new SubInappSubscriptionStarter(activity));

            BillingFlowParams.ProductDetailsParams.Builder productBuilder =
                    new BillingFlowParams.ProductDetailsParams.Builder();
            productBuilder.setProductDetails(activity.subscriptionDetails);
            String token = activity.offerToken;
            // Thrown before launchBillingFlow, so an empty token opens no purchase sheet.
            if (TextUtils.isEmpty(token)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            productBuilder.offerToken = token;

            // One product per flow; the purchase button never mixes plans.
            ImmutableList productsList = ImmutableList.of(productBuilder.build());

            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
            flowBuilder.setProductDetailsParamsList(productsList);
            BillingFlowParams flowParams = flowBuilder.build();

            // The outcome comes back asynchronously to onPurchasesUpdated.
            activity.billingClient.launchBillingFlow(activity, flowParams);
        }
    }

    // ─── Lifetime INAPP Purchase ───────────────────────────────────────────────

    public static void launchLifetimePurchase(UpgradePro_SubInapp activity) {
        try {
            // Same preconditions as the subscription path, but checks lifetimeDetails.
            if (activity.billingClient == null || activity.billingResult == null || activity.billingResult.responseCode != 0
                    || activity.lifetimeDetails == null) return;

            String productId   = activity.lifetimeDetails.productId;
            // Micros to units, e.g. 9990000 becomes "9.99"; any exception in this method is
            // printed and the tap does nothing.
            String priceMicros = String.valueOf(activity.lifetimeDetails.getOneTimePurchaseOfferDetails().priceAmountMicros / 1000000.0);

            // Only "unlock_premium" launches; other ids are ignored.
            if (activity.unlockPremiumKey.equals(productId)) {
                activity.lifetimePrice    = priceMicros;
                activity.lifetimeCurrency = activity.lifetimeDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;
                activity.lifetimeTitle    = activity.lifetimeDetails.title;
                activity.lifetimeDescription = activity.lifetimeDetails.description;
                activity.runOnUiThread(new SubInappLifetimeStarter(activity));

                BillingFlowParams.ProductDetailsParams.Builder productBuilder =
                        new BillingFlowParams.ProductDetailsParams.Builder();
                // No offer token is set here, unlike the subscription path.
                productBuilder.setProductDetails(activity.lifetimeDetails);

                ImmutableList productsList = ImmutableList.of(productBuilder.build());

                BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                flowBuilder.setProductDetailsParamsList(productsList);
                BillingFlowParams flowParams = flowBuilder.build();

                activity.billingClient.launchBillingFlow(activity, flowParams);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    // ─── Purchase Listener ─────────────────────────────────────────────────────

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        // Only a result code of 0 with a non-null list processes purchases; other codes fall to
        // the branches below.
        if (result.responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                if (purchase != null) {
                    try {
                        // A purchase with no product ids is skipped, since both checks below read
                        // the first product.
                        if (purchase.getProducts().size() == 0) continue;
                    } catch (Exception e) { e.printStackTrace(); }
                }

                // ── Subscription purchased ─────────────────────────────────────
                if (purchase.getProducts().get(0) != null
                        && ((String) purchase.getProducts().get(0)).equalsIgnoreCase(upgradeProKey)
                        && purchase.getPurchaseState() == 1) {

                    // Both branches write the same five flags, so either product unlocks every
                    // premium feature.
                    PrefUtils.putBooleanPref(prefs, upgradeProKey, true);
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                    PrefUtils.putBooleanPref(prefs, "get_address", true);
                    PrefUtils.putBooleanPref(prefs, unlockPremiumKey, true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);

                    try {
                        // Kept on the activity so the runnable posted next can report the order.
                        orderId       = purchase.getOrderId();
                        purchaseToken = purchase.getPurchaseToken();
                        purchaseTime  = purchase.getPurchaseTime();
                        purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
                    }

                    // Posted to the UI thread before acknowledging; the purchase is acknowledged
                    // in any case.
                    runOnUiThread(new UpgradeProSearchTask(this));
                    grantAccessToPremiumContent(purchase);
                }

                // ── Lifetime INAPP purchased ───────────────────────────────────
                if (purchase.getProducts().get(0) != null
                        && ((String) purchase.getProducts().get(0)).equalsIgnoreCase(unlockPremiumKey)
                        && purchase.getPurchaseState() == 1) {

                    PrefUtils.putBooleanPref(prefs, upgradeProKey, true);
                    PrefUtils.putBooleanPref(prefs, "adfree", true);
                    PrefUtils.putBooleanPref(prefs, "get_address", true);
                    PrefUtils.putBooleanPref(prefs, unlockPremiumKey, true);
                    PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);

                    try {
                        orderId       = purchase.getOrderId();
                        purchaseToken = purchase.getPurchaseToken();
                        purchaseTime  = purchase.getPurchaseTime();
                        purchaseState = purchase.getPurchaseState();
                    } catch (Exception e) {
                        try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
                    }

                    runOnUiThread(new UpgradeTaskRunnable(this));
                    grantAccessToPremiumContent(purchase);
                    // Skips the trailing state read for lifetime purchases.
                    continue;
                }

                purchase.getPurchaseState();
            }
        } else if (result.responseCode == 1) {
            // USER_CANCELED
        } else if (result.responseCode == 7) {
            // ITEM_ALREADY_OWNED – grant access
            if (!prefs.getBoolean(upgradeProKey, false)) {
                // Runs only while the subscription flag is still false, so repeated
                // ITEM_ALREADY_OWNED results do not restart MainActivity again.
                runOnUiThread(new GrantAccessRunnable(this));
            }
        }
    }

    // ─── Acknowledge Purchase ─────────────────────────────────────────────────

    private void grantAccessToPremiumContent(Purchase purchase) {
        // Play refunds purchases that stay unacknowledged for three days; already acknowledged
        // ones are skipped, so repeated updates send no second acknowledgement.
        if (!purchase.isAcknowledged()) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                // A null token throws out through onPurchasesUpdated after the flags were already
                // written.
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams ackParams = new AcknowledgePurchaseParams();
            ackParams.purchaseToken = token;
            // The response is delivered to onAcknowledgePurchaseResponse on this activity.
            billingClient.acknowledgePurchase(ackParams, this);
        }
    }

    /**
     * Acknowledgement results are received and not acted on; access was granted before
     * acknowledging.
     */
    @Override
    public final void onAcknowledgePurchaseResponse() {}

    // ─── Back Button ──────────────────────────────────────────────────────────

    @Override
    public final void onBackPressed() {
        // Same routing as the close button, but it leaves through super.onBackPressed() instead of
        // finish(); showing the ad returns and keeps this screen open.
        try {
            if (getIntent().getStringExtra("activityname").equalsIgnoreCase("MainActivity")) {
                try {
                    if (interstitialAd != null && getIntent().hasExtra("ad1")) {
                        interstitialAd.show(UpgradePro_SubInapp.this);
                        return;
                    }
                } catch (Exception e) { e.printStackTrace(); }
                Intent intent = new Intent(UpgradePro_SubInapp.this, MenuActivity2.class);
                // isLoaded mirrors the "ad1" boolean, false when the extra is absent.
                if (getIntent().hasExtra("ad1") && getIntent().getBooleanExtra("ad1", false)) {
                    intent.putExtra("isLoaded", true);
                } else {
                    intent.putExtra("isLoaded", false);
                }
                startActivity(intent);
                super.onBackPressed();
                return;
            }
        } catch (Exception e) { e.printStackTrace(); }
        // Reached for callers other than MainActivity or when "activityname" is absent.
        super.onBackPressed();
    }

    // ─── Background AsyncTasks ────────────────────────────────────────────────

    public final class SubscriptionPurchaseTask extends AsyncTask {
        /**
         * SubscriptionPurchaseTask expects twelve strings: params[0] is the price, parsed to 0.0
         * if unparseable, params[5] and params[10] ints, params[9] a long, params[11] sent second.
         * A short array or bad number skips the report, but onPostExecute still restarts
         * MainActivity.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try { progressDialog.show(); } catch (Exception e) { e.printStackTrace(); }
        }

        @Override
        public final Object doInBackground(Object[] obj) {
            // Runs on a background thread, so the network call stays off the UI thread.
            String[] params = (String[]) obj;
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro_SubInapp.this);
                double price;
                try { price = Double.valueOf(params[0]); } catch (Exception e) { e.printStackTrace(); price = 0.0; }
                api.sendSubscriptionDetails(upgradeProKey, params[11],
                        params[1], params[2], params[3], params[4], Integer.valueOf(params[5]),
                        params[6], params[7], price, params[8],
                        Long.valueOf(params[9]), Integer.valueOf(params[10]),
                        getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            try { progressDialog.dismiss(); } catch (Exception e) { e.printStackTrace(); }
            // Runs whether or not the report succeeded; CLEAR_TASK drops the paywall from the
            // stack.
            Intent intent = new Intent(UpgradePro_SubInapp.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Reports a one-time purchase; needs nine strings, with params[0] sent both as text and as the
     * parsed price, params[5] and params[8] ints, params[7] a long. Any failure only skips the
     * report.
     */
    public final class LifetimePurchaseTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] obj) {
            String[] params = (String[]) obj;
            try {
                NumberLocatorApi api = new NumberLocatorApi(UpgradePro_SubInapp.this);
                double price;
                try { price = Double.valueOf(params[0]); } catch (Exception e) { e.printStackTrace(); price = 0.0; }
                api.sendPurchaseDetails(unlockPremiumKey,
                        params[0], params[1], params[2], price, params[3],
                        params[6], Integer.valueOf(params[5]), Long.valueOf(params[7]),
                        Integer.valueOf(params[8]), params[4],
                        getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((Void) obj);
            try { progressDialog.dismiss(); } catch (Exception e) { e.printStackTrace(); }
            // As in the subscription task, MainActivity opens as a new task after the report,
            // successful or not.
            Intent intent = new Intent(UpgradePro_SubInapp.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try { progressDialog.show(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    /**
     * Logs a lifetime button tap with five strings, params[4] parsed as an int; it shows no dialog
     * and navigates nowhere.
     */
    public final class LifetimeRecordTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] obj) {
            String[] params = (String[]) obj;
            try {
                new NumberLocatorApi(UpgradePro_SubInapp.this).logInAppClick(unlockPremiumKey,
                        params[0], params[1], params[2], params[3], Integer.valueOf(params[4]),
                        getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
            }
            return null;
        }
    }

    /**
     * Logs a trial tap with eight strings; params[4] is parsed as an int and params[7] as a
     * double, and a bad value skips the whole call instead of defaulting.
     */
    public final class SubscriptionRecordTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] obj) {
            String[] params = (String[]) obj;
            try {
                new NumberLocatorApi(UpgradePro_SubInapp.this).logTrialClick(upgradeProKey, params[0],
                        params[1], params[2], params[3], Integer.valueOf(params[4]),
                        params[5], params[6], Double.valueOf(params[7]),
                        getIntent().getStringExtra("activityname"));
            } catch (Exception e) {
                try { e.printStackTrace(); } catch (Exception ex) { ex.printStackTrace(); }
            }
            return null;
        }
    }

}
