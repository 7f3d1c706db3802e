/*
 * Drives the LiveLocation and LiveLocationUS screens under Robolectric. Each test opens a screen
 * through open, may feed it a GPS fix through the LocationManager shadow, clicks the get-address
 * button, then checks views, default shared preferences, toasts and the records held by the
 * backend server. setUp starts BackendServer, resets the billing fake and grants fine location
 * before every test, so each test adds its own products and purchases with offer or
 * BillingClientImpl.setPurchases. Work that completes on other threads is awaited with waitFor,
 * because idle only runs what is already queued on the main looper.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/** LiveLocation and LiveLocationUS: the fix, the paid address lookup and its purchase. */
@RunWith(RobolectricTestRunner.class)
public class LiveLocationTest {
    /** A geocoder that finds one address for every fix (the default shadow finds nothing). */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Returns the same single address whatever the coordinates, so tests that install this
         * shadow can compare the shown text against ADDRESS exactly.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "12 MG Road");
            a.setLocality("Bengaluru");
            a.setPostalCode("560001");
            a.setAdminArea("Karnataka");
            a.setCountryName("India");
            return Collections.singletonList(a);
        }
    }

    /**
     * Expected screen text for OneAddressGeocoder's result: the address line, then locality and
     * postal code joined by " - ", then admin area and country, with a blank line between each
     * part.
     */
    static final String ADDRESS = "12 MG Road\n\nBengaluru - 560001\n\nKarnataka\n\nIndia";
    /**
     * Default shared preferences of the test application, where the screens store the fix and the
     * purchase flags; setUp assigns it fresh for each test.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        // Started before any screen opens, because both the screens and stored talk to it over
        // HTTPS.
        BackendServer.ensureStarted();
        // Clears products and purchases left by an earlier test, so each test sees only what it
        // adds itself.
        BillingClientImpl.reset();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the screens already hold location permission
        // from their first lifecycle call.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    <T extends Activity> T open(Class<T> screen, boolean withFix) {
        // Overload for a screen started by a plain explicit intent with no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen), withFix);
    }

    <T extends Activity> T open(Class<T> screen, Intent intent, boolean withFix) {
        // setup() runs create, start, resume and the rest of the opening lifecycle at once, and
        // idle then runs what those callbacks posted, so the screen is listening before the fix is
        // sent.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        if (withFix) {
            fix(activity);
        }
        return activity;
    }

    /**
     * Sends one GPS fix at 12.9716, 77.5946, stamped with the current time, through the activity's
     * LocationManager shadow and delivers it with idle; fixIsShownAndStored expects exactly these
     * decimal strings back.
     */
    static void fix(Activity activity) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    /**
     * Runs only the tasks already queued on the paused main looper; it never waits for background
     * threads.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds (AsyncTasks and server calls run on real threads). */
    static void waitFor(BooleanSupplier cond) {
        // The paused-looper shadow is needed for poll, which can block until another thread posts
        // work.
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // Twenty-second limit; past it the test fails with "timed out" instead of hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            // poll waits up to 100 ms for a message from another thread and idle then runs it, so
            // results posted back by background work are delivered between checks of cond.
            main.poll(100);
            main.idle();
        }
    }

    /**
     * Reads a TextView's current text; the cast throws if id names another kind of view.
     */
    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a) {
        // getaddress is the one button these tests press; idle lets the work its click handler
        // posts run before the caller asserts.
        a.findViewById(R.id.getaddress).performClick();
        idle();
    }

    /** How many objects of cls with field = value the replacement server holds. */
    static int stored(String cls, String field, String value) {
        try {
            // Filters the class with a where clause such as {"adid":"ad-unpaid-ll"}, URL-encoded,
            // and counts the entries in results. Any connection or parse failure becomes an
            // AssertionError, which fails the test, also from inside waitFor.
            String where = URLEncoder.encode(new JSONObject().put(field, value).toString(), "UTF-8");
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://backend.example/parse/classes/" + cls + "?where=" + where).openConnection();
            return new JSONObject(NumberLocatorApi.readStream(c.getInputStream())).getJSONArray("results").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void offer(String productId) {
        // Registers a one-time product under productId priced $1.99, that is 1990000 micros in
        // USD, with the billing fake; the screens look products up by these ids.
        BillingClientImpl.addProduct(new ProductDetails(productId, "Address", "inapp", new ProductDetails.OneTimePurchaseOfferDetails("$1.99", 1990000, "USD"), null));
    }

    @Test
    public void fixIsShownAndStored() {
        // Both screens share the same fix handling, so each is checked in turn; the prefs are
        // cleared after each pass so the second screen cannot pass on the first one's stored
        // values.
        for (Class<? extends Activity> screen : new Class[] {LiveLocation.class, LiveLocationUS.class}) {
            Activity a = open(screen, true);
            // The coordinates are shown as the plain decimal strings that fix sent.
            assertEquals("12.9716", text(a, R.id.txtView2));
            assertEquals("77.5946", text(a, R.id.longitude2));
            assertEquals("12.9716", prefs.getString("latitude", null));
            assertEquals("77.5946", prefs.getString("longitude", null));
            assertTrue(prefs.getBoolean("loc", false));
            prefs.edit().clear().commit();
        }
    }

    @Test
    public void leavingBeforeAFixStopsTheLocationUpdates() {
        for (Class<? extends Activity> screen : new Class[] {LiveLocation.class, LiveLocationUS.class}) {
            // Built and set up with no fix, then taken through pause, stop and destroy before any
            // fix arrives.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            idle();
            controller.pause().stop().destroy();
            // A fix sent after destroy must not reach the screen, so no latitude is stored.
            fix(controller.get());
            assertNull(screen.getSimpleName(), prefs.getString("latitude", null));
            // no last known fix for the next screen's start
            shadowOf((LocationManager) controller.get().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        }
    }

    @Test
    public void getAddressWithoutFixToasts() {
        // With no fix there are no coordinates to look up, so the click only raises a toast.
        click(open(LiveLocation.class, false));
        assertEquals("Location details unavailable.", ShadowToast.getTextOfLatestToast());
        // Reset so the second assertion cannot pass on the first screen's toast.
        ShadowToast.reset();
        click(open(LiveLocationUS.class, false));
        assertEquals("Location details unavailable.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void unpaidGetAddressStartsTheBillingFlowAndShowsNoAddress() {
        // get_address is the product LiveLocation sells; adId identifies this user in the click
        // record queried below.
        offer("get_address");
        prefs.edit().putString("adId", "ad-unpaid-ll").commit();
        final LiveLocation a = open(LiveLocation.class, true);
        click(a);
        // the flow's click report reaches the server; the stand-in answers unpaid
        waitFor(() -> stored("inappclicks", "adid", "ad-unpaid-ll") == 1);
        // Runs what the unpaid answer posted back before the test checks that nothing was
        // unlocked.
        idle();
        // No purchase is reported, so the flag stays false and the address stays empty with its
        // layout hidden, even though the geocoder would find one.
        assertFalse(prefs.getBoolean("get_address", false));
        assertEquals("", text(a, R.id.address2));
        assertEquals(View.GONE, a.findViewById(R.id.addressl).getVisibility());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void ownedGetAddressShowsTheGeocodedAddress() {
        // Owning get_address already lets the click skip billing and go straight to the geocoder.
        prefs.edit().putBoolean("get_address", true).commit();
        final LiveLocation a = open(LiveLocation.class, true);
        click(a);
        // The lookup finishes off the main thread, so the test waits for the text instead of
        // idling once.
        waitFor(() -> text(a, R.id.address2).equals(ADDRESS));
        assertEquals(View.VISIBLE, a.findViewById(R.id.addressl).getVisibility());
    }

    @Test
    public void addressNotFoundShowsNA() {
        // Without OneAddressGeocoder the geocoder finds nothing, and the owned lookup ends with
        // "NA" and an error toast.
        prefs.edit().putBoolean("get_address", true).commit();
        final LiveLocation a = open(LiveLocation.class, true);
        click(a);
        waitFor(() -> text(a, R.id.address2).equals("NA"));
        assertEquals("Error occured while getting address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportedPurchaseUnlocksTheAddress() {
        offer("get_address");
        // The billing fake reports this get_address purchase to the screen; its order id is the
        // key checked on the server afterwards.
        BillingClientImpl.setPurchases(Collections.singletonList(new Purchase("GPA.ll-1", "get_address", 1, 1700000000000L, "tok-ll", false)));
        click(open(LiveLocation.class, true));
        // The flag and the toast are already set after the click's idle; only the server record
        // needs waitFor.
        assertTrue(prefs.getBoolean("get_address", false));
        assertTrue(ShadowToast.showedToast("Feature Unlocked"));
        // The order ends up recorded once under inappdetails.
        waitFor(() -> stored("inappdetails", "orderid", "GPA.ll-1") == 1);
    }

    /** LiveLocationUS sells unlock_premium where the stored conditions leave the country out of noAd. */
    void usBuyer(String adId) {
        offer("unlock_premium");
        // commit writes synchronously, so the country, adId and conditions are in place before the
        // screen opens and reads them.
        prefs.edit().putString("countrycode", "us").putString("adId", adId).putString("appconditions", "{\"noAd\":[\"ae\"]}").commit();
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void usUnpaidShowsTheLifetimePriceAndStartsTheBillingFlow() {
        usBuyer("ad-unpaid-us");
        final LiveLocationUS a = open(LiveLocationUS.class, true);
        // The price line is the offer's formatted price followed by " / Lifetime (PRO)", and the
        // lock shows while the feature is unpaid.
        assertEquals("$1.99 / Lifetime (PRO)", text(a, R.id.onetimeamount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lock).getVisibility());
        click(a);
        waitFor(() -> stored("inappclicks", "adid", "ad-unpaid-us") == 1);
        idle();
        // With no purchase reported, unlock_premium stays false and no address is shown.
        assertFalse(prefs.getBoolean("unlock_premium", false));
        assertEquals("", text(a, R.id.address2));
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void usOwnedGetAddressShowsTheGeocodedAddress() {
        prefs.edit().putBoolean("unlock_premium", true).commit();
        final LiveLocationUS a = open(LiveLocationUS.class, true);
        // Owning unlock_premium hides the lock as INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lock).getVisibility());
        click(a);
        waitFor(() -> text(a, R.id.address2).equals(ADDRESS));
        assertEquals(View.VISIBLE, a.findViewById(R.id.addressl).getVisibility());
    }

    @Test
    public void usAddressNotFoundShowsNA() {
        prefs.edit().putBoolean("unlock_premium", true).commit();
        final LiveLocationUS a = open(LiveLocationUS.class, true);
        click(a);
        waitFor(() -> text(a, R.id.address2).equals("NA"));
        assertEquals("Error occured while getting address.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usReportedPurchaseSetsTheFlagsReportsAndRestarts() {
        usBuyer("ad-buyer-us");
        // One reported unlock_premium purchase sets all four flags checked below and then restarts
        // into MainActivity.
        BillingClientImpl.setPurchases(Collections.singletonList(new Purchase("GPA.us-1", "unlock_premium", 1, 1700000000000L, "tok-us", false)));
        final LiveLocationUS a = open(LiveLocationUS.class, true);
        click(a);
        for (String flag : new String[] {"unlock_premium", "get_address_offer", "unlock_premium_offer", "upgrade_pro"}) {
            assertTrue(flag, prefs.getBoolean(flag, false));
        }
        // The restart is started only after background work finishes, so the test waits until an
        // intent is queued before reading it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Exactly one record exists for the order, so the report is stored once.
        assertEquals(1, stored("inappdetails", "orderid", "GPA.us-1"));
    }

    @Test
    public void searchDetailsOpensLiveLocationUsWhoseUnpaidLookupLeadsToTheMenuDiscount() {
        // appconditions is fetched from the server through fetchAppColors, so the server's
        // conditions decide which countries get the live location entry.
        prefs.edit().putString("countrycode", "in").putString("adId", "ad-discount")
                .putString("appconditions", new NumberLocatorApi(RuntimeEnvironment.getApplication()).fetchAppColors()).commit();
        // With countrycode in, SearchDetails hides its live location button.
        assertEquals(View.GONE, SearchDetailsTest.open("9876543210", "Airtel", "Delhi", 91, true).findViewById(R.id.livelocation).getVisibility());
        prefs.edit().putString("countrycode", "us").commit();
        // Two US lookups run in turn, and the button is clicked on the second details screen only.
        SearchDetailsTest.open("4155550101", "AT&T", "California", 1, true);
        SearchDetails details = SearchDetailsTest.open("3125550102", "Verizon", "Illinois", 1, true);
        details.findViewById(R.id.livelocation).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(LiveLocationUS.class.getName(), started.getComponent().getClassName());
        // SearchDetails sets livelusback as it starts LiveLocationUS.
        assertTrue(prefs.getBoolean("livelusback", false));

        offer("unlock_premium");
        // The screen is opened with the exact intent SearchDetails started, and one unpaid lookup
        // adds one to livelCount.
        click(open(LiveLocationUS.class, started, true));
        assertEquals(1, prefs.getInt("livelCount", 0));

        // get_address at $9.99 and live_location_offer at $5.99 become the full and discounted
        // prices the discount screen shows.
        BillingClientImpl.addProduct(new ProductDetails("get_address", "Address", "inapp", new ProductDetails.OneTimePurchaseOfferDetails("$9.99", 9990000, "USD"), null));
        BillingClientImpl.addProduct(new ProductDetails("live_location_offer", "Address", "inapp", new ProductDetails.OneTimePurchaseOfferDetails("$5.99", 5990000, "USD"), null));
        // After the unpaid lookup, opening the menu sends the user straight on to
        // InAppDiscountActivity.
        MenuActivity2 menu = Robolectric.buildActivity(MenuActivity2.class).setup().get();
        idle();
        Intent discount = shadowOf(menu).getNextStartedActivity();
        assertEquals(InAppDiscountActivity.class.getName(), discount.getComponent().getClassName());
        InAppDiscountActivity a = open(InAppDiscountActivity.class, discount, false);
        assertEquals("Unlock live location at a special price", text(a, R.id.message));
        assertEquals("$9.99", text(a, R.id.pricemain));
        assertEquals("$5.99", text(a, R.id.pricediscount));
    }
}
