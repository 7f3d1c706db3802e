/*
 * Fills the search history by opening SearchDetails with found results, then checks that
 * SearchHistoryActivity lists them newest first. It also checks that deleting a row removes it
 * from both the adapter and the stored searchHistory string, and that an empty history shows the
 * no-data view.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {

    static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives a holder only for rows that have been laid out,
        // so the position must be on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFoundSearchesNewestFirstAndDeletesOne() {
        // Opening SearchDetails with result true records the search, so these two calls leave two
        // history entries.
        SearchDetailsTest.open("9810", "Airtel", "Delhi NCR", 91, true);
        SearchDetailsTest.open("212", "Verizon Wireless", "New York", 1, true);
        SearchHistoryActivity a = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.my_recycler_view);
        assertEquals(2, a.adapter.getItemCount());
        // The later search, 212, comes first, with its row shown as number, then provider.
        assertEquals("212, Verizon Wireless", row(list, 0, R.id.number));
        assertEquals("New York", row(list, 0, R.id.circle));
        assertEquals(View.GONE, a.noDataView.getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.adapter.getItemCount());
        String stored = PreferenceManager.getDefaultSharedPreferences(a).getString("searchHistory", "");
        // The stored string is the failure message, so a failed check shows what was kept.
        assertTrue(stored, stored.contains("9810") && !stored.contains("212"));
    }

    @Test
    public void emptyHistoryShowsNoData() {
        SearchHistoryActivity a = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.noDataView.getVisibility());
    }
}
