/*
 * Lists the quotes saved as a JSON array under the "savedquotes" preference, in reverse of their
 * stored order, in a RecyclerView with dividers. When nothing is stored it shows a toast and an
 * empty-state image instead. onCreate first sets up the toolbar with a custom-font title, inset
 * handling on newer platform levels, the list and a progress dialog. It then parses the JSON with
 * Gson and hands the list, this activity, a Gson instance and the preferences to
 * SavedQuotesAdapter through its public fields. The toolbar's up arrow returns RESULT_FIRST_USER
 * to the caller.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

public class SavedQuotesList extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageView noDataView;

    public SavedQuotesAdapter adapter;
    public ArrayList<PlanInfo> quotes;
    public SharedPreferences preferences;
    public Gson gson;

    public ProgressDialog progressDialog;
    public ActionBar actionBar;

    public static final int DEFAULT_STATE = 0;
    public AppBarLayout appBarLayout;
    public Typeface typeface;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_quotes_list);

        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");

        // The ActionbarCus span covers the whole title, characters 0 to 12 of "Saved Quotes", so
        // the action bar shows it in the asset font.
        final SpannableString ss = new SpannableString("Saved Quotes");
        ActionbarCus typefaceSpan = new ActionbarCus(typeface);
        ss.setSpan(typefaceSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        this.appBarLayout = findViewById(R.id.appBar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just above;
        // the up arrow enabled here is handled in onOptionsItemSelected.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(ss);

        // Inset handling is attached to the root view only on API level 35 and above; below that,
        // no listener is set.
        if (Build.VERSION.SDK_INT >= 35)
        {
            View main = findViewById(R.id.activity_saved_quotes_list_root);
            SavedQuotesInsetsListener listener = new SavedQuotesInsetsListener(this, main);
            ViewCompat.setOnApplyWindowInsetsListener(main, listener);
        }

        noDataView = findViewById(R.id.nodata);
        recyclerView = findViewById(R.id.my_recycler_view);
        // A fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(SavedQuotesList.this);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The dialog is set up but not shown here; because it cannot be cancelled, only code can
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        gson = new Gson();

        // A missing key returns the "NA" default. The comparison ignores case, so a stored "na" is
        // also treated as absent, and quotes then stays null.
        if(!preferences.getString("savedquotes", "NA").equalsIgnoreCase("NA"))
        {
            // The TypeToken subclass keeps the generic ArrayList<PlanInfo> type at runtime so Gson
            // builds PlanInfo elements; a stored JSON null gives null, which the next check
            // catches.
            TypeToken<ArrayList<PlanInfo>> jsonTypeToken = new SavedQuotesTypeToken();
            this.quotes = gson.fromJson(preferences.getString("savedquotes", "NA"), jsonTypeToken.getType());
        }

        if (this.quotes != null && this.quotes.size() > 0) {

            // The list is reversed in place before the adapter receives that same list, so the
            // last stored quote sits at position 0: stored [A, B, C] displays as C, B, A.
            Collections.reverse(this.quotes);
            adapter = new SavedQuotesAdapter();
            adapter.quotes = this.quotes;
            adapter.savedQuotesActivity = this;
            adapter.quoteSerializer = new Gson();
            adapter.prefs = PreferenceManager.getDefaultSharedPreferences(this);
            recyclerView.setAdapter(adapter);
        }
        else
        {
            // This branch is reached both when nothing is stored and when the stored array is
            // empty.
            try {
                Toast.makeText(this,"No Data Found",Toast.LENGTH_SHORT).show();
                noDataView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // RESULT_FIRST_USER is 1. super is still called, and its return value is what this
            // method reports.
            setResult(Activity.RESULT_FIRST_USER);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
