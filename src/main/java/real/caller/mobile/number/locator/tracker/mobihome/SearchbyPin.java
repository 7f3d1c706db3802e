/*
 * Lets the user look up post office data by a six-character pincode and shows the results in
 * PincodeList. A click hides the keyboard and checks the length. It then parses the text to an int
 * and passes it to PinLookupTask. The task posts a JSON request with that number on a background
 * thread and stores a non-trivial response under "jsonData" in default SharedPreferences. It then
 * opens PincodeList, or shows a toast if nothing came back. onResume removes the stored response
 * each time this screen returns to the foreground.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;


import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class SearchbyPin extends AppCompatActivity {

    /**
     * Default shared preferences. onResume clears the response here and onPostExecute writes it.
     */
    public SharedPreferences prefs;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute. Being non-cancelable, it stays up
     * until the request ends.
     */
    public ProgressDialog progressDialog;
    public ActionBar actionBar;
    public AppCompatEditText searchEdit;
    public Button searchButton;
    /**
     * Keeps the text of the last accepted pincode. It is null before the first valid click.
     */
    public String query = null;
    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchby_pin);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // One typeface from the assets is reused for the title, the field and the button.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Search by Pincode");
        // The span runs from 0 to the string's length, so every character of the title gets the
        // custom typeface.
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(s);

        searchEdit = findViewById(R.id.list_edit);
        searchButton = findViewById(R.id.searchpin);
        searchEdit.setTypeface(typeface);
        searchButton.setTypeface(typeface);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        LinearLayout mAdView = findViewById(R.id.adview);
        LinearLayout adViewParent = findViewById(R.id.adviewparent);


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // When nothing has focus, getCurrentFocus() is null. The exception is caught,
                    // and the length check below still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Proceeds only when FieldTextLength.of reports exactly 6; the text length is checked again
                // before parsing.
                if (FieldTextLength.of(searchEdit) == 6) {
                    int pinCode = 0;
                    query = searchEdit.getText().toString();
                    if (query != null && query.length() == 6) {
                        // Only reached with exactly six characters. The text becomes an int, so
                        // the request carries the pincode as a JSON number; for example, "110001"
                        // becomes 110001.
                        pinCode = Integer.parseInt(query);
                        // The value is boxed to Integer for the task's params. The thread pool
                        // lets the lookup run in parallel with other AsyncTasks.
                        new PinLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pinCode);
                    }

                } else {
                    try {
                        Toast.makeText(SearchbyPin.this, "Enter Pincode", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the up arrow, by finishing this activity. The superclass is still called
        // and its result returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {

        try {
            // A synchronous commit clears the previous response. Coming back from PincodeList then
            // leaves no result stored.
            prefs.edit().remove("jsonData").commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onResume();
    }

    // Inner class for background async operation
    public final class PinLookupTask extends AsyncTask<Integer, Integer, String> {
        @Override
        public final String doInBackground(Integer[] params) {
            SearchbyPin activity = SearchbyPin.this;
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
            int pinQuery = params[0];

            HttpsURLConnection conn = null;
            InputStream inputStream = null;
            String result = null;

            try {
                JSONObject requestObj = new JSONObject();
                requestObj.put("src", activity.getPackageName());
                // The key and object id come from preferences, with "NA" as the default when
                // either is missing.
                requestObj.put("apikey", sharedPrefs.getString("p1real_", "NA"));
                requestObj.put("version", "1.0");
                requestObj.put("apiname", "getpincodeinfo");
                requestObj.put("apireq", "getpincodes_pincode");
                requestObj.put("pincode", pinQuery);
                requestObj.put("objectid", sharedPrefs.getString("objectId", "NA"));

                URL apiEndpoint = new URL("https://pincodes.example/allpincodesdata");
                conn = (HttpsURLConnection) apiEndpoint.openConnection();
                // 30,000 ms gives 30 seconds each for connecting and for reading. A timeout is
                // caught below and leaves result null.
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");


                    // The JSON body is written and the stream closed first, so the request is
                    // complete before the response is read.
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    wr.writeBytes(requestObj.toString());
                    wr.flush();
                    wr.close();


                conn.connect();
                conn.getResponseCode();
                // An error status makes getInputStream throw. The outer catch handles it and
                // result remains null.
                inputStream = conn.getInputStream();

                try {

                    // A failure inside readStream leaves result null. The finally block still
                    // closes the stream.
                    result = NumberLocatorApi.readStream(inputStream);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // conn is null only if the request failed before the connection was opened.
                    if (conn != null)
                        conn.disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Returns the raw response text, or null after any caught exception.
            return result;
        }

        @Override
        public final void onPreExecute() {
            SearchbyPin activity = SearchbyPin.this;
            super.onPreExecute();
            try {
                // The dialog appears on the UI thread before the background work begins.
                activity.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPostExecute(String result) {
            SearchbyPin activity = SearchbyPin.this;
            super.onPostExecute(result);
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Two characters or fewer is treated as no data. For example, "{}" has length 2 and
            // gives the toast, while a longer body is saved.
            if (result != null && result.length() > 2) {
                activity.prefs.edit().putString("jsonData", result).commit();

                try {
                    // Same arguments as the office search, but with this screen's name and the tag
                    // "Search_SBP_NL". Any failure starting it is caught, so the list still opens.
                    new DeferredRequestTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SearchbyPin", activity.searchButton.getText().toString(), "" + System.currentTimeMillis(), "Search_SBP_NL");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Starts PincodeList with no extras. The response reaches it only through the
                // saved "jsonData" preference.
                Intent listIntent = new Intent(activity, PincodeList.class);
                activity.startActivity(listIntent);
            } else
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
        }
    }
}
