/*
 * Lets the user pick an operator and a circle, posts that choice to a remote service on a
 * background thread, and hands the raw response text to UssdCodeDetails. onCreate wires the views,
 * starts a native ad load and reads the circle zone array; the search button reads both spinners
 * plus the zone at the circle's position and starts SearchUssdTask. The task shows the shared
 * progressDialog, builds a JSON body and a token header from values in the default
 * SharedPreferences, then dismisses the dialog, queues a DeferredRequestTask and opens the details
 * screen, even when the result is null. The inner task reads the activity's fields, so onCreate
 * must have set them first.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.internal.NativeAdImpl;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.AdsLog;

public class USSDCodesActivity extends AppCompatActivity {

    public SharedPreferences sharedPreferences = null;
    public ActionBar actionBar = null;
    public Typeface typeface = null;

    public AppCompatSpinner operatorSpinner = null, circleSpinner = null;
    public Button searchButton = null;
    public ProgressDialog progressDialog = null;

    public NativeAdImpl adView = null;
    public LinearLayout adContainer = null;

    /**
     * Indexed by circleSpinner's selected position in the click handler, so it needs at least as
     * many entries as that spinner, in the same order.
     */
    public String[] circles = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussdcodes);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        // One typeface serves both the action bar title span and the search button.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("USSD Codes");
        // The span runs from 0 to the full length, so the whole title gets the custom typeface.
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        actionBar.setDisplayHomeAsUpEnabled(true);


        operatorSpinner = findViewById(R.id.operator);
        circleSpinner = findViewById(R.id.circle);

        searchButton = findViewById(R.id.searchussd);
        searchButton.setTypeface(typeface);

        // If the dialog cannot be built, progressDialog stays null; show and dismiss in the task
        // are also wrapped in try blocks, so that case is only logged.
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        adContainer = findViewById(R.id.adview);
        LinearLayout adViewParent = findViewById(R.id.adviewparent);
        // The loader reports through UssdCodesNativeAdListener, which gets this activity, and
        // through UssdCodesAdListener.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        UssdCodesNativeAdListener nativeAdListener = new UssdCodesNativeAdListener(this);
        adLoaderBuilder.forNativeAd(nativeAdListener);
        UssdCodesAdListener adListener = new UssdCodesAdListener();
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        try {
            // A RemoteException from the load is logged and the screen carries on without an ad.
            adLoader.loader.loadAd(AdRequestParcelFactory.create(this, new AdRequestData(requestBuilder.requestDataBuilder)));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }

        circles = getResources().getStringArray(R.array.allcirclelist);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both spinners must have a selected item here, or toString throws on null.
                String selectedoperator = operatorSpinner.getSelectedItem().toString();
                String selectedcircle = circleSpinner.getSelectedItem().toString();
                // Position, not text, picks the zone: selecting the fourth circle sends
                // circles[3].
                String selectedZone = circles[circleSpinner.getSelectedItemPosition()];
                SearchUssdTask task = new SearchUssdTask();
                // The thread pool executor lets this run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedoperator, selectedcircle, selectedZone);
            }
        });

    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        // With no break, finish() runs and the item still goes on to super, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final class SearchUssdTask extends AsyncTask<String, Void, String> {

        /**
         * result stays null unless the request completes and the stream is read.
         */
        public String result = null, operator = null, circle = null, circleZone = null;


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final String doInBackground(String... params) {


            try {
                // Only a three-element call fills the fields; otherwise operator and circleZone
                // stay null and the else branch sends "null_M_null".
                if (params != null) {
                    if (params.length == 3) {
                        operator = params[0];
                        circle = params[1];
                        circleZone = params[2];
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Without a stored "adId", or when it is "NA", no request is made; the null result
            // still opens the details screen, which then shows "No Data Found".
            String id = sharedPreferences.getString("adId", "NA");

            if (id == null || id.equals("NA"))
                return null;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(USSDCodesActivity.this);

            // BSNL and MTNL, matched ignoring case, use the "UssdCodes" API; every other operator,
            // and a null one, goes to the else branch.
            if (operator != null && (operator.equalsIgnoreCase("BSNL") || operator.equalsIgnoreCase("MTNL"))) {

                // Operator "BSNL" with zone value Z gives "BSNL_M_Z".
                String apiName = "UssdCodes", sp_sn_ln = operator + "_M_" + circleZone;
                HttpsURLConnection con = null;
                InputStream myInputStream = null;
                try {
                    JSONObject json = new JSONObject();
                    json.put("src", USSDCodesActivity.this.getPackageName());
                    json.put("adid", id);
                    // The api key comes from preference "p2real_", and "NA" is sent if it is
                    // absent.
                    json.put("apikey", prefs.getString("p2real_", "NA"));
                    json.put("version", "1.0");
                    json.put("apiname", apiName);
                    json.put("sp_sn_ln", sp_sn_ln);
                    URL url = new URL("https://api.example/service");
                    con = (HttpsURLConnection) url.openConnection();
                    // Both timeouts are 60 000 ms, so a silent server holds the progress dialog
                    // for up to a minute per phase.
                    con.setReadTimeout(60 * 1000);
                    con.setConnectTimeout(60 * 1000);
                    // Request token is chained from the ad id, object id, api key and the request body
                    String key = CryptoUtil.hash(id + prefs.getString("objectId", "NA"));
                    // Each step checks the one before; if either hash yields null, the request
                    // goes out with no token header.
                    String secret = key != null ? CryptoUtil.hash(prefs.getString("p2real_", "NA") + key) : null;
                    // The token covers json.toString(), and the same text is written at the body,
                    // so the JSON must not change between these lines.
                    String token = secret != null ? PostbackClient.md5(secret + json.toString()) : null;
                    if (token != null)
                        con.setRequestProperty("token", token);
                    con.setRequestMethod("POST");
                    con.setDoInput(true);
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/json");
                    // writeBytes keeps only the low eight bits of each char, so the bytes match
                    // the JSON text only while it is ASCII.
                    DataOutputStream dataOutputStream = new DataOutputStream(con.getOutputStream());
                    dataOutputStream.writeBytes(json.toString());
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    con.connect();
                    // For an error status, getInputStream throws, the catch logs it and result
                    // stays null.
                    con.getResponseCode();
                    myInputStream = con.getInputStream();
                    result = NumberLocatorApi.readStream(myInputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (myInputStream != null) {
                        try {
                            myInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (con != null) {
                        try {
                            con.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Same request as above, with only the API name "UssdCodes2021" differing.
                String apiName = "UssdCodes2021", sp_sn_ln = operator + "_M_" + circleZone;
                HttpsURLConnection con = null;
                InputStream myInputStream = null;
                try {
                    JSONObject json = new JSONObject();
                    json.put("src", USSDCodesActivity.this.getPackageName());
                    json.put("adid", id);
                    json.put("apikey", prefs.getString("p2real_", "NA"));
                    json.put("version", "1.0");
                    json.put("apiname", apiName);
                    json.put("sp_sn_ln", sp_sn_ln);
                    URL url = new URL("https://api.example/service");
                    con = (HttpsURLConnection) url.openConnection();
                    con.setReadTimeout(60 * 1000);
                    con.setConnectTimeout(60 * 1000);
                    // Request token is chained from the ad id, object id, api key and the request body
                    String key = CryptoUtil.hash(id + prefs.getString("objectId", "NA"));
                    String secret = key != null ? CryptoUtil.hash(prefs.getString("p2real_", "NA") + key) : null;
                    String token = secret != null ? PostbackClient.md5(secret + json.toString()) : null;
                    if (token != null)
                        con.setRequestProperty("token", token);
                    con.setRequestMethod("POST");
                    con.setDoInput(true);
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", "application/json");
                    DataOutputStream dataOutputStream = new DataOutputStream(con.getOutputStream());
                    dataOutputStream.writeBytes(json.toString());
                    dataOutputStream.flush();
                    dataOutputStream.close();
                    con.connect();
                    con.getResponseCode();
                    myInputStream = con.getInputStream();
                    result = NumberLocatorApi.readStream(myInputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (myInputStream != null) {
                        try {
                            myInputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (con != null) {
                        try {
                            con.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            try {
                // Passes four strings: this screen's name, the button's label, the current time in
                // milliseconds as text, and a fixed event tag.
                new DeferredRequestTask(USSDCodesActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"USSDCodesActivity", searchButton.getText().toString(), "" + System.currentTimeMillis(), "SearchUSSDCodes_UCA_NL"});
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The details screen opens for every outcome; a null result arrives there as a null
            // "allussddata" extra.
            Intent intent = new Intent(USSDCodesActivity.this, UssdCodeDetails.class);
            intent.putExtra("operator", operator).putExtra("circle", circle).putExtra("allussddata", result);
            startActivity(intent);

        }
    }

}
