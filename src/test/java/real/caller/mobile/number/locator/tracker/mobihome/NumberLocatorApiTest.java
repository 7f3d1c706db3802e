/*
 * Drives NumberLocatorApi and its helper tasks against the local BackendServer. Covers the remote
 * config being fetched and then read from the cache, currency rates and INR conversion, number
 * lookups by prefix, and install postback and click logging. The tests check results through the
 * values the API returns and the SharedPreferences it writes.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberLocatorApiTest {
    private Activity activity;
    private NumberLocatorApi api;

    @Before
    public void setUp() {
        // The server is started before the API object exists, because every test below depends on
        // its replies.
        BackendServer.ensureStarted();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = new NumberLocatorApi(activity);
    }

    @Test
    public void remoteConfigIsFetchedThenReadFromTheCache() {
        // Nothing has been fetched yet, so the cache read gives null. doInBackground is called
        // directly on the test thread, so the fetch has finished before the cache is read again.
        assertNull(api.getCachedAppConditions());
        new ConditionsFetchTask(activity).doInBackground(new Void[0]);
        RemoteConfig config = api.getCachedAppConditions();
        assertTrue(config.getNoAd().contains("ae"));
        assertFalse(config.getNoAd().contains("in"));
        assertTrue(config.getInappDiscount().isEnabled());
        assertEquals("40", config.getInappDiscount().getDetails().getDiscountPercent());
    }

    @Test
    public void exchangeRateFollowsTheRatesTable() {
        // Expected values are ratios of rate-table entries. USD to INR is 90.42 / 1.0856, about
        // 83.29, and 10 GBP is 10 × 90.42 / 0.8571, about 1054.95 INR.
        assertEquals(90.42 / 1.0856, NumberLocatorApi.fetchExchangeRate("USD", "INR").value, 1e-9);
        assertEquals(0.8571, NumberLocatorApi.fetchExchangeRate("EUR", "GBP").value, 1e-9);
        // convertToInr returns an array whose first element is the converted amount.
        assertEquals(10 * 90.42 / 0.8571, NumberLocatorApi.convertToInr("GBP", 10)[0], 1e-6);
        // an unknown code gets the error reply: no rate
        assertNull(NumberLocatorApi.fetchExchangeRate("XYZ", "INR"));
        assertNull(NumberLocatorApi.convertToInr("XYZ", 10));
    }

    @Test
    public void numberLookupAnswersFromThePrefixTable() throws Exception {
        // The query joins the number prefix and the country code with an underscore, so "9810_91"
        // yields code 91. The reply is a JSON string.
        JSONObject delhi = new JSONObject(api.requestNumberLocation("ad-1", "9810_91"));
        assertEquals("success", delhi.getString("status"));
        assertEquals("Airtel", delhi.getString("provider"));
        assertEquals("Delhi NCR", delhi.getString("circle"));
        assertEquals(91, delhi.getInt("code"));
        assertEquals("Jio", new JSONObject(api.requestNumberLocation("ad-1", "7021_91")).getString("provider"));
        // An unmatched prefix still yields JSON, marked by status "error" rather than by a null
        // reply.
        assertEquals("error", new JSONObject(api.requestNumberLocation("ad-1", "0000_91")).getString("status"));
    }

    @Test
    public void postbackRecordIsStoredFoundAndCounted() {
        SharedPreferences prefs = api.prefs;
        // commit writes synchronously, so both values are stored before sendInstallPostback reads
        // them.
        prefs.edit().putString("adId", "ad-postback").putString("playreferrer", "utm_source=test").commit();
        api.sendInstallPostback();
        String objectId = prefs.getString("objectId", "NA");
        // Removing the id lets the next step show that the postback lookup writes it back from the
        // backend's record.
        prefs.edit().remove("objectId").commit();
        // the backend now knows this install, so the postback lookup finds it and stores its id
        assertFalse(new PostbackClient(activity).sendPostback(activity.getPackageName()));
        assertEquals(objectId, prefs.getString("objectId", "NA"));
        api.logAppLaunch("MainActivity", 1L);
        api.logAppLaunch("MainActivity", 2L);
        api.logInAppClick("pro", "1.99", "USD", "Pro", "inapp", 186, "UpgradePro");
        // The reply is read by position. Indices 0 and 1 must read "1" and "2" after the two
        // launches logged above, and index 3 carries the referrer stored at the start.
        String[] details = api.fetchInAppClicks("pro");
        assertEquals("1", details[0]);
        assertEquals("2", details[1]);
        assertEquals("utm_source=test", details[3]);
    }
}
