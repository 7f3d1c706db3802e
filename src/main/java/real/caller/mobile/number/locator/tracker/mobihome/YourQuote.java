/*
 * Screen that shows one quote. When started from the saved-quotes list, it shows the quote and
 * author passed in the intent. Otherwise LoadQuoteTask posts a JSON request on a background
 * thread, parses a one-element array into the quote field and fills the two text views. When the
 * screen is opened from MenuActivity, the options menu offers a save item, which merges the quote
 * into a JSON list kept in shared preferences and skips it if the id is already there. An adaptive
 * banner is loaded unless the "adfree" preference is set.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.WeakHashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Views, helpers and the current quote are kept in fields so that onCreate, the background task
 * and the menu handler can share them.
 */
public class YourQuote extends AppCompatActivity {
    public LinearLayout bannerContainer = null;
    public TextView quotetxt, authortxt;
    public ActionBar actionBar;
    public Typeface typeface;
    /**
     * Written by LoadQuoteTask on its background thread and read by the save action. planName
     * holds the author, planPrice the quote text and planId its id. It stays null when the quote
     * came from the intent.
     */
    public PlanInfo quote = null;// quote
    public AppBarLayout appBar;
    public AdView adView;
    public Gson jsonHelper;
    public ProgressDialog progressDialog;
    public SharedPreferences prefs;
    public ArrayList<PlanInfo> savedquotes;
    public static final int DEFAULT_INDEX = 0;


    /**
     * Creates a new banner on each call and puts it in bannerContainer, which must already be set.
     * onCreate only calls this after assigning it.
     */
    public void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent pixels. For example, 1080
        // px at density 3.0 gives 360, the width passed for the anchored adaptive size.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_quote);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        appBar = findViewById(R.id.appBar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");

        SpannableString spannableString = new SpannableString("Your Quote");
        ActionbarCus typefaceSpan = new ActionbarCus(typeface);
        spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(spannableString);

        // Inset padding is only installed on API level 35 and above. Below that, the root view
        // keeps its layout padding.
        if (Build.VERSION.SDK_INT >= 35) {
            View mainView = findViewById(R.id.activity_your_quote_root); // Root view
            QuotePaddingListener paddingListener = new QuotePaddingListener(this, mainView);
            ViewCompat.setOnApplyWindowInsetsListener(mainView, paddingListener);
        }

        quotetxt = findViewById(R.id.quotetxt);
        authortxt = findViewById(R.id.authortxt);
        jsonHelper = new Gson();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        // With "adfree" set, bannerContainer stays null and no ad is requested. Any failure while
        // setting up the banner is logged and the screen carries on.
        if (!prefs.getBoolean("adfree", false)) {
            try {
                bannerContainer = findViewById(R.id.banner_container);
                bannerContainer.setVisibility(View.VISIBLE);
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // hasExtra guards the getStringExtra call, so a missing "from" extra leads to the network
        // path. A quote taken from the intent is shown but never put in the quote field.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("SavedQuotes")) {
            quotetxt.setText(getIntent().getStringExtra("quote"));
            authortxt.setText(getIntent().getStringExtra("author"));

        } else {
            // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks rather than
            // waiting on the serial default executor.
            new LoadQuoteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }


    public class LoadQuoteTask extends AsyncTask<Void, Void, PlanInfo> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public PlanInfo doInBackground(Void... params) {
            return loadQuote();
        }

        /**
         * Runs on the background thread. apikey and objectid come from preferences and fall back
         * to "NA". Any network or read error leaves resp null.
         */
        private PlanInfo loadQuote() {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(YourQuote.this);

            HttpsURLConnection urlConnection = null;
            DataOutputStream os = null;
            InputStream is = null;
            String resp = null;

            try {
                // Create the JSON object for the request
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("src", getPackageName());
                jsonObject.put("apikey", prefs.getString("qs1real_", "NA"));
                jsonObject.put("version", "1.0");
                jsonObject.put("apiname", "getquotesinfo");
                jsonObject.put("apireq", "randomquote");

                jsonObject.put("objectid", prefs.getString("objectId", "NA"));


                URL url = new URL("https://quotes.server.example/allquotes");
                urlConnection = (HttpsURLConnection) url.openConnection();
                // Both timeouts are 30 seconds, so a stalled server can hold the progress dialog
                // for up to that long per phase.
                urlConnection.setReadTimeout(30000 /* milliseconds */);
                urlConnection.setConnectTimeout(30000 /* milliseconds */);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                os = new DataOutputStream(urlConnection.getOutputStream());
                // The body is sent before connect(). getOutputStream has already opened the
                // connection, so the later connect() call does nothing more.
                os.writeBytes(jsonObject.toString());
                os.flush();
                os.close();
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();

                is = urlConnection.getInputStream();

                resp = NumberLocatorApi.readStream(is);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream and the connection are released in finally, whether or not the
                // request succeeded.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (urlConnection != null) {
                    try {
                        urlConnection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (resp != null && resp.length() > 0) {
                try {
                    JSONArray array = new JSONArray(resp);
                    // Only a one-element array yields a quote. An empty or longer array, or text
                    // that does not parse, leaves the quote field as it was.
                    if (array.length() == 1) {
                        quote = new PlanInfo();
                        String category = array.getJSONObject(0).optString("category");
                        quote.planName = array.getJSONObject(0).getString("author");
                        quote.planPrice = array.getJSONObject(0).getString("quote");
                        quote.planId = array.getJSONObject(0).getString("id");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This returns the shared field, not a local, so a failed call hands back the previous
            // quote, or null if none was ever loaded.
            return quote;
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(PlanInfo quote) {
            super.onPostExecute(quote);

            try {
                // The dialog is dismissed first, so it closes whether or not a quote arrived.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (quote != null) {
                // The quote text is wrapped in double quotes, so a quote Be kind is displayed as
                // "Be kind" with the marks.
                quotetxt.setText("\"" + quote.planPrice + "\"");
                authortxt.setText(quote.planName);
            } else {
                try {
                    Toast.makeText(YourQuote.this, "No Quote Found", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The save item exists only when "from" is "MenuActivity", which is a path where quote is
        // filled from the network.
        if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("MenuActivity")) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }

        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            case R.id.action_save:
                // Saving does nothing while quote is null, for example before the task finishes or
                // after it found no quote.
                if(quote != null) {
                    // The stored list is reloaded from the "savedquotes" JSON on each save. "NA"
                    // is the default meaning nothing was saved yet, and in that case savedquotes
                    // keeps its in-memory value.
                    if (!prefs.getString("savedquotes", "NA").equalsIgnoreCase("NA")) {
                        TypeToken<ArrayList<PlanInfo>> token = new SavedQuotesTypeToken();
                        savedquotes = jsonHelper.fromJson(prefs.getString("savedquotes", "NA"), token.getType());
                    }

                    boolean isAlreadySaved = false;
                    if (savedquotes != null) {
                        for (int i = 0; i < savedquotes.size(); i++) {
                            // Duplicates are matched by id, ignoring case. A match skips the add,
                            // but the event and the dialog below still run.
                            if (savedquotes.get(i).planId.equalsIgnoreCase(quote.planId)) {
                                isAlreadySaved = true;
                                break;
                            }
                        }
                        if (!isAlreadySaved) {
                            savedquotes.add(quote);
                            // commit() writes the preference synchronously before the code
                            // continues.
                            prefs.edit().putString("savedquotes", jsonHelper.toJson(savedquotes)).commit();
                        }
                    } else {
                        savedquotes = new ArrayList<>();
                        savedquotes.add(quote);
                        prefs.edit().putString("savedquotes", jsonHelper.toJson(savedquotes)).commit();
                    }

                    try {
                        // Four strings are passed to the task, the third being the current time in
                        // milliseconds as text. A failure to start the task is only logged.
                        new DeferredRequestTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"YourQuote", "Save Quote", System.currentTimeMillis() + "", "SaveQuote_YQ_NL"});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivityForResult(new Intent(this, QuoteSavedDialog.class), 1);
                }
                break;
        }

        // Handled items still fall through to the superclass call, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

}
