/*
 * Lets the user type a state name and fetches that state's post-office data over HTTPS on a
 * background thread. The button checks the trimmed input and starts StateLookupTask. The task
 * shows the progress dialog, POSTs a JSON request built from fixed fields and two stored
 * preferences, and on a usable reply logs the search through DeferredRequestTask before opening
 * the list. onResume clears "jsonData" every time the screen comes back, so only the reply from
 * the latest lookup can reach PincodeList.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import org.json.JSONObject;

import java.io.DataOutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Looks up the post offices of a state, stores the reply under "jsonData" and opens PincodeList,
 * as SearchbyPin and SearchbyOffice do for a pincode and an office name.
 */
public class PincodeSearch extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public AppBarLayout appBarLayout;
    public SharedPreferences prefs;
    public ProgressDialog progressDialog;
    public AppCompatEditText searchEdit;
    public Button searchButton;
    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode_search);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        appBarLayout = findViewById(R.id.appBar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The font is loaded from assets once and shared by the title span, the edit field and the
        // button; a missing font file makes createFromAsset throw.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Search by State");
        // The span covers the whole fixed title from 0 to its length; the title never changes, so
        // the exclusive flags never come into play.
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        // Window insets are handled only from API 35, where apps are drawn edge to edge; the
        // listener gets both the activity and the root view.
        if (Build.VERSION.SDK_INT >= 35) {
            View root = findViewById(R.id.activity_pincode_search_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new PincodeSearchInsetListener(this, root));
        }
        searchEdit = findViewById(R.id.list_edit);
        searchButton = findViewById(R.id.searchstate);
        searchEdit.setTypeface(typeface);
        searchButton.setTypeface(typeface);
        // The dialog is not cancelable, so the user cannot dismiss it while the request runs; only
        // onPostExecute closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null Editable counts as empty, and trimming makes a blank entry such as three
                // spaces count as empty too.
                String state = searchEdit.getText() == null ? "" : searchEdit.getText().toString().trim();
                if (state.length() > 0) {
                    // The trimmed state name is the task's only parameter; the thread-pool
                    // executor runs the task outside the serial AsyncTask queue.
                    new StateLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, state);
                } else {
                    Toast.makeText(PincodeSearch.this, "Enter State Name", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public final void onResume() {
        // A reply left from an earlier search must not reach the next list.
        prefs.edit().remove("jsonData").commit();
        // The commit above writes synchronously, so the key is already gone when the screen is
        // shown again; it also runs on the first resume after onCreate.
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate; here it simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes the state name as params[0] and yields the raw reply text, or null when any step of
     * the request throws.
     */
    public final class StateLookupTask extends AsyncTask<String, Void, String> {
        @Override
        public final void onPreExecute() {
            try {
                // If showing the dialog fails, the error is logged and the request still goes
                // ahead.
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final String doInBackground(String... params) {
            HttpsURLConnection conn = null;
            try {
                // A preference that is missing is sent as "NA" rather than left out of the
                // request.
                JSONObject requestObj = new JSONObject();
                requestObj.put("src", getPackageName());
                // SearchDetails.storeKeys writes p1real_; until it has run, the service receives
                // "NA" here.
                requestObj.put("apikey", prefs.getString("p1real_", "NA"));
                requestObj.put("version", "1.0");
                requestObj.put("apiname", "getpincodeinfo");
                requestObj.put("apireq", "getpincodes_state");
                requestObj.put("statename", params[0]);
                requestObj.put("objectid", prefs.getString("objectId", "NA"));
                conn = (HttpsURLConnection) new URL("https://pincodes.example/allpincodesdata").openConnection();
                // Both timeouts are 30000 ms, so a stalled connect or read ends the task with null
                // after about 30 seconds.
                conn.setReadTimeout(30000);
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                // The body is written and the stream closed before getInputStream, which sends the
                // request and waits for the reply.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(requestObj.toString());
                wr.close();
                // An HTTP error status makes getInputStream throw an IOException, which the catch
                // turns into a null result.
                return NumberLocatorApi.readStream(conn.getInputStream());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // disconnect runs on every path, including after the reply has been read for
                // return.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        public final void onPostExecute(String result) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A reply of two characters or fewer, such as "[]" or "{}", counts as no data, as does
            // the null from a failed request.
            if (result != null && result.length() > 2) {
                // It is committed before PincodeList starts, so the list can read it at once;
                // onResume removes it again when the user comes back.
                prefs.edit().putString("jsonData", result).commit();
                // Records the search through DeferredRequestTask with a screen name, the button's
                // label, the current time in milliseconds and an event tag, running on the thread
                // pool.
                new DeferredRequestTask(PincodeSearch.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "PincodeSearch", searchButton.getText().toString(), "" + System.currentTimeMillis(), "Search_PS_NL");
                startActivity(new Intent(PincodeSearch.this, PincodeList.class));
            } else {
                Toast.makeText(PincodeSearch.this, "No data found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
