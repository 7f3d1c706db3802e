/*
 * Lists currencies paired with their countries in a scrolling list so one can be picked. onCreate
 * styles the toolbar title, sets up the RecyclerView and starts CurrencyLoadTask on a thread pool.
 * The task fills the activity's `currencies` list off the main thread, pairing two string-array
 * resources by index. Back on the main thread it wraps that same list in a CountryListAdapter. The
 * toolbar SearchView reports query events to this activity, and both callbacks return false.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class CounryList extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Assigned only in onPostExecute, and only when the loaded list is non-empty; until then the
     * RecyclerView has no adapter.
     */
    public CountryListAdapter adapter;
    /**
     * Created in onCreate before the load task starts, because doInBackground appends to this list
     * and returns it as its result.
     */
    public ArrayList<CurrencyItem> currencies;
    public RecyclerView recyclerView;
    public ActionBar actionBar;
    public Typeface typeface;
    public SearchView searchView;
    public static final int NO_SELECTION = 0;
    public AppBarLayout appBarLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counry_list);
        PreferenceManager.getDefaultSharedPreferences(this);
        this.appBarLayout = findViewById(R.id.appBar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString title = new SpannableString("Select Currency");
        // The span covers the whole title, from 0 to its length, so the custom typeface applies to
        // every character.
        title.setSpan(new ActionbarCus(this.typeface), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.actionBar.setTitle(title);
        // The insets listener is installed only on API 35 and above; older versions keep the
        // default inset handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View root = findViewById(R.id.activity_counry_list_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new CountryListInsetsListener(this, root));
        }
        this.recyclerView = findViewById(R.id.my_recycler_view);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this));
        this.currencies = new ArrayList();
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other
        // AsyncTasks on the default serial executor.
        new CurrencyLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Non-static inner class, so each item holds a reference to the enclosing activity.
     */
    public final class CurrencyItem {
        public String country;
        public String currency;
    }

    public final class CurrencyLoadTask extends AsyncTask<Void, Void, ArrayList<CurrencyItem>> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final ArrayList<CurrencyItem> doInBackground(Void... voids) {
            // The two arrays are matched by position: item i gets currencies[i] and
            // countrycurrency[i]. The loop follows the currencies array, so countrycurrency needs
            // at least as many entries or indexing throws.
            String[] currencyList = CounryList.this.getResources().getStringArray(R.array.currencies);
            String[] countryList = CounryList.this.getResources().getStringArray(R.array.countrycurrency);
            for (int i = 0; i < currencyList.length; i++) {
                CurrencyItem currency = new CurrencyItem();
                currency.currency = currencyList[i];
                currency.country = countryList[i];
                // Appends to the activity's own list from the background thread; the returned
                // reference is that same list, not a copy.
                CounryList.this.currencies.add(currency);
            }
            return CounryList.this.currencies;
        }

        @Override
        public final void onPostExecute(ArrayList<CurrencyItem> currencies) {
            super.onPostExecute(currencies);
            // An empty result leaves the list without an adapter.
            if (currencies != null && currencies.size() > 0) {
                CountryListAdapter adapter = new CountryListAdapter();
                adapter.items = currencies;
                adapter.activity = CounryList.this;
                CounryList.this.adapter = adapter;
                CounryList.this.recyclerView.setAdapter(CounryList.this.adapter);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // search_src_text is AppCompat's id for the SearchView's inner text field, looked up so
        // its text and hint can be recoloured white.
        android.widget.TextView searchText = this.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTextColor(Color.WHITE);
        searchText.setHintTextColor(Color.WHITE);
        this.searchView.setQueryHint("Type your search...");
        this.searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
