/*
 * Fills the detail views from the launching Intent's "result", "number", "provider", "circle" and
 * "code" extras. It shows a live-location entry only when the cached remote conditions allow it
 * for the stored country code. Only on a fresh creation does it update the stored counter and
 * history. The static storeKeys writes request keys that other screens read from the default
 * preferences.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Shows one lookup result from MainActivity2 or NumberSearch, counts it under "searchCount" and
 * adds found numbers to "searchHistory" (oldest first; SearchHistoryActivity reverses it).
 */
public class SearchDetails extends AppCompatActivity {
    public AppBarLayout appBarLayout;

    /** One history row: the number, its provider and its circle. */
    public static final class SearchEntry {
        public String number;
        /**
         * region receives the provider and country receives the circle when onCreate builds an
         * entry. These field names are the JSON keys in "searchHistory", so renaming them breaks
         * entries that were saved earlier.
         */
        public String region;
        public String country;
    }

    /** Stores the request keys that YourQuote, SearchbyPin/SearchbyOffice and USSDCodesActivity read. */
    public static void storeKeys(Context context) {
        // Makes three separate edits, each committed synchronously, so every key can be read as
        // soon as the call returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putString("qs1real_", "YOUR_QS1_REAL_KEY").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putString("p1real_", "YOUR_P1_REAL_KEY").commit();
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                putString("p2real_", "YOUR_P2_REAL_KEY").commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);
        appBarLayout = findViewById(R.id.appBarLayout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Search Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 35) {
            View root = findViewById(R.id.activity_search_details_root);
            // Window insets are handled only from API 35; the listener gets both the activity and
            // the root view.
            ViewCompat.setOnApplyWindowInsetsListener(root, new SearchDetailsInsetsListener(this, root));
        }
        // NumberSearch stops asking for an ad on the next search when it gets result 1.
        setResult(1);

        Intent intent = getIntent();
        // Without a "result" extra the not-found layout shows; a missing "code" extra is shown as
        // "+0".
        boolean found = intent.getBooleanExtra("result", false);
        String number = intent.getStringExtra("number");
        String provider = intent.getStringExtra("provider");
        String circle = intent.getStringExtra("circle");
        ((TextView) findViewById(R.id.number)).setText("Number: " + number);
        ((TextView) findViewById(R.id.code)).setText("Country Code: +" + intent.getIntExtra("code", 0));
        if (found) {
            ((TextView) findViewById(R.id.provider)).setText("Provider: " + provider);
            ((TextView) findViewById(R.id.circle)).setText("Circle: " + circle);
        } else {
            ((TextView) findViewById(R.id.provider)).setText("No details found for this number");
            // GONE rather than INVISIBLE, so the circle row takes up no space in the not-found
            // layout.
            findViewById(R.id.circle).setVisibility(View.GONE);
        }

        // LiveLocationUS reads from = "SearchDetails" with the same displaylivel conditions, counts
        // an unpaid Get Address under "livelCount" and loads its back ad when "livelusback" is set.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // If getCachedAppConditions returns null, the live-location entry stays hidden.
        RemoteConfig appConditions = new NumberLocatorApi(this).getCachedAppConditions();
        String countryCode = prefs.getString("countrycode", "NA");
        // All three checks must pass: the display flag is set, a city list exists, and the stored
        // "countrycode" is in it. With no stored code the check uses "NA", which passes only if
        // the list contains "NA".
        if (appConditions != null && appConditions.isDisplayLivel() && appConditions.getDisplayLiveCities() != null && appConditions.getDisplayLiveCities().contains(countryCode)) {
            View liveLocation = findViewById(R.id.livelocation);
            liveLocation.setVisibility(View.VISIBLE);
            liveLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is committed before LiveLocationUS starts, so that screen already
                    // sees it.
                    prefs.edit().putBoolean("livelusback", true).commit();
                    startActivity(new Intent(SearchDetails.this, LiveLocationUS.class).putExtra("from", "SearchDetails"));
                }
            });
        }

        // savedInstanceState is null only on a fresh start, so a recreation such as a rotation
        // neither counts the search twice nor adds a duplicate history entry.
        if (savedInstanceState == null) {
            // For example, a stored count of 4 becomes 5; with no stored value, the default 0
            // becomes 1.
            prefs.edit().putInt("searchCount", prefs.getInt("searchCount", 0) + 1).commit();
            if (found) {
                Gson gson = new Gson();
                // A missing history parses from "[]" into an empty list, so the first found search
                // stores a one-element array. The whole list is read, extended and rewritten every
                // time, and no size limit is applied here.
                ArrayList<SearchEntry> history = gson.fromJson(prefs.getString("searchHistory", "[]"), new SearchDetailsListType().getType());
                SearchEntry entry = new SearchEntry();
                entry.number = number;
                entry.region = provider;
                entry.country = circle;
                history.add(entry);
                prefs.edit().putString("searchHistory", gson.toJson(history)).commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow only closes the screen; the result set in onCreate still reaches the
        // caller.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
