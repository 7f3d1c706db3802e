/*
 * Drives the four upgrade screens under Robolectric against BillingClientImpl, which answers no
 * product details and a user-cancelled purchase until a test calls addProduct or pay. Each
 * purchase test opens a screen through open and checks the prices shown. It then clicks buy once
 * unpaid, so nothing unlocks, sets a purchase and clicks again. Unlocks are read back as flags in
 * the default SharedPreferences, and a completed purchase must also be stored on the backend and
 * restart MainActivity. Store answers arrive only through the main looper, so every click is
 * followed by idle().
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The four upgrade screens against the billing stand-in (unpaid unless a test reports a purchase). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeScreensTest {
    /**
     * Default preferences of the test application: the screens write unlock flags here, and some
     * tests seed flags or appconditions before acting.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        // BillingClientImpl keeps products and purchases in static fields, so without this reset
        // they would carry into the next test.
        BillingClientImpl.reset();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * upgrade_pro with one offer: free for P3D (three days), then 4990000 micros ($4.99) each P1W
     * (one week), shown as "Free 3-day trail, then $4.99 weekly".
     */
    private static ProductDetails subscription() {
        return new ProductDetails("upgrade_pro", "Pro", "Pro plan", null, Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("upgrade-pro-3", "trial", "tok-3",
                Arrays.asList(new ProductDetails.PricingPhase("Free", 0, "USD", "P3D"), new ProductDetails.PricingPhase("$4.99", 4990000, "USD", "P1W")))));
    }

    /**
     * Micros are the price times one million, so $19.99 is passed as 19990000.
     */
    private static ProductDetails oneTime(String id, String price, long micros) {
        return new ProductDetails(id, "Lifetime", "Lifetime access", new ProductDetails.OneTimePurchaseOfferDetails(price, micros, "USD"), null);
    }

    private static <T extends Activity> T open(Class<T> screen, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("activityname", from).putExtra("ad1", false).putExtra("monthly", false)
                .putExtra("productid_offer", "get_address_offer").putExtra("fromActivity", "MenuActivity2");
        // setup() runs create, start and resume; across the tests only the activityname extra
        // varies.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Delivers the posted store connection and product query, so prices are on screen when
        // this returns.
        idle();
        return activity;
    }

    private static void idle() {
        // BillingClientImpl posts all its answers to the main looper, so a click's result lands
        // only after this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static void pay(String productId, String orderId) {
        // State 1, purchased and unacknowledged, with token "tok-" plus the order id; from then on
        // launchBillingFlow reports it for any product and queryPurchasesAsync lists it as owned.
        BillingClientImpl.setPurchases(Collections.singletonList(new Purchase(orderId, productId, 1, 1700000000000L, "tok-" + orderId, false)));
    }

    /** Waits for the purchase report to reach the server and MainActivity to be restarted. */
    private static void assertReportedAndRestarted(Activity a, String orderId) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Intent next = null;
        // Polls for up to 20 real seconds, each round advancing the main looper 100 ms and
        // sleeping 50 ms so other threads can progress; a timeout leaves next null and fails
        // below.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            main.idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(a).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags: MainActivity starts as a new task over a cleared stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Filters on the order id, e.g. {"orderid":"GPA.pro-1"} URL-encoded into the where query.
        String where = URLEncoder.encode("{\"orderid\":\"" + orderId + "\"}", "UTF-8");
        try (InputStream in = new URL("https://backend.example/parse/classes/inappdetails?where=" + where).openStream()) {
            // A substring check: any returned row for that order with purchasestate 1 passes.
            assertTrue(new String(in.readAllBytes(), UTF_8).contains("\"purchasestate\":1"));
        }
    }

    private void assertUnlocked(boolean unlocked) {
        // The key is the failure message, so a mismatch names its flag; get_address_offer is
        // checked apart where needed.
        for (String key : new String[]{"upgrade_pro", "adfree", "get_address", "unlock_premium"}) {
            assertEquals(key, unlocked, prefs.getBoolean(key, false));
        }
    }

    @Test
    public void upgradeProShowsTheTrialAndUnlocksOnlyAReportedPurchase() throws Exception {
        BillingClientImpl.addProduct(subscription());
        UpgradePro a = open(UpgradePro.class, "MainActivity");
        assertEquals("Free 3-day trail, then $4.99 weekly", text(a, R.id.bottomtxt1));
        assertEquals("START FREE TRAIL", text(a, R.id.button));
        // Nothing paid, so the store answers code 1 (user cancelled): no flag is set and no
        // activity starts.
        a.findViewById(R.id.button).performClick();
        idle();
        assertUnlocked(false);
        assertNull(shadowOf(a).getNextStartedActivity());
        pay("upgrade_pro", "GPA.pro-1");
        // The same click now receives GPA.pro-1 as purchased.
        a.findViewById(R.id.button).performClick();
        idle();
        assertUnlocked(true);
        assertReportedAndRestarted(a, "GPA.pro-1");
    }

    @Test
    public void ownedPurchasesAreRestoredWhenTheStoreConnects() {
        // Owned before the screen opens and with no product registered, so the unlock can come
        // only from the owned-purchase query after the store connects.
        pay("upgrade_pro", "GPA.owned-1");
        open(UpgradePro.class, "MainActivity");
        assertUnlocked(true);
        assertTrue(prefs.getBoolean("get_address_offer", false));
        prefs.edit().clear().commit();
        // After the flags are cleared, an owned unlock_premium_offer on the combined screen
        // restores the same flags.
        pay("unlock_premium_offer", "GPA.owned-2");
        open(UpgradePro_SubInapp.class, "MainActivity");
        assertUnlocked(true);
        assertTrue(prefs.getBoolean("get_address_offer", false));
    }

    @Test
    public void upgradeProRestoreUnsubscribeAndClose() {
        UpgradePro a = open(UpgradePro.class, "MainActivity");
        a.findViewById(R.id.restoretxt).performClick();
        // No unlock flag and nothing owned: restore only shows this toast and stays.
        assertEquals("No purchases to restore.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // One unlock flag in preferences is enough for restore to open MainActivity.
        prefs.edit().putBoolean("unlock_premium", true).commit();
        a.findViewById(R.id.restoretxt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.unsubscibe).performClick();
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://support.google.com/googleplay/answer/7018481", help.getDataString());
        // Opened from MainActivity, close opens MenuActivity2 with isLoaded false (the default of
        // true proves the extra was put) and finishes.
        a.findViewById(R.id.close).performClick();
        Intent menu = shadowOf(a).getNextStartedActivity();
        assertEquals(MenuActivity2.class.getName(), menu.getComponent().getClassName());
        assertFalse(menu.getBooleanExtra("isLoaded", true));
        assertTrue(a.isFinishing());
    }

    @Test
    public void inappScreenSellsTheLifetimeProduct() throws Exception {
        BillingClientImpl.addProduct(oneTime("unlock_premium", "$19.99", 19990000));
        UpgradePro_Inapp a = open(UpgradePro_Inapp.class, "MainActivity");
        // The one-time offer's formatted price followed by " / Lifetime".
        assertEquals("$19.99 / Lifetime", text(a, R.id.bottomtxt1_inapp));
        a.findViewById(R.id.button_inapp).performClick();
        idle();
        assertUnlocked(false);
        pay("unlock_premium", "GPA.life-1");
        a.findViewById(R.id.button_inapp).performClick();
        idle();
        assertUnlocked(true);
        assertReportedAndRestarted(a, "GPA.life-1");
    }

    @Test
    public void subInappCardsSwitchThePlanAndTheButtonsProduct() throws Exception {
        BillingClientImpl.addProduct(oneTime("unlock_premium", "$19.99", 19990000));
        UpgradePro_SubInapp a = open(UpgradePro_SubInapp.class, "MainActivity");
        assertEquals("$19.99 / Lifetime Access", text(a, R.id.txt_inapp));
        // Paid before either click, so the two clicks differ only in the selected plan.
        pay("unlock_premium", "GPA.sub-life-1");
        // the weekly plan, selected at first, buys the subscription, which this store does not offer
        a.findViewById(R.id.button).performClick();
        idle();
        assertUnlocked(false);
        // The lifetime card changes the button text, the lower text and the radio icon, and points
        // the button at unlock_premium.
        a.findViewById(R.id.cardLifetime).performClick();
        assertEquals("CONTINUE", text(a, R.id.button));
        assertEquals("One-time payment. No subscription.", text(a, R.id.bottomtxt2));
        assertEquals(R.drawable.ic_radio_checked, shadowOf(((ImageView) a.findViewById(R.id.imgLifetime)).getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.button).performClick();
        idle();
        assertUnlocked(true);
        assertReportedAndRestarted(a, "GPA.sub-life-1");
    }

    @Test
    public void subInappWeeklyTextRestoreAndCloseFromAnotherScreen() {
        BillingClientImpl.addProduct(subscription());
        // Opened with activityname LiveLocationUS, which changes what close does below.
        UpgradePro_SubInapp a = open(UpgradePro_SubInapp.class, "LiveLocationUS");
        assertEquals("Free 3-day trail, then $4.99 weekly", text(a, R.id.bottomtxt1));
        a.findViewById(R.id.cardLifetime).performClick();
        // Going back to weekly must restore its texts and uncheck the lifetime radio.
        a.findViewById(R.id.cardWeekly).performClick();
        assertEquals("START FREE TRAIL", text(a, R.id.button));
        assertEquals("Auto-renews weekly. Cancel anytime.", text(a, R.id.bottomtxt2));
        assertEquals(R.drawable.ic_radio_unchecked, shadowOf(((ImageView) a.findViewById(R.id.imgLifetime)).getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.restoretxt).performClick();
        assertEquals("No purchases to restore.", ShadowToast.getTextOfLatestToast());
        // adfree alone also counts as unlocked for restore.
        prefs.edit().putBoolean("adfree", true).commit();
        a.findViewById(R.id.restoretxt).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Unlike a screen opened from MainActivity, close here finishes without starting another
        // screen.
        a.findViewById(R.id.close).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void discountScreenShowsTheStoredOfferAndBuysTheOfferProduct() throws Exception {
        // The screen reads its texts from inappdiscount.details; "50% OFF" is shown as stored, not
        // computed from the prices.
        prefs.edit().putString("appconditions", "{\"inappdiscount\":{\"enable\":true,\"details\":{\"message\":\"Half price today\","
                + "\"uppertxt\":\"Special offer\",\"discountpercent\":\"50% OFF\",\"productid_offer\":\"get_address_offer\"}}}").commit();
        // Regular price from get_address, discounted price from get_address_offer; both are
        // registered so both prices show.
        BillingClientImpl.addProduct(oneTime("get_address", "$9.99", 9990000));
        BillingClientImpl.addProduct(oneTime("get_address_offer", "$4.99", 4990000));
        InAppDiscountActivity a = open(InAppDiscountActivity.class, "MenuActivity2");
        assertEquals("Half price today", text(a, R.id.message));
        assertEquals("Special offer", text(a, R.id.uppertxt));
        assertEquals("50% OFF", text(a, R.id.discountpercent));
        assertEquals("$9.99", text(a, R.id.pricemain));
        assertEquals("$4.99", text(a, R.id.pricediscount));
        a.findViewById(R.id.continuebtn).performClick();
        idle();
        assertFalse(prefs.getBoolean("get_address", false));
        pay("get_address_offer", "GPA.offer-1");
        a.findViewById(R.id.continuebtn).performClick();
        idle();
        // Buying the offer product sets get_address and upgrade_pro together.
        assertTrue(prefs.getBoolean("get_address", false) && prefs.getBoolean("upgrade_pro", false));
        assertReportedAndRestarted(a, "GPA.offer-1");
        // Not now still finishes the screen after a purchase.
        a.findViewById(R.id.notnow).performClick();
        assertTrue(a.isFinishing());
    }
}
