/*
 * Sells a discounted one-time in-app product and grants premium flags once it is bought. onCreate
 * fills the message, discount percent and upper text from the remote config cached in default
 * SharedPreferences. It then reads the product id from the productid_offer extra and starts a
 * BillingClient connection whose outcome goes to InAppDiscountBillingConnectionListener. The
 * continue button starts the purchase flow only after billingClient, a successful billingResult
 * and selectedProductDetails are all set. Purchase results come back in onPurchasesUpdated, which
 * writes the unlock flags, reports the purchase through SaveOfferTask (which restarts
 * MainActivity), logs an analytics event and acknowledges the purchase.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.lang.reflect.Type;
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


public class InAppDiscountActivity extends AppCompatActivity implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener
{
    /**
     * Preference key set to true once the offer is owned; the already-owned path also checks it to
     * avoid granting twice.
     */
    public final String addressOfferKey;
    public FirebaseAnalytics analytics;
    public Button continueButton;
    public TextView messageText, upperText, priceMainText, priceDiscountText, discountPercentText, notNowText;
    public ProgressDialog progressDialog;
    /**
     * productId comes from the intent. The other four are filled when the continue button starts a
     * purchase, and they are sent later with the purchase record.
     */
    public String productId, formattedPrice, priceCurrency, offerToken, offerTag;
    public long purchaseTime;
    public int purchaseState;
    public String orderId;
    public String purchaseToken;
    /**
     * Always set to 186 when a purchase is granted, then sent to the server as a string.
     */
    public int offerId;
    public Gson gson;
    public BillingClientImpl billingClient;
    /**
     * Must hold response code 0 before the continue button will act.
     */
    public BillingResult billingResult;
    public ProductDetails productDetails, selectedProductDetails;
    /**
     * Parsed from preferences on first use by getAppConditions and cached here.
     */
    public RemoteConfig appConditions = null;
    public Typeface typeface;
    public SharedPreferences prefs;

    public InAppDiscountActivity()
    {
        productId = null;
        formattedPrice = null;
        priceCurrency = null;
        offerToken = null;
        offerTag = null;
        addressOfferKey = "get_address";
        orderId = "NA";
        purchaseToken = "NA";
    }

    /**
     * Returns the cached config, parsing it from the appconditions preference on the first call
     * that finds a stored value. When the stored string is absent or equals "NA" in any case, the
     * field is returned unchanged, which is null unless it was set earlier. A parse failure is
     * logged and leaves the field null, so the next call tries again. Needs prefs and gson, both
     * of which onCreate sets before its first call.
     */
    public final RemoteConfig getAppConditions()
    {
        if (prefs.getString("appconditions", "NA").equalsIgnoreCase("NA")) {
            return appConditions;
        } else if (appConditions != null) {
            return appConditions;
        } else {
            try {
                final String json = prefs.getString("appconditions", null);
                // AppConditionsTypeToken carries RemoteConfig as a runtime type for Gson.
                Type type = new AppConditionsTypeToken().getType();
                if (json != null) {
                    appConditions = gson.fromJson(json, type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return appConditions;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Code 0 (OK) grants and records matching purchases, and code 1 (USER_CANCELED) does
        // nothing. Code 7 (ITEM_ALREADY_OWNED) grants without recording, and every other code is
        // ignored.
        final int responseCode = billingResult.responseCode;
        if (responseCode == 0) {
            if (list != null) {
                for (final Purchase next : list) {
                    if (next != null) {
                        try {
                            next.getProducts();
                            // Purchases with an empty product list are skipped; an exception while
                            // reading the list is only logged.
                            if (next.getProducts().size() == 0) {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    next.getProducts();
                    // A purchase counts only when its first product equals productId, ignoring
                    // case, and its state is 1 (PURCHASED). Any other purchase passes through with
                    // no effect.
                    if (next.getProducts().get(0) == null || !((String) next.getProducts().get(0)).equalsIgnoreCase(productId) || next.getPurchaseState() != 1) {
                        next.getPurchaseState();
                    } else {
                        // commit writes synchronously, so the offer flag, the per-product flag and
                        // both premium flags are stored before anything is reported.
                        prefs.edit().putBoolean(addressOfferKey, true).commit();
                        prefs.edit().putBoolean(productId, true).commit();
                        PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                        PrefUtils.putBooleanPref(prefs, "upgrade_pro", true);
                        try {
                            orderId = next.getOrderId();
                            purchaseToken = next.getPurchaseToken();
                            offerId = 186;
                            purchaseTime = next.getPurchaseTime();
                            purchaseState = next.getPurchaseState();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The purchase is reported only if a continue click in this activity
                            // instance set a currency and offer token; formattedPrice and offerTag
                            // may still be null. Argument order must match what SaveOfferTask
                            // reads.
                            if (orderId != null && priceCurrency != null && offerToken != null) {
                                new SaveOfferTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, formattedPrice, priceCurrency, offerToken, orderId, purchaseToken, offerId + "", purchaseTime + "", purchaseState + "", offerTag);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("product_id", productId);
                            analytics.logEvent("get_address_event", bundle);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // An unacknowledged purchase is acknowledged with its token, and the reply
                        // arrives in onAcknowledgePurchaseResponse. A null token throws
                        // IllegalArgumentException, which nothing here catches.
                        if (!next.isAcknowledged()) {
                            String token = next.getPurchaseToken();
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            } else {
                                AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                                params.purchaseToken = token;
                                billingClient.acknowledgePurchase(params, this);
                            }
                        }
                    }
                }
                // With code 0 every purchase in the list has been handled; a null list with code 0
                // does nothing.
                return;
            }
        } else if (responseCode == 1) {
            return;
        } else {
            if (responseCode == 7) {
                // Runs on the UI thread and does nothing if the offer flag is already set.
                // Otherwise it sets the offer and premium flags and restarts MainActivity in a
                // new, cleared task.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (prefs.getBoolean(addressOfferKey, false)) {
                            return;
                        }
                        prefs.edit().putBoolean(addressOfferKey, true).commit();
                        PrefUtils.putBooleanPref(prefs, "get_address_offer", true);
                        PrefUtils.putBooleanPref(prefs, "unlock_premium", true);
                        PrefUtils.putBooleanPref(prefs, "unlock_premium_offer", true);
                        prefs.edit().putBoolean("upgrade_pro", true).commit();
                        Intent intent = new Intent(InAppDiscountActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_in_app_discount);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        messageText = findViewById(R.id.message);
        discountPercentText = findViewById(R.id.discountpercent);
        upperText = findViewById(R.id.uppertxt);
        priceMainText = findViewById(R.id.pricemain);
        priceDiscountText = findViewById(R.id.pricediscount);
        continueButton = findViewById(R.id.continuebtn);
        notNowText = findViewById(R.id.notnow);
        continueButton.setTypeface(typeface);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        analytics = FirebaseAnalytics.getInstance(this);
        gson = new Gson();
        // Resets displaydialog to false every time this screen is created.
        prefs.edit().putBoolean("displaydialog", false).commit();
        // Text comes from the in-app discount section only when it exists, is enabled and has
        // details; otherwise the layout defaults stay.
        if (getAppConditions() != null && getAppConditions().getInappDiscount() != null)
        {
            if (getAppConditions().getInappDiscount().isEnabled() && getAppConditions().getInappDiscount().getDetails() != null)
            {
                messageText.setText(getAppConditions().getInappDiscount().getDetails().getMessage());
                try
                {
                    // A country-specific percent is used when the stored countrycode appears in
                    // the live in-app list, taken at the same index from the parallel percent
                    // list. For example, code "IN" at index 2 selects percent entry 2. Any
                    // exception, such as a shorter percent list, falls back to the default
                    // percent.
                    if (getAppConditions().getLiveInapp().contains(prefs.getString("countrycode", "NA")))
                    {
                        int indexOf = getAppConditions().getLiveInapp().indexOf(prefs.getString("countrycode", "NA"));
                        discountPercentText.setText(getAppConditions().getLiveInappDiscountPercent().get(indexOf));
                    }
                    else
                    {
                        discountPercentText.setText(getAppConditions().getInappDiscount().getDetails().getDiscountPercent());
                    }
                }
                catch (Exception e)
                {
                    try
                    {
                        discountPercentText.setText(getAppConditions().getInappDiscount().getDetails().getDiscountPercent());
                    }
                    catch (Exception e2)
                    {
                        e2.printStackTrace();
                    }
                }
                try
                {
                    if (getIntent().hasExtra("replace"))
                    {
                        upperText.setText(getAppConditions().getInappDiscount().getDetails().getUpperText());
                    }
                    else
                    {
                        upperText.setText(getAppConditions().getInappDiscount().getDetails().getUpperText());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        continueButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                try
                {
                    // Clicks do nothing until billing has connected with code 0 and product
                    // details are loaded. The loaded product must also equal productId.
                    if (billingClient != null && billingResult != null && billingResult.responseCode == 0 && selectedProductDetails != null)
                    {
                        String productid = selectedProductDetails.productId;
                        // Divides priceAmountMicros by one million to get the decimal price, so
                        // 4990000 micros becomes "4.99".
                        String fomattedprice = String.valueOf((double) selectedProductDetails.getOneTimePurchaseOfferDetails().priceAmountMicros / 1000000.0d);
                        if (productId.equals(productid))
                        {
                            formattedPrice = fomattedprice;
                            priceCurrency = selectedProductDetails.getOneTimePurchaseOfferDetails().priceCurrencyCode;
                            // offerToken takes the selected product's title, while offerTag reads
                            // the description from productDetails rather than
                            // selectedProductDetails.
                            offerToken = selectedProductDetails.title;
                            offerTag = productDetails.description;
                            runOnUiThread(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    try
                                    {
                                        // Logs the click on the thread pool with price, currency,
                                        // title, description and offer id 186.
                                        new TrackOfferTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, formattedPrice, priceCurrency, offerToken, offerTag, 186 + "");
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                            productParamsBuilder.setProductDetails(selectedProductDetails);
                            ImmutableList list = ImmutableList.of(productParamsBuilder.build());
                            BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
                            flowParamsBuilder.setProductDetailsParamsList(list);
                            BillingFlowParams flowParams = flowParamsBuilder.build();
                            // Records which screen started the purchase flow before the flow is
                            // launched.
                            prefs.edit().putString("static_productid_activity", "InAppDiscountActivity").commit();
                            billingClient.launchBillingFlow(InAppDiscountActivity.this, flowParams);
                        }
                    }
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
        });
        notNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InAppDiscountActivity.this.finish();
            }
        });
        // Must be read before the user can tap continue, which compares the loaded product against
        // it.
        productId = getIntent().getStringExtra("productid_offer");
        BillingClient.Builder builder = new BillingClient.Builder(this);
        // Registers this activity as the purchase listener, so results arrive in
        // onPurchasesUpdated.
        builder.pendingPurchasesParams = new PendingPurchasesParams(0);
        builder.d = true;
        builder.listener = this;
        billingClient = builder.build();
        // The connection outcome is handed to InAppDiscountBillingConnectionListener, which is
        // given this activity.
        billingClient.startConnection(new InAppDiscountBillingConnectionListener(this));
    }

    @Override
    public final void onDestroy()
    {
        // Closes the billing connection with the activity; it is null only if onCreate never got
        // this far.
        if (billingClient != null)
        {
            billingClient.endConnection();
        }
        super.onDestroy();
    }

    @Override
    public final void onAcknowledgePurchaseResponse() {
        runOnUiThread(new NoOpRunnable());
    }

    public final class SaveOfferTask extends AsyncTask<String, Void, Void>
    {

        @Override
        public final Void doInBackground(String... args)
        {
            try
            {
                NumberLocatorApi api = new NumberLocatorApi(InAppDiscountActivity.this);
                double price = 0.0d;
                try
                {
                    // A null or non-numeric price string leaves price at 0.0, while the raw string
                    // is still sent.
                    price = Double.valueOf(args[0]).doubleValue();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // If the offer id, time or state strings fail to parse, the send is skipped and
                // the exception is only logged.
                api.sendPurchaseDetails(productId, args[0], args[1], args[2], price, args[3], args[4], Integer.valueOf(args[5]), Long.valueOf(args[6]), Integer.valueOf(args[7]), args[8], getIntent().getStringExtra("fromActivity"));
            }
            catch (Exception e)
            {
                try
                {
                    e.printStackTrace();
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void voidR)
        {
            super.onPostExecute(voidR);
            try
            {
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // MainActivity is restarted in a cleared task whether or not the send succeeded.
            Intent intent = new Intent(InAppDiscountActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            try
            {
                // The dialog from onCreate is reused; a new one is built only if it is missing.
                if (progressDialog == null)
                {
                    progressDialog = new ProgressDialog(InAppDiscountActivity.this);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                }
                progressDialog.show();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public final class TrackOfferTask extends AsyncTask<String, Void, Void>
    {

        @Override
        public final Void doInBackground(String... strings) {
            try
            {
                NumberLocatorApi trackerApi = new NumberLocatorApi(InAppDiscountActivity.this);
                trackerApi.logInAppClick(productId, strings[0], strings[1], strings[2], strings[3], Integer.valueOf(strings[4]), getIntent().getStringExtra("fromActivity"));
                // The flow log label is the button's current text plus "_inapp", stamped with the
                // current time.
                String buttonLabel = continueButton.getText().toString() + "_inapp";
                trackerApi.logAppFlow(System.currentTimeMillis(), "InAppDiscountActivity", buttonLabel, "Continueinapp_InAPPDA_NL");
            }
            catch (Exception e)
            {
                try
                {
                    e.printStackTrace();
                }
                catch (Exception e2)
                {
                    e2.printStackTrace();
                }
            }
            return null;
        }
    }

}
