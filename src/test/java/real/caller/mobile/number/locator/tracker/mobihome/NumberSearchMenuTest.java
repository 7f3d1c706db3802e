/*
 * Follows the number-search path from NumberSearchMenu into NumberSearch and on to its
 * SearchDetails result, using the local backend and a stored adId. It also checks that the result
 * code SearchDetails sends back clears the ad flag for the next search. The second test checks
 * that the USSD codes button opens USSDCodesActivity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberSearchMenuTest {

    @Test
    public void numberSearchButtonOpensNumberSearchWhichSearchesTheSameWay() {
        BackendServer.ensureStarted();
        // The adId is stored before any activity is built, so it is in place when the search runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("adId", "test-ad-id").commit();
        NumberSearchMenu menu = Robolectric.buildActivity(NumberSearchMenu.class).setup().get();
        menu.findViewById(R.id.numbersearch).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(NumberSearch.class.getName(), next.getComponent().getClassName());

        // The screen is built from the intent the menu started, so it sees the same extras a real
        // launch would.
        NumberSearch search = Robolectric.buildActivity(NumberSearch.class, next).setup().get();
        Intent details = MainActivity2Test.search(search, "9876543210");
        // This fresh NumberSearch asks for an ad with its first result.
        assertTrue(details.getBooleanExtra("adnxt", false));
        MainActivity2Test.assertShows(details, "Provider: Airtel", "Circle: Punjab");

        // SearchDetails answers 1, so the next search asks for no ad.
        shadowOf(search).receiveResult(details, 1, null);
        assertFalse(search.adNext);
    }

    @Test
    public void ussdCodesButtonOpensUssdCodes() {
        NumberSearchMenu menu = Robolectric.buildActivity(NumberSearchMenu.class).setup().get();
        // The intent is only inspected, never launched, so no backend is needed here.
        menu.findViewById(R.id.ussdcodes).performClick();
        assertEquals(USSDCodesActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
