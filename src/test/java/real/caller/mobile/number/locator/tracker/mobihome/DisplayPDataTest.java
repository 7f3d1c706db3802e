/*
 * Checks that DisplayPData loads its policy text off the main thread and fills each section once
 * the load finishes. The background executor is paused, so the test decides when the task runs and
 * can first see the layout still hidden.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DisplayPDataTest {

    @Test
    public void showsThePolicySectionsFromTheAsset() {
        // The executor must be overridden before the activity is built, so the task queues instead
        // of running. runAll then runs it, and idling the main looper delivers its result.
        PausedExecutorService bg = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(bg);
        DisplayPData screen = Robolectric.buildActivity(DisplayPData.class).setup().get();
        assertEquals(View.GONE, screen.policyLayout.getVisibility());
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.policyLayout.getVisibility());
        assertTrue(screen.contentText.getText().toString().startsWith("Number Locator Privacy Policy"));
        // Lines are split on the platform separator. Five pieces means the heading line plus four
        // further lines.
        String nl = System.getProperty("line.separator");
        assertTrue(screen.infoText.getText().toString().startsWith("Information we collect:" + nl + "- the advertising identifier"));
        assertEquals(5, screen.infoText.getText().toString().split(nl).length);
        assertTrue(screen.optOutText.getText().toString().startsWith("Opt-out:"));
        assertTrue(screen.securityText.getText().toString().startsWith("Security:"));
        // Surrounding whitespace is trimmed before the exact comparison of the contact section.
        assertEquals("Contact us:" + nl + "support@example.com", screen.contactText.getText().toString().trim());
        assertEquals("Privacy Policy", screen.getSupportActionBar().getTitle().toString());
    }
}
