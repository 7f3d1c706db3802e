/*
 * Loads the stored search-history JSON and reverses it in memory. The list is shown in a vertical
 * RecyclerView with dividers, and the "nodata" view appears when it is empty. SearchHistoryAdapter
 * has no constructor arguments: the activity, the reversed list, the Gson instance and the
 * preferences are assigned to its fields, all before setAdapter.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

/** Lists "searchHistory" newest first through SearchHistoryAdapter, whose delete icon removes a row. */
public class SearchHistoryActivity extends AppCompatActivity {
    public AppBarLayout appBarLayout;
    public RecyclerView.Adapter adapter;
    public View noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        appBarLayout = findViewById(R.id.appBarLayout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Search History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 35) {
            View root = findViewById(R.id.activity_search_history_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new SearchHistoryInsetsListener(this, root));
        }
        noDataView = findViewById(R.id.nodata);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // The default "[]" gives an empty list on first use; a stored value that is not valid JSON
        // makes fromJson throw, and onCreate fails.
        ArrayList<SearchDetails.SearchEntry> items = gson.fromJson(prefs.getString("searchHistory", "[]"), new SearchDetailsListType().getType());
        // Only the in-memory copy is reversed, so adapter positions count from the other end of
        // the stored array; with three entries, row 0 is stored index 2.
        Collections.reverse(items);
        SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();
        historyAdapter.activity = this;
        historyAdapter.items = items;
        historyAdapter.historyStore = gson;
        historyAdapter.prefs = prefs;
        adapter = historyAdapter;

        RecyclerView list = findViewById(R.id.my_recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this));
        list.setAdapter(adapter);
        // The empty view is set only once here, from the list as it was first loaded.
        noDataView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply closes the history screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
