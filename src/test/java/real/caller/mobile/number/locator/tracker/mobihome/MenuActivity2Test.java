/*
 * Checks MenuActivity2's tiles, its rate and share intents and the toolbar options menu. open
 * builds the menu and idles the main looper once; clickAndGetStarted clicks a view and returns the
 * started class name, or the action when the intent has no component. AsyncTasks go to a
 * PausedExecutorService that is never run, so nothing in these tests reaches the backend, and
 * tearDown resets the static consent status after each test.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import com.google.android.ump.ConsentInformation;

@RunWith(RobolectricTestRunner.class)
public class MenuActivity2Test {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService()); // no backend calls here
    }

    @After
    public void tearDown() {
        // Set to 3 in the privacy test; the value is static, so without this reset later tests
        // would see the settings item.
        ConsentInformation.setPrivacyOptionsRequirementStatus(0);
    }

    private static MenuActivity2 open() {
        MenuActivity2 menu = Robolectric.buildActivity(MenuActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static String clickAndGetStarted(MenuActivity2 menu, int id) {
        menu.findViewById(id).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Implicit intents such as rate and the share chooser have no component, hence the action
        // fallback.
        return started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
    }

    private static Menu optionsMenu(MenuActivity2 menu) {
        // The options menu belongs to the toolbar, so its items are looked up there once the menu
        // is open.
        return ((Toolbar) menu.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void tilesOpenTheirScreens() {
        MenuActivity2 menu = open();
        assertEquals(MainActivity2.class.getName(), clickAndGetStarted(menu, R.id.mainnumloc));
        assertEquals(CurrencyConverter.class.getName(), clickAndGetStarted(menu, R.id.maincuconverter));
        assertEquals(PincodeSearch.class.getName(), clickAndGetStarted(menu, R.id.mainpincode));
        assertEquals(YourQuote.class.getName(), clickAndGetStarted(menu, R.id.mainquote));
        assertEquals(SavedQuotesList.class.getName(), clickAndGetStarted(menu, R.id.mainsavedquotes));
        assertEquals(LiveLocation.class.getName(), clickAndGetStarted(menu, R.id.livell));
    }

    @Test
    public void liveLocationIsTheUsScreenForALiveEntryCountry() {
        // With us in both livel_inapp and livel_entry, the live location tile opens LiveLocationUS
        // instead of LiveLocation.
        prefs.edit().putString("countrycode", "us")
                .putString("appconditions", "{\"livel_inapp\":[\"us\"],\"livel_entry\":[\"us\"]}").commit();
        assertEquals(LiveLocationUS.class.getName(), clickAndGetStarted(open(), R.id.livell));
    }

    @Test
    public void rateAndShareSendTheirIntents() {
        MenuActivity2 menu = open();
        menu.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=real.caller.mobile.number.locator.tracker.mobihome", rate.getDataString());

        menu.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=real.caller.mobile.number.locator.tracker.mobihome"));
    }

    @Test
    public void thePrivacyPolicyItemOpensThePolicyAndSettingsShowOnlyWhenRequired() {
        MenuActivity2 menu = open();
        Menu options = optionsMenu(menu);
        assertFalse(options.findItem(R.id.privacysettings).isVisible());
        // performIdentifierAction runs the item's handler as if the item were tapped.
        options.performIdentifierAction(R.id.privacypolicy, 0);
        assertEquals(DisplayPData.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // A stored true alone does not show the settings item; visibility follows the consent
        // status read when a menu opens, so a fresh menu is built after each change.
        prefs.edit().putBoolean("isPrivacyOptionsRequired", true).commit();
        assertFalse(optionsMenu(open()).findItem(R.id.privacysettings).isVisible()); // the stand-in still says not required
        // With status 3 set, a newly opened menu shows the settings item.
        ConsentInformation.setPrivacyOptionsRequirementStatus(3);
        assertTrue(optionsMenu(open()).findItem(R.id.privacysettings).isVisible());
    }
}
