/*
 * Robolectric tests of CurrencyConverter against the stub backend. Each test opens the screen and
 * waits until a rate has been fetched. The tests then check conversion, the picker round trip,
 * flag lookup under a Turkish locale and swapping. PincodeTest.waitFor polls the screen's rate
 * field, and every expected rate is derived from EUR_INR.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.DecimalFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {
    /**
     * Derived from EUR_INR rather than written out. The detail line below is compared with this
     * double's full string form, so the stub data must produce exactly this double.
     */
    private static final double USD_INR = 90.42 / 1.0856;
    private static final double EUR_INR = 90.42;

    @Before
    public void setUp() {
        // Runs before every test; when the server already runs this is a no-op, so data may carry
        // over between tests.
        BackendServer.ensureStarted();
    }

    private static CurrencyConverter open() {
        // setup() drives the activity through create, start and resume. The rate arrives
        // asynchronously, so open blocks until the field is set.
        CurrencyConverter screen = Robolectric.buildActivity(CurrencyConverter.class).setup().get();
        PincodeTest.waitFor(() -> screen.rate != null);
        return screen;
    }

    private static String shown(CurrencyConverter screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsTheTypedAmountAtTheServersRate() {
        CurrencyConverter screen = open();
        assertEquals("USD", shown(screen, R.id.lefttxt));
        assertEquals("INR", shown(screen, R.id.righttxt));
        assertNotNull(((ImageView) screen.findViewById(R.id.leftImg)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.rightImg)).getDrawable());
        // The check comes right after setText, so the conversion is expected to update
        // synchronously. Example: 10 is expected to show 10 × USD_INR formatted with at most five
        // decimals.
        screen.leftEditTxt.setText("10");
        assertEquals(new DecimalFormat("#.#####").format(10 * USD_INR), shown(screen, R.id.rightedittxt));
        assertEquals("1 USD = " + USD_INR + " INR", shown(screen, R.id.currencydetail));
        assertTrue(shown(screen, R.id.datetxt).matches("Updated on \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updatelayout).getVisibility());
        // An empty amount is expected to show 0 rather than a blank field.
        screen.leftEditTxt.setText("");
        assertEquals("0", shown(screen, R.id.rightedittxt));
        // no ad fills the banner slot
        assertEquals(0, screen.adView.getChildCount());
        // The banner container still holds exactly one child when no ad has loaded.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void pickingACurrencyReplacesTheLeftSideAndRefetchesTheRate() {
        CurrencyConverter screen = open();
        // The click must start CounryList for a result; the captured Intent is reused later to
        // deliver the result back.
        screen.findViewById(R.id.leftcurrency).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CounryList.class.getName(), pick.getComponent().getClassName());

        CounryList list = Robolectric.buildActivity(CounryList.class, pick).setup().get();
        PincodeTest.waitFor(() -> list.recyclerView.getAdapter() != null);
        RecyclerView rv = list.recyclerView;
        // Measuring and laying out by hand at 1080 by 4000 makes the RecyclerView create child
        // rows that can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The third row, index 2, is expected to be EUR; the picker then finishes with result code
        // 1 and the code in the currency extra.
        rv.getChildAt(2).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1, shadowOf(list).getResultCode());
        assertEquals("EUR", shadowOf(list).getResultIntent().getStringExtra("currency"));

        // Clearing rate first lets waitFor detect the refetch caused by the result instead of
        // returning on the old rate.
        screen.rate = null;
        shadow.receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("EUR", shown(screen, R.id.lefttxt));
        PincodeTest.waitFor(() -> screen.rate != null);
        assertEquals(EUR_INR, screen.rate.value, 1e-9);
        // The chosen currency is also expected to persist under the lefttxt key in the default
        // shared preferences.
        assertEquals("EUR", android.preference.PreferenceManager.getDefaultSharedPreferences(screen).getString("lefttxt", null));
    }

    @Test
    public void flagsAreFoundUnderATurkishLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            CurrencyConverter screen = open();
            assertEquals(R.drawable.inr, shadowOf(((ImageView) screen.findViewById(R.id.rightImg)).getDrawable()).getCreatedFromResId());
            screen.findViewById(R.id.leftcurrency).performClick();
            ShadowActivity shadow = shadowOf(screen);
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            // The result is injected directly with code 1 and CHF, skipping the picker screen.
            shadow.receiveResult(pick, 1, new Intent().putExtra("currency", "CHF"));
            assertEquals(R.drawable.chf, shadowOf(((ImageView) screen.findViewById(R.id.leftImg)).getDrawable()).getCreatedFromResId());
        } finally {
            // Restored in finally, so a failing assertion cannot leave the Turkish default for
            // later tests in the same JVM.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void swapExchangesTheCurrenciesAndTheRate() {
        CurrencyConverter screen = open();
        // Cleared before the click so that waitFor waits for the rate fetched after the swap.
        screen.rate = null;
        screen.swap.performClick();
        assertEquals("INR", shown(screen, R.id.lefttxt));
        assertEquals("USD", shown(screen, R.id.righttxt));
        PincodeTest.waitFor(() -> screen.rate != null);
        // After a swap the rate is the reciprocal: INR to USD is expected to be 1 / USD_INR.
        assertEquals(1 / USD_INR, screen.rate.value, 1e-9);
    }
}
