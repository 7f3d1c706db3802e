/*
 * Shows the privacy notice with two buttons. Reading opens DisplayPData and keeps this screen on
 * the back stack to return to. Accepting commits "verified" = true synchronously before
 * MainActivity starts, so the new activity already sees the flag, and finish then removes this
 * notice from the back stack. From API 35 the root view gets BottomPaddingInsetListener to handle
 * window insets.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

/**
 * First-run notice: the user can read the full policy (DisplayPData) and accepts it, which stores
 * "verified" and starts MainActivity again.
 */
public class PrivacyPolicy extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        if (Build.VERSION.SDK_INT >= 35) {
            View root = findViewById(R.id.activity_privacy_policy_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new BottomPaddingInsetListener(root));
        }
        findViewById(R.id.readpolicy).setOnClickListener(v ->
                startActivity(new Intent(this, DisplayPData.class)));
        findViewById(R.id.accept).setOnClickListener(v -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("verified", true).commit();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
