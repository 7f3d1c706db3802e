/*
 * Launches the app from the launcher intent on a fresh Robolectric install, with INTERNET and
 * ACCESS_NETWORK_STATE granted and the network country taken from a system property. Each started
 * screen is built from the previous screen's next intent and printed. Only MainActivity is given
 * time to do its work, and the loop ends when a screen starts nothing, or starts an intent with no
 * component, since classOf needs a class name.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The program's start command (bin/start): brings the replacement server up, launches MainActivity
 * as the launcher would (MAIN/LAUNCHER intent) on a fresh install in country -Dcountry (default "in")
 * and prints each screen that shows. With -Daccept=true it taps Accept on the privacy policy and
 * follows the app's own relaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The country comes from the country property, and "in" is used when it is unset.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso(System.getProperty("country", "in"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity.class.getName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            System.out.println("Screen showing: " + screen.getClass().getSimpleName());
            // Boolean.getBoolean reads the system property accept, so the tap happens only when it
            // is set to true.
            if (screen instanceof PrivacyPolicy && Boolean.getBoolean("accept")) {
                System.out.println("Tapped: Accept");
                screen.findViewById(R.id.accept).performClick();
            }
            intent = nextScreen(screen);
        }
    }

    /** Runs the screen's work for up to 20 s; the screen it starts, or null when it stays. */
    private static Intent nextScreen(Activity screen) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20000;
        // Only MainActivity is waited on. Any other screen is read at once, so a screen that
        // starts its next one later ends the loop.
        while (screen instanceof MainActivity && shadowOf(screen).peekNextStartedActivity() == null
                && ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            // Each pass advances the main looper clock 100 ms, so delayed callbacks run, and then
            // sleeps so background threads can finish.
            main.idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null means stop: either no screen was started or the intent has no component to build an
        // activity from.
        return next == null || next.getComponent() == null ? null : next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The intent's class name is loaded directly, and an unknown name turns into an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
