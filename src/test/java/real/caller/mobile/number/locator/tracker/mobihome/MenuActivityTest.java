/*
 * Builds the home menu under Robolectric and idles the main looper so the interstitial request
 * settles with no fill. It then taps each tile in turn and checks which screen each click starts
 * and which extras it carries. Each started intent is consumed with getNextStartedActivity before
 * the next click, so every assertion reads the intent of the click just made.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void tilesOpenTheirScreensAndNumberLocatorSkipsTheUnfilledInterstitial() {
        MenuActivity a = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Idling runs the callbacks the ad load posted to the main thread, so the dialog and ad
        // fields below are read after the no-fill answer has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        // the interstitial got no fill: the dialog is closed and no ad is held
        assertFalse(a.progressDialog.isShowing());
        assertNull(a.interstitialAd);

        a.findViewById(R.id.mainnumloc).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NumberSearchMenu.class.getName(), next.getComponent().getClassName());
        // The default here is true, so this passes only when the extra is present and set to
        // false.
        assertFalse(next.getBooleanExtra("isLoaded", true));
        a.findViewById(R.id.mainquote).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(YourQuote.class.getName(), next.getComponent().getClassName());
        assertEquals("MenuActivity", next.getStringExtra("from"));
        // Parallel arrays: tiles[i] must start screens[i], so both must keep the same length and
        // order.
        int[] tiles = {R.id.mainpincode, R.id.maincuconverter, R.id.livell};
        Class<?>[] screens = {PincodeMenu.class, CurrencyConverter.class, LiveLocation.class};
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
