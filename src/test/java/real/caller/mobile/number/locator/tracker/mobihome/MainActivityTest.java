/*
 * Checks MainActivity's launch routing under Robolectric: the offline toast, the first-run privacy
 * policy, and for verified users the path through config fetch, postback and purchase restore to
 * the menu or the upgrade screen. AsyncTasks go to a PausedExecutorService, so runUntil runs them
 * in the order they were queued, alternating with 100 ms of main-looper time until a condition
 * holds or twenty seconds pass. verifiedLaunch sets verified and the network country, then returns
 * the screen MainActivity opens. Billing purchases and the consent status are static, so tearDown
 * resets both.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.ump.ConsentInformation;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;
    private SharedPreferences prefs;
    /**
     * Holds AsyncTask work until runUntil runs it, so background steps happen only when the test
     * asks for them.
     */
    private PausedExecutorService background;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        background = new PausedExecutorService();
        // Every AsyncTask started after this queues in background instead of running by itself.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void tearDown() {
        BillingClientImpl.reset();
        // Set back to 0 so a consent status set in one test is not seen by the next.
        ConsentInformation.setPrivacyOptionsRequirementStatus(0);
    }

    /** Runs MainActivity's background tasks (in the order they were started) and main-thread work until done. */
    private void runUntil(BooleanSupplier done) {
        // On the deadline the loop just stops; the caller's own assertion then fails.
        long deadline = System.currentTimeMillis() + 20000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        do {
            // Runs the queued tasks, then gives the main looper 100 ms so results posted back are
            // delivered and may queue more tasks for the next pass.
            background.runAll();
            main.idleFor(Duration.ofMillis(100));
        } while (!done.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** A verified user's launch on a device in the given country, up to the screen MainActivity opens. */
    private Intent verifiedLaunch(String country) {
        BackendServer.ensureStarted();
        prefs.edit().putBoolean("verified", true).commit();
        // The network country becomes countrycode, as
        // aVerifiedLaunchFetchesConfigAndPostbackAndEndsOnTheMenu shows with "in".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(country);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent queued, so the get on the next line can still return it.
        runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void offlineItToastsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is replaced by a disconnected Wi-Fi one, so the connectivity check finds
        // no connection.
        for (Network network : cm.getAllNetworks()) {
            shadowOf(cm).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, MainActivity starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFirstRunOpensThePolicyAndAcceptingRestartsMainActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without verified set, the first screen started is PrivacyPolicy.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        assertTrue(main.isFinishing()); // no Play Store: the referrer client reports so and MainActivity closes

        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class, policy).setup().get();
        screen.findViewById(R.id.readpolicy).performClick();
        assertEquals(DisplayPData.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Accepting stores verified, starts MainActivity again and closes the policy screen.
        screen.findViewById(R.id.accept).performClick();
        assertTrue(prefs.getBoolean("verified", false));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVerifiedLaunchFetchesConfigAndPostbackAndEndsOnTheMenu() {
        Intent next = verifiedLaunch("in");
        assertEquals(MenuActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("in", prefs.getString("countrycode", "NA"));
        // The conditions fetched during launch are cached, and ae being in noAd is what
        // aNoAdCountryIsSentToTheUpgradeScreen relies on.
        RemoteConfig config = new NumberLocatorApi(app).getCachedAppConditions();
        assertTrue(config.getNoAd().contains("ae"));
        // The postback gives objectId a value other than the NA default.
        assertNotEquals("NA", prefs.getString("objectId", "NA"));
        assertFalse(prefs.getBoolean("isPrivacyOptionsRequired", true)); // the consent callback ran
        assertFalse(prefs.getBoolean("adfree", false));
    }

    @Test
    public void anInterstitialLoadedForAnAdFreeUserLeadsToTheMenu() {
        prefs.edit().putBoolean("adfree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the intent the launch started, so the next intent read comes from the ad
        // callback.
        shadowOf(main).getNextStartedActivity();
        // Calls the load callback directly with a new ad instead of waiting for one to load.
        new MainAdLoadCallback(main).onAdLoaded(new InterstitialAdImpl());
        assertEquals(MenuActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNoAdCountryIsSentToTheUpgradeScreen() {
        Intent next = verifiedLaunch("ae");
        assertEquals(UpgradePro.class.getName(), next.getComponent().getClassName());
        // The upgrade intent names MainActivity in its activityname extra.
        assertEquals("MainActivity", next.getStringExtra("activityname"));
    }

    @Test
    public void ownedPurchasesAreRestoredOnlyWhenPurchased() {
        // State 2 is pending in the billing library's purchase states, so this purchase must not
        // set upgrade_pro.
        BillingClientImpl.setPurchases(Collections.singletonList(new Purchase("o1", "upgrade_pro", 2, 1L, "t1", false)));
        verifiedLaunch("in");
        assertFalse(prefs.getBoolean("upgrade_pro", false));

        // State 1 is purchased, and restoring it sets both upgrade_pro and adfree.
        BillingClientImpl.setPurchases(Collections.singletonList(new Purchase("o2", "upgrade_pro", 1, 1L, "t2", true)));
        verifiedLaunch("in");
        assertTrue(prefs.getBoolean("upgrade_pro", false));
        assertTrue(prefs.getBoolean("adfree", false));
    }
}
