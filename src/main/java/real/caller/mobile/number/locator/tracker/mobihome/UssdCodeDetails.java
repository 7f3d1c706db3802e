/*
 * Shows as a list the USSD data that USSDCodesActivity passed in the "allussddata" extra. onCreate
 * sets the title from the "operator" and "circle" extras, starts a native ad load, sets up the
 * RecyclerView, keeps the raw string in allData and starts LoadDataTask. The task's background
 * step only returns allData; onPostExecute parses it with Gson into UssdPlan objects and sets a
 * UssdPlansAdapter, or shows "No Data Found" for null, empty or unparseable input.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.NativeAdImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.gson.Gson;

public class UssdCodeDetails extends AppCompatActivity {

    public ActionBar actionBar = null;
    public Typeface typeface = null;

    public RecyclerView recyclerView = null;
    public ProgressDialog progressDialog = null;

    public Gson gson = null;
    public ArrayList<UssdPlan> plans = null;
    public String allData = null;

    public NativeAdImpl adView = null;
    public LinearLayout adContainer = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd_code_details);

        PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        // A missing extra prints as "null"; extras "A" and "B" give the title "A,B".
        SpannableString s = new SpannableString(getIntent().getStringExtra("operator") + "," + getIntent().getStringExtra("circle"));
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.adview);
        LinearLayout adViewParent = findViewById(R.id.adviewparent);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000");
        // The native ad listener receives this activity, so it can reach adView and adContainer.
        UssdDetailsNativeAdListener nativeAdListener = new UssdDetailsNativeAdListener(this);
        adLoaderBuilder.forNativeAd(nativeAdListener);
        UssdDetailsAdListener adListener = new UssdDetailsAdListener();
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        try {
            // A RemoteException from the load is logged and the list still loads.
            adLoader.loader.loadAd(AdRequestParcelFactory.create(this, new AdRequestData(requestBuilder.requestDataBuilder)));
        } catch (RemoteException e) {
            AdsLog.error("Failed to load ad.", e);
        }


        recyclerView = findViewById(R.id.my_recycler_view);
        // Fixed size lets the list skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(UssdCodeDetails.this));

        progressDialog = new ProgressDialog(UssdCodeDetails.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        // Null when the search screen's request failed or was skipped.
        allData = getIntent().getStringExtra("allussddata");
        gson = new Gson();
        LoadDataTask task = new LoadDataTask();
        // Runs on the thread pool rather than the serial default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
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


        // finish() runs with no break, and super still handles the item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final class LoadDataTask extends AsyncTask<Void, Void, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Void... params) {
            // No work happens off the main thread; the string is handed straight to onPostExecute.
            return allData;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null string is caught here before Gson sees it.
            if (null == result) {
                Toast.makeText(UssdCodeDetails.this, "No Data Found", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // The token type keeps the list's element type, which a plain class literal would
                // lose, so Gson builds UssdPlan objects rather than maps.
                Type planListType = new PlanListTypeToken().getType();
                plans = gson.fromJson(result, planListType);

                // An empty array or a JSON "null" gives the toast. Malformed JSON throws, is
                // logged, and gives the same toast.
                if (null != plans && plans.size() > 0) {
                    // The adapter gets the same list object stored in plans.
                    UssdPlansAdapter adapter = new UssdPlansAdapter(plans);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(UssdCodeDetails.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UssdCodeDetails.this, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
