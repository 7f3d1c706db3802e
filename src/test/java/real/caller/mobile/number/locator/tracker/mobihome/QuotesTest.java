/*
 * Covers the quote screens. YourQuote is opened as the menu opens it and fetches a quote from the
 * backend using the stored qs1real_ key. The save menu item writes the quote to the savedquotes
 * preference, and SavedQuotesList reads that JSON back, shows it newest first, reopens an entry in
 * YourQuote and deletes entries. saved() parses the same preference, so the assertions check what
 * was actually stored.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The quote request is made with this key. Without it the fetch has no key to send.
        prefs.edit().putString("qs1real_", "qs1-key").commit();
    }

    /**
     * Opens YourQuote with from set to MenuActivity, then waits until a quote has arrived or a
     * toast has been shown.
     */
    private static YourQuote openFromMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YourQuote.class).putExtra("from", "MenuActivity");
        YourQuote screen = Robolectric.buildActivity(YourQuote.class, intent).setup().get();
        PincodeTest.waitFor(() -> screen.quote != null || ShadowToast.getTextOfLatestToast() != null);
        return screen;
    }

    private List<PlanInfo> saved() {
        // A missing preference is read as "[]", so an unsaved state gives an empty list rather
        // than null.
        return new Gson().fromJson(prefs.getString("savedquotes", "[]"), new SavedQuotesTypeToken().getType());
    }

    private static PlanInfo quote(String id, String text) {
        // Quotes reuse PlanInfo: planId holds the id, planPrice the text and planName the author,
        // as the screen assertions below show.
        PlanInfo q = new PlanInfo();
        q.planId = id;
        q.planPrice = text;
        q.planName = "Proverb";
        return q;
    }

    @Test
    public void aFetchedQuoteIsShownAndSavedOnce() {
        YourQuote screen = openFromMenu();
        // The quote text is displayed wrapped in double quotes.
        assertEquals("\"" + screen.quote.planPrice + "\"", screen.quotetxt.getText().toString());
        assertEquals("Proverb", screen.authortxt.getText().toString());

        shadowOf(screen).clickMenuItem(R.id.action_save);
        Intent dialog = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuoteSavedDialog.class.getName(), dialog.getComponent().getClassName());
        // A second save of the same quote must not add a duplicate, so the stored list stays at
        // one entry.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        assertEquals(1, saved().size());
        assertEquals(screen.quote.planId, saved().get(0).planId);

        QuoteSavedDialog confirm = Robolectric.buildActivity(QuoteSavedDialog.class, dialog).setup().get();
        confirm.cancelButton.performClick();
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void withTheServerDownNoQuoteIsFound() {
        // Stopping the server makes the fetch fail. The finally block restarts it so later tests
        // find it running.
        BackendServer.stop();
        try {
            YourQuote screen = openFromMenu();
            assertEquals("No Quote Found", ShadowToast.getTextOfLatestToast());
            assertEquals("", screen.quotetxt.getText().toString());
        } finally {
            BackendServer.ensureStarted();
        }
    }

    @Test
    public void savedQuotesAreListedNewestFirstOpenedAndDeleted() {
        ArrayList<PlanInfo> quotes = new ArrayList<>();
        quotes.add(quote("1", "Older saying."));
        quotes.add(quote("2", "Newer saying."));
        // The quotes are stored oldest first, and the list must show them in reverse.
        prefs.edit().putString("savedquotes", new Gson().toJson(quotes)).commit();

        SavedQuotesList list = Robolectric.buildActivity(SavedQuotesList.class).setup().get();
        RecyclerView rv = list.recyclerView;
        layOut(rv);
        assertEquals("Newer saying.", ((android.widget.TextView) rv.getChildAt(0).findViewById(R.id.number)).getText().toString());

        // Tapping a row opens YourQuote with that quote, which is shown without any fetch.
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        YourQuote shown = Robolectric.buildActivity(YourQuote.class, open).setup().get();
        assertEquals("Newer saying.", shown.quotetxt.getText().toString());
        assertEquals("Proverb", shown.authortxt.getText().toString());

        // Deleting row 0, the newest quote with id 2, leaves only id 1 stored.
        rv.getChildAt(0).findViewById(R.id.delete1).performClick();
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved().size());
        assertEquals("1", saved().get(0).planId);
        // The list is laid out again so row 0 now holds the remaining quote.
        layOut(rv);
        rv.getChildAt(0).findViewById(R.id.delete1).performClick();
        assertEquals(0, saved().size());
        // Removing the last quote brings up the empty-state view.
        assertEquals(View.VISIBLE, list.noDataView.getVisibility());
    }

    private static void layOut(RecyclerView rv) {
        // Rows exist only after measure and layout, and 1080×2000 exactly is enough for both saved
        // quotes.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
    }

    @Test
    public void anEmptyListSaysNoDataFound() {
        SavedQuotesList list = Robolectric.buildActivity(SavedQuotesList.class).setup().get();
        // With nothing saved, the screen shows both a toast and the empty-state view.
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.noDataView.getVisibility());
    }
}
