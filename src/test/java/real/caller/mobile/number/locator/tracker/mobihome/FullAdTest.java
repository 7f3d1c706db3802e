/*
 * Builds FullAd from an Intent carrying an offer's texts, colour strings and tracking link. It
 * then checks each view's text and colour, and checks that the download button opens the link.
 * Colours are given as hex strings and compared with Color constants, so parsing must give opaque
 * values: #FF0000 becomes Color.RED.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullAdTest {

    @Test
    public void showsTheOfferFromItsExtrasAndDownloadOpensTheTrackingUrl() {
        // The assertions below fix the mapping of extras to views. titlebackground colours the
        // name, descbackground the description, butttextbackground the button text, buttbackground
        // the button fill and mainbackground the root layout.
        Intent offer = new Intent().putExtra("offerName", "Cleaner").putExtra("offerDesc", "Free up space")
                .putExtra("butttext", "Install").putExtra("mainbackground", "#000000")
                .putExtra("titlebackground", "#FF0000").putExtra("descbackground", "#00FF00")
                .putExtra("buttbackground", "#0000FF").putExtra("butttextbackground", "#FFFFFF")
                .putExtra("trackingUrl", "https://track.example/offer?id=7");
        FullAd a = Robolectric.buildActivity(FullAd.class, offer).setup().get();
        assertEquals("Cleaner", a.appNameText.getText().toString());
        assertEquals(Color.RED, a.appNameText.getCurrentTextColor());
        assertEquals("Free up space", a.appDescriptionText.getText().toString());
        assertEquals(Color.GREEN, a.appDescriptionText.getCurrentTextColor());
        assertEquals("Install", a.downloadButton.getText().toString());
        assertEquals(Color.WHITE, a.downloadButton.getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) a.downloadButton.getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) a.mainLayout.getBackground()).getColor());

        // The started activity's data is expected to be the tracking link exactly as it was passed
        // in.
        a.downloadButton.performClick();
        assertEquals("https://track.example/offer?id=7", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
