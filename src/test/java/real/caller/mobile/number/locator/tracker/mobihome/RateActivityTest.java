/*
 * Checks RateActivity's two buttons. Rate first tries the store's market URI; when no app handles
 * that URI it opens the web page instead, and then the screen finishes after a short delay. Not
 * now finishes at once with result code 2.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RateActivityTest {
    /**
     * The web page is the fallback target, and it is registered below as the only address a
     * browser resolves.
     */
    static final String WEB = "https://play.google.com/store/apps/details?id=real.caller.mobile.number.locator.tracker.mobihome";

    @Test
    public void rateOpensTheStoreOrElseTheWebPageAndCloses() {
        RateActivity a = Robolectric.buildActivity(RateActivity.class).setup().get();
        a.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=real.caller.mobile.number.locator.tracker.mobihome",
                shadowOf(a).getNextStartedActivity().getDataString());
        // The finish is posted with a delay, and advancing the clock 300 ms runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(a.isFinishing());

        // no store app: only a browser answers
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, starting an intent that nothing resolves fails, so the market
        // intent fails and the code falls back to the web address.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser answers only this exact web intent. The market URI stays unresolved.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
        RateActivity web = Robolectric.buildActivity(RateActivity.class).setup().get();
        web.findViewById(R.id.rate).performClick();
        assertEquals(WEB, shadowOf(web).getNextStartedActivity().getDataString());
    }

    @Test
    public void notNowReturns() {
        RateActivity a = Robolectric.buildActivity(RateActivity.class).setup().get();
        a.findViewById(R.id.notnow).performClick();
        assertTrue(a.isFinishing());
        // Not now reports result code 2 to the caller.
        assertEquals(2, shadowOf(a).getResultCode());
    }
}
