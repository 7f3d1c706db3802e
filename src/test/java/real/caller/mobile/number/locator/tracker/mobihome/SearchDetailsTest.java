/*
 * Opens SearchDetails with the extras a search would send. It checks how a number with no details
 * is shown, counted and reported back, and that storeKeys writes the request keys into the default
 * preferences that other screens read.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailsTest {

    static SearchDetails open(String number, String provider, String circle, int code, boolean result) {
        // adnxt is always false here, so these screens never ask for an ad.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchDetails.class)
                .putExtra("provider", provider).putExtra("circle", circle).putExtra("code", code)
                .putExtra("number", number).putExtra("result", result).putExtra("adnxt", false);
        return Robolectric.buildActivity(SearchDetails.class, intent).setup().get();
    }

    static String text(SearchDetails a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void notFoundCountsTheSearchAndReturnsResultOne() {
        // Provider and circle "NA" with result false form the not-found case.
        SearchDetails a = open("0123", "NA", "NA", 91, false);
        assertEquals("No details found for this number", text(a, R.id.provider));
        assertEquals(View.GONE, a.findViewById(R.id.circle).getVisibility());
        // Result code 1 tells the searching screen that no ad is needed next.
        assertEquals(1, shadowOf(a).getResultCode());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(a);
        // The count goes up even though nothing was found.
        assertEquals(1, prefs.getInt("searchCount", 0));
        // History reads back as the default, so a not-found search adds no history entry.
        assertEquals("NA", prefs.getString("searchHistory", "NA"));
    }

    @Test
    public void storeKeysWritesTheRequestKeys() {
        // storeKeys writes under qs1real_, p1real_ and p2real_, the same keys PincodeTest and
        // QuotesTest set by hand.
        SearchDetails.storeKeys(RuntimeEnvironment.getApplication());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("YOUR_QS1_REAL_KEY", prefs.getString("qs1real_", "NA"));
        assertEquals("YOUR_P1_REAL_KEY", prefs.getString("p1real_", "NA"));
        assertEquals("YOUR_P2_REAL_KEY", prefs.getString("p2real_", "NA"));
    }
}
