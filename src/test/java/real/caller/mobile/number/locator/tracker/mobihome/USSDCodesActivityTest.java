/*
 * Covers the USSD search. search() picks spinner positions on USSDCodesActivity, taps search,
 * waits for the started UssdCodeDetails intent and then builds that screen. It waits again until
 * its plans load or a toast appears. Every wait goes through await, which pumps the paused main
 * looper while backend replies arrive.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class USSDCodesActivityTest {

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        // The adId is stored before any screen is built, so it is in place when the codes are
        // requested.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("adId", "ad-1").commit();
    }

    /**
     * poll(100) waits up to 100 ms for a message to be posted, and idle then runs it. Like the
     * other wait helpers, this returns at the 20 s deadline without failing.
     */
    static void await(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            main.poll(100);
            main.idle();
        }
    }

    /** Picks the operator and circle at these spinner positions, searches, and opens the result. */
    static UssdCodeDetails search(int operator, int circle) {
        USSDCodesActivity a = Robolectric.buildActivity(USSDCodesActivity.class).setup().get();
        a.operatorSpinner.setSelection(operator);
        a.circleSpinner.setSelection(circle);
        a.searchButton.performClick();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the one-element array holds the intent.
        // getNextStartedActivity consumes the intent, so it is kept at the moment it is first
        // seen.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        UssdCodeDetails details = Robolectric.buildActivity(UssdCodeDetails.class, next[0]).setup().get();
        // A non-null plans field marks a load that finished, and a toast marks one that found
        // nothing.
        await(() -> details.plans != null || ShadowToast.getTextOfLatestToast() != null);
        return details;
    }

    @Test
    public void listsTheCodesOfTheChosenOperatorAndCircle() {
        UssdCodeDetails d = search(0, 0); // Airtel, Delhi NCR
        assertEquals("Airtel,Delhi NCR", d.getSupportActionBar().getTitle().toString());
        RecyclerView list = d.recyclerView;
        // measure(0, 0) passes an unspecified size for both dimensions. The layout that follows
        // creates the holders that findViewHolderForAdapterPosition reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Position 0 on both spinners selects Airtel and Delhi NCR, a pair with four codes in the
        // backend table.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("*123#", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.code)).getText().toString());
        assertEquals("Main balance and validity", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.description)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // BSNL goes to the other service name, answered from the same table
        assertEquals(3, search(3, 2).recyclerView.getAdapter().getItemCount()); // BSNL, Karnataka
    }

    @Test
    public void aPairWithoutCodesShowsNoDataFound() {
        UssdCodeDetails d = search(1, 2); // Jio, Karnataka
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // When no codes come back, no adapter is ever attached.
        assertNull(d.recyclerView.getAdapter());
    }
}
