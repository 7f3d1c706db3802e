/*
 * Checks MainMenuActivity's buttons and its exit confirmation: each click is read back as the
 * intent it started, and back presses go through LastActivity, whose result the test passes back
 * to the menu by hand.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    @Test
    public void buttonsOpenTheirScreens() {
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i.
        int[] buttons = {R.id.numberlocator, R.id.savedquotes, R.id.searchhistory};
        Class<?>[] screens = {MenuActivity.class, SavedQuotesList.class, SearchHistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            a.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each check sees only the
            // intent from its own click.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        a.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=real.caller.mobile.number.locator.tracker.mobihome",
                shadowOf(a).getNextStartedActivity().getDataString());
        a.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the send intent with the text sits in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=real.caller.mobile.number.locator.tracker.mobihome"));
    }

    @Test
    public void backAsksLastActivityWhoseExitClosesTheMenuAndCancelKeepsIt() {
        MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Pass 0 presses cancel and pass 1 presses exit, so the menu must survive the first pass
        // to be asked a second time.
        for (int exit = 0; exit < 2; exit++) {
            a.onBackPressed();
            ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
            assertEquals(LastActivity.class.getName(), asked.intent.getComponent().getClassName());
            LastActivity last = Robolectric.buildActivity(LastActivity.class, asked.intent).setup().get();
            last.findViewById(exit == 1 ? R.id.exit : R.id.cancel).performClick();
            assertTrue(last.isFinishing());
            // Robolectric does not deliver the result by itself; receiveResult hands
            // LastActivity's result code to the menu's onActivityResult.
            shadowOf(a).receiveResult(asked.intent, shadowOf(last).getResultCode(), null);
            assertEquals(exit == 1, a.isFinishing());
        }
    }
}
