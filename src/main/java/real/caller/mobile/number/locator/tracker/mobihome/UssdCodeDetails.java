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

import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.z10;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Shows the USSD plans from the JSON string passed in the "allussddata" extra.
 */
public class UssdCodeDetails extends AppCompatActivity {

    public ActionBar actionBar = null;
    public Typeface typeface = null;

    public RecyclerView recyclerView = null;
    public ProgressDialog progressDialog = null;

    public com.google.gson.Gson gson = null;
    public ArrayList<UssdPlan> plans = null;
    public String allData = null;

    public n4.a_2 adView = null;
    public LinearLayout adContainer = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ussd_code_details);

        PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        // Title is "operator,circle"; a missing extra appears as "null".
        SpannableString s = new SpannableString(getIntent().getStringExtra("operator") + "," + getIntent().getStringExtra("circle"));
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.c(s);

        actionBar.b(true);

        adContainer = findViewById(R.id.adview);
        LinearLayout adViewZero = findViewById(R.id.adviewparent);
        g4.k_2 adClient = g4.m_2.f.b;
        gz adapterCreator = new gz();
        g4.d0_2 adLoaderBuilder = (g4.d0_2) new g4.h_2(adClient, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
        UssdDetailsNativeAdListener nativeAdListener = new UssdDetailsNativeAdListener(this);
        try {
            adLoaderBuilder.Z2(new z10(nativeAdListener));
        } catch (RemoteException e) {
            i70.h("Failed to add google native ad listener", e);
        }
        UssdDetailsAdListener adListener = new UssdDetailsAdListener();
        try {
            adLoaderBuilder.C3(new g4.e3_2(adListener));
        } catch (RemoteException e) {
            i70.h("Failed to set AdListener.", e);
        }
        z3.d_2 adLoader;
        try {
            adLoader = new z3.d_2(this, adLoaderBuilder.c());
        } catch (RemoteException e) {
            i70.e("Failed to build AdLoader.", e);
            g4.s2_2 fallbackLoader = new g4.s2_2();
            adLoader = new z3.d_2(this, new g4.r2_2(fallbackLoader));
        }
        z3.e_2.a_2 requestBuilder = new z3.e_2.a_2();
        adLoader.a(new z3.e_2(requestBuilder));


        recyclerView = findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.g(new RecyclerViewDecoration(UssdCodeDetails.this));

        progressDialog = new ProgressDialog(UssdCodeDetails.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        // May be null when the search screen had no ad id or its request failed.
        allData = getIntent().getStringExtra("allussddata");
        gson = new com.google.gson.Gson();
        LoadDataTask task = new LoadDataTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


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
            // No background work happens here; the string is already in memory.
            return allData;
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null extra shows a toast and leaves the list without an adapter.
            if (null == result) {
                Toast.makeText(UssdCodeDetails.this, "No Data Found", Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // The type token keeps the generic element type, so Gson builds UssdPlan objects
                // rather than maps.
                Type planListType = new PlanListTypeToken().b;
                plans = (ArrayList<UssdPlan>) gson.fromJson(result, planListType);

                // An empty array or a JSON "null" gives the toast. Malformed JSON throws, is only
                // logged, and shows no toast.
                if (null != plans && plans.size() > 0) {
                    UssdPlansAdapter adapter = new UssdPlansAdapter(plans);
                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(UssdCodeDetails.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
