/*
 * Exercises the three pincode searches: by pin, by office name and by state. Each one types a
 * query, taps search and waits for either a started PincodeList intent or a toast. waitFor pumps
 * the main looper while background requests finish. The list helper then opens PincodeList from
 * that intent and lays out its RecyclerView so that individual rows can be read. Bad or unknown
 * queries must end in a toast with no intent.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PincodeTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        // the key the pincode service is called with; SearchDetails.storeKeys writes it
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("p1real_", "p1-key").commit();
    }

    /**
     * Polls until the condition holds or 20 s pass, idling the main looper on each pass so
     * callbacks posted by worker threads run, and sleeping 20 ms so those threads can progress. On
     * timeout it returns without failing, leaving the caller's assertion to fail. The last idle
     * runs anything posted after the final check.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            main.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        main.idle();
    }

    /** Types the query, taps the search button and waits for the reply: the started intent, or null after a toast. */
    private static Intent search(Activity screen, String query, int buttonId) {
        // Clearing earlier toasts stops a toast from a previous search in the same test from
        // ending the wait at once.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.list_edit)).setText(query);
        screen.findViewById(buttonId).performClick();
        // peek does not consume the intent, so the next line can still take it. When only a toast
        // arrived, that call returns null.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens PincodeList as the search screen did and returns its laid-out rows. */
    private static RecyclerView list(Intent intent) {
        PincodeList list = Robolectric.buildActivity(PincodeList.class, intent).setup().get();
        // The adapter is attached only once the rows have loaded, so its presence marks the end of
        // the load.
        waitFor(() -> list.recyclerView.getAdapter() != null);
        RecyclerView rv = list.recyclerView;
        // RecyclerView creates child views only after measure and layout. An exact 1080×4000 area
        // is tall enough for every row in these tests, so child index row matches adapter position
        // row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((android.widget.TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchByPinListsThatPincodesOffices() {
        SearchbyPin screen = Robolectric.buildActivity(SearchbyPin.class).setup().get();
        Intent opened = search(screen, "110001", R.id.searchpin);
        assertEquals(PincodeList.class.getName(), opened.getComponent().getClassName());
        RecyclerView rv = list(opened);
        // Pincode 110001 has three offices in the backend's table, and the first is the head
        // office itself.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("New Delhi G.P.O.", text(rv, 0, R.id.officedetails));
        assertEquals("110001", text(rv, 0, R.id.pincodedetails));
        assertEquals("Delivery", text(rv, 0, R.id.statusdetails));
        assertEquals("New Delhi Taluk of New Delhi District", text(rv, 0, R.id.locdetails));
        assertEquals("Delhi", text(rv, 0, R.id.statedetails));
        // a head office has no head office of its own: "NA" hides the field
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.hodetails).getVisibility());
        assertEquals("New Delhi G.P.O.", text(rv, 1, R.id.hodetails));
        // the first row, recycled for the second office, shows that office's head office again
        RecyclerView.ViewHolder row = rv.getChildViewHolder(rv.getChildAt(0));
        // Rebinding row 0's holder to position 1 checks that the adapter sets the field back to
        // VISIBLE when there is a value, instead of leaving it hidden from the earlier bind.
        rv.getAdapter().onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.hodetails).getVisibility());
    }

    @Test
    public void searchByPinNeedsSixDigitsAndReportsUnknownPincodes() {
        SearchbyPin screen = Robolectric.buildActivity(SearchbyPin.class).setup().get();
        // Four digits are rejected before any request, with a toast and no started screen.
        assertNull(search(screen, "1100", R.id.searchpin));
        assertEquals("Enter Pincode", ShadowToast.getTextOfLatestToast());
        assertNull(search(screen, "999999", R.id.searchpin));
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());
        // A failed lookup stores nothing under jsonData.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).contains("jsonData"));
    }

    @Test
    public void searchByOfficeMatchesPartOfTheName() {
        SearchbyOffice screen = Robolectric.buildActivity(SearchbyOffice.class).setup().get();
        // An empty name is rejected with its own toast before any request.
        assertNull(search(screen, "", R.id.searchpin));
        assertEquals("Enter Post Office Name", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = list(search(screen, "nagar", R.id.searchpin));
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(text(rv, i, R.id.officedetails).toLowerCase().contains("nagar"));
        }
    }

    @Test
    public void searchByStateListsThatStatesOffices() {
        PincodeSearch screen = Robolectric.buildActivity(PincodeSearch.class).setup().get();
        // A query of one space is refused just like an empty one.
        assertNull(search(screen, " ", R.id.searchstate));
        assertEquals("Enter State Name", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = list(search(screen, "kerala", R.id.searchstate));
        assertTrue(rv.getAdapter().getItemCount() > 0);
        // Only the laid-out children are checked, not every adapter item.
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals("Kerala", text(rv, i, R.id.statedetails));
        }
    }

    @Test
    public void pincodeMenuOpensTheThreeSearches() {
        PincodeMenu menu = Robolectric.buildActivity(PincodeMenu.class).setup().get();
        // Parallel arrays: buttons[i] must start screens[i].
        int[] buttons = {R.id.searchstate, R.id.searchpin, R.id.searchoffice};
        Class<?>[] screens = {PincodeSearch.class, SearchbyPin.class, SearchbyOffice.class};
        for (int i = 0; i < 3; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
