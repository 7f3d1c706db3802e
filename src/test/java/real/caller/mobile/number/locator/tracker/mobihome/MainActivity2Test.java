/*
 * Drives MainActivity2's number search under Robolectric. search types a number, clicks Search and
 * polls the main looper until the lookup starts its next screen, and assertShows builds that
 * SearchDetails screen from the intent to read its provider and circle lines. Every test starts
 * with adId test-ad-id in default preferences; the tests that look numbers up start BackendServer
 * first, while the empty-input test needs none because no search begins.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Before
    public void setUp() {
        // Stored before any activity is built, so every screen in these tests reads the same id.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("adId", "test-ad-id").commit();
    }

    /** Types the number, clicks Search and waits for the lookup to open its next screen (null if none). */
    static Intent search(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.list_edit)).setText(number);
        // idleFor advances the looper clock by 100 ms, so delayed work the click posted runs
        // before polling begins.
        activity.findViewById(R.id.searchnum).performClick();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(100));
        // Fifteen-second limit; when it runs out the method returns null instead of failing, and
        // callers assert on that.
        long deadline = System.currentTimeMillis() + 15000;
        Intent next;
        // getNextStartedActivity removes the intent it returns, so the loop stops on the first
        // started screen and hands that intent back.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            main.poll(100);
            main.idle();
        }
        return next;
    }

    static void assertShows(Intent details, String provider, String circle) {
        assertEquals(SearchDetails.class.getName(), details.getComponent().getClassName());
        // Built from the same intent, so the extras MainActivity2 put in decide what it shows.
        SearchDetails d = Robolectric.buildActivity(SearchDetails.class, details).setup().get();
        assertEquals(provider, SearchDetailsTest.text(d, R.id.provider));
        assertEquals(circle, SearchDetailsTest.text(d, R.id.circle));
    }

    @Test
    public void indianNumberOpensDetailsWithProviderAndCircle() {
        BackendServer.ensureStarted();
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Intent details = search(a, "9810012345");
        assertNotNull(details);
        // The details intent carries 91 as the calling code for this number.
        assertEquals(91, details.getIntExtra("code", 0));
        assertShows(details, "Provider: Airtel", "Circle: Delhi NCR");
    }

    @Test
    public void unknownPrefixShowsNothingFound() {
        BackendServer.ensureStarted();
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        Intent details = search(a, "1234567890");
        // result false marks a number with no match; SearchDetails then puts its not-found text in
        // the provider line.
        assertEquals(false, details.getBooleanExtra("result", true));
        SearchDetails d = Robolectric.buildActivity(SearchDetails.class, details).setup().get();
        assertEquals("No details found for this number", SearchDetailsTest.text(d, R.id.provider));
    }

    @Test
    public void ukNumberRetriesWithTheLongerPrefix() {
        BackendServer.ensureStarted();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("countrycode", "gb").commit();
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // countrycode gb makes the country spinner start on the entry whose code is 44.
        assertEquals(44, a.countryCodes[a.countrySpinner.getSelectedItemPosition()]);
        // 7812_44 is not in the data, so the lookup retries with 78121_44.
        assertShows(search(a, "7812123456"), "Provider: Vodafone", "Circle: United Kingdom");
    }

    @Test
    public void emptyNumberShowsErrorAndStartsNoSearch() {
        MainActivity2 a = Robolectric.buildActivity(MainActivity2.class).setup().get();
        a.findViewById(R.id.searchnum).performClick();
        // Half a second of looper time runs anything the click scheduled, and still nothing is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The empty input is reported as the field's error, not as a toast.
        assertEquals("Enter The Mobilenumber", a.numberField.getError().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
