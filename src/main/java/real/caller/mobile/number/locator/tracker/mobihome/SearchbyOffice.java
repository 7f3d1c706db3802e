/*
 * Lets the user look up post offices by name and hands the result to PincodeList. A button click
 * hides the keyboard, checks the text field and starts OfficeLookupTask on the thread pool with
 * the typed name. The task shows a non-cancelable progress dialog and posts a JSON request over
 * HTTPS on a background thread. Back on the UI thread, it stores any non-trivial response in
 * default SharedPreferences under "jsonData", then opens PincodeList. onResume removes that key,
 * so each return to this screen starts with no stored result.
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

public class SearchbyOffice extends AppCompatActivity {

    /**
     * Default shared preferences. onResume clears the "jsonData" response here and onPostExecute
     * writes it.
     */
    public SharedPreferences prefs;
    /**
     * Created once in onCreate, then shown and dismissed by OfficeLookupTask. setCancelable(false)
     * keeps the user from closing it while a request is running.
     */
    public ProgressDialog progressDialog;
    public ActionBar actionBar;
    public AppCompatEditText searchEdit;
    public Button searchButton;
    /**
     * Holds the text of the last submitted search. It stays null until the first click that passes
     * the check.
     */
    public String query = null;
    public Typeface typeface;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchby_office);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Loaded once from the app's assets and shared by the action bar title, the text field and
        // the button.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Search by Office Name");
        // The span covers index 0 to the full length, so the whole title is drawn by ActionbarCus
        // with the loaded typeface.
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        actionBar.setTitle(s);

        TextView titleView = findViewById(R.id.title);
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
                    // If no view has focus, getCurrentFocus() returns null. The exception that
                    // follows is caught here, so the search still goes ahead.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A lookup starts only if the field and its text are non-null and FieldTextLength.of reports
                // more than zero; otherwise the user is asked for a name.
                if (searchEdit != null && searchEdit.getText() != null && FieldTextLength.of(searchEdit) > 0) {

                    query = searchEdit.getText().toString();
                    // The thread pool executor lets this task run alongside other AsyncTasks
                    // instead of waiting in the serial default queue. Every valid click starts a
                    // new task.
                    new OfficeLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query);


                } else {
                    try {
                        Toast.makeText(SearchbyOffice.this, "Enter Post Office Name", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's up arrow is handled, and it closes this screen. The call still
        // falls through to the superclass, and its return value is passed on.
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
            // commit() writes synchronously. A response saved before PincodeList was opened is
            // therefore already gone when the user comes back to this screen.
            prefs.edit().remove("jsonData").commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onResume();
    }

    // Inner class for background async operation
    public final class OfficeLookupTask extends AsyncTask<String, Integer, String> {
        @Override
        public final String doInBackground(String[] params) {
            SearchbyOffice activity = SearchbyOffice.this;
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
            String officeQuery = params[0];

            HttpsURLConnection conn = null;
            InputStream inputStream = null;
            String result = null;

            try {
                // Builds the request body. The key and object id are read from saved preferences
                // and fall back to "NA" when absent.
                JSONObject requestObj = new JSONObject();
                requestObj.put("src", activity.getPackageName());
                requestObj.put("apikey", sharedPrefs.getString("p1real_", "NA"));
                requestObj.put("version", "1.0");
                requestObj.put("apiname", "getpincodeinfo");
                requestObj.put("apireq", "getpincodes_of");
                requestObj.put("officename", officeQuery);
                requestObj.put("objectid", sharedPrefs.getString("objectId", "NA"));

                URL apiEndpoint = new URL("https://pincodes.example/allpincodesdata");
                conn = (HttpsURLConnection) apiEndpoint.openConnection();
                // Connect and read each give up after 30,000 ms, that is 30 seconds. The timeout
                // exception is caught by the outer catch, which leaves result null.
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");



                    // The body must be written and the stream closed before the response is
                    // requested. Otherwise the server would not have received the full request.
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    wr.writeBytes(requestObj.toString());
                    wr.flush();
                    wr.close();



                conn.connect();
                conn.getResponseCode();
                // For an error status, getInputStream throws an IOException. The outer catch
                // absorbs it, so result stays null.
                inputStream = conn.getInputStream();

                try {

                    // If readStream throws, result stays null and the finally block still closes
                    // the stream.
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
                    // conn is still null only when building the request or opening the connection
                    // failed.
                    if (conn != null)
                        conn.disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // A null here means the request or the read failed. onPostExecute treats that as no
            // data.
            return result;
        }

        @Override
        public final void onPreExecute() {
            SearchbyOffice activity = SearchbyOffice.this;
            super.onPreExecute();
            try {
                // Runs on the UI thread before doInBackground starts, so the dialog is up for the
                // whole request.
                activity.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPostExecute(String result) {
            SearchbyOffice activity = SearchbyOffice.this;
            super.onPostExecute(result);
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A response of two characters or fewer counts as empty. For example, "[]" or "{}" has
            // length 2 and shows "No data found", while anything longer is stored and the list
            // opens.
            if (result != null && result.length() > 2) {
                // Because commit() is synchronous, the response is saved before PincodeList is
                // started.
                activity.prefs.edit().putString("jsonData", result).commit();
                try {
                    // A failure to start this task is caught, so the list still opens.
                    // Arguments are this screen's name, the button label, the current time in
                    // milliseconds as a string, and a per-screen tag.
                    new DeferredRequestTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SearchbyOffice", activity.searchButton.getText().toString(), "" + System.currentTimeMillis(), "Search_SBO_NL");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This screen stays on the back stack. Going back lands here, and onResume then
                // clears the stored response.
                Intent listIntent = new Intent(activity, PincodeList.class);
                activity.startActivity(listIntent);
            } else {
                Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
