/*
 * Checks ISDCodeDetails in its two cases. With result true it shows country, currency and code,
 * each as a label view followed by a value view, and raises no toast. With an empty Intent it
 * shows a No Data Found toast.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ISDCodeDetailsTest {

    /**
     * Used to join a label and its value so one assertion covers both, for example "Country: "
     * plus "India". It does not pin where the split between them falls.
     */
    static String text(ISDCodeDetails a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountryCurrencyAndCodeFromItsExtras() {
        Intent found = new Intent().putExtra("country", "India").putExtra("currency", "INR")
                .putExtra("code", "+91").putExtra("result", true);
        ISDCodeDetails a = Robolectric.buildActivity(ISDCodeDetails.class, found).setup().get();
        assertEquals("Country: India", text(a, R.id.mnumberH) + text(a, R.id.numbermain));
        assertEquals("Currency: INR", text(a, R.id.network) + text(a, R.id.name));
        assertEquals("Country Code: +91", text(a, R.id.location) + text(a, R.id.locationName));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAResultSaysNoDataFound() {
        // The Intent carries no result flag at all, and the latest toast is the only thing
        // checked.
        Robolectric.buildActivity(ISDCodeDetails.class, new Intent()).setup();
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
    }
}
