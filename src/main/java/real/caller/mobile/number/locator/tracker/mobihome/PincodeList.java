/*
 * Shows a saved list of post offices. onCreate reads the "jsonData" string from default shared
 * preferences, prepares a RecyclerView with dividers, and starts LoadPincodesTask. The task shows
 * a progress dialog and parses the string with Gson into the pincodes field on a background
 * thread. It then dismisses the dialog and either attaches a PincodeAdapter or shows "No data
 * found". On API 35 and later, a window-insets listener is attached to the root layout.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PincodeList extends AppCompatActivity {
    public SharedPreferences preferences;
    public Typeface typeface;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    /**
     * Stays null only if getString throws. Otherwise it holds the stored string, or "" when
     * nothing was saved.
     */
    public String jsonData = null;
    public Gson gson = null;
    public ProgressDialog progressDialog;
    /**
     * Written by doInBackground on a background thread, and left null when nothing is parsed.
     */
    public ArrayList<PostOfficeInfo> pincodes;
    public static final int DEFAULT_VALUE = 0;

    public AppBarLayout appBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode_list);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        appBar = findViewById(R.id.appBar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Pincode List");
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        // From API 35, apps can be drawn edge to edge, so PincodeInsetListener is given the root
        // view to apply the window insets.
        if (Build.VERSION.SDK_INT >= 35) {
            final View decorView = findViewById(R.id.activity_pincode_list_root);
            ViewCompat.setOnApplyWindowInsetsListener(decorView, new PincodeInsetListener(this, decorView));
        }


        try {
            // The default "" has length 0, so it is never parsed and leads to the "No data found"
            // toast.
            jsonData = preferences.getString("jsonData", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        gson = new Gson();

        recyclerView = findViewById(R.id.my_recycler_view);
        // Tells the RecyclerView that adapter changes will not change its own size.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this);
        recyclerView.addItemDecoration(divider);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");


        // Started last because onPreExecute uses progressDialog and doInBackground uses gson and
        // jsonData, all of which are set above.
        new LoadPincodesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public final class LoadPincodesTask extends AsyncTask<Void, Void, ArrayList<PostOfficeInfo>> {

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
        public final ArrayList<PostOfficeInfo> doInBackground(Void... voids) {

            if (jsonData != null) {
                // Strings of length 2 or less, such as "[]" or "{}", are skipped. "[ ]" has length
                // 3, so it is parsed into an empty list, which onPostExecute treats as no data.
                if (jsonData.length() > 2) {
                    try {
                        Type type = new ListTypeToken().getType();
                        // A parse exception is printed and leaves pincodes unchanged, which is
                        // null on the first run.
                        pincodes = gson.fromJson(jsonData, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            return pincodes;
        }


        @Override
        public final void onPostExecute(ArrayList<PostOfficeInfo> pincodes) {
            super.onPostExecute(pincodes);
            try {
                // The dialog is dismissed before the result is handled, so it closes on both the
                // data path and the no-data path.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This parameter shadows the field. A null here covers three cases: no stored data, a
            // string of length 2 or less, or a failed parse.
            if (pincodes == null)
                Toast.makeText(PincodeList.this, "No data found", Toast.LENGTH_SHORT).show();
            else {

                if (pincodes.size() > 0) {
                    PincodeAdapter pincodeAdapter = new PincodeAdapter();
                    pincodeAdapter.pincodes = pincodes;
                    recyclerView.setAdapter(pincodeAdapter);
                } else {
                    Toast.makeText(PincodeList.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
