/*
 * Shows a title-less rating prompt with two text links. The first opens this app's store page and
 * closes the prompt shortly after. The second reports a result code to the caller and closes at
 * once. Taps outside the window are ignored, so one of the links must be used.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RateActivity extends AppCompatActivity {

    public TextView rateText, notNowText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rate);

        rateText = findViewById(R.id.rate);
        notNowText = findViewById(R.id.notnow);
        setFinishOnTouchOutside(false);

        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // The market: scheme needs an installed store app; if none handles it,
                    // startActivity throws ActivityNotFoundException and the catch retries with
                    // the web URL for the same package id.
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=real.caller.mobile.number.locator.tracker.mobihome"));
                    startActivity(rateAppIntent);

                }
                catch (ActivityNotFoundException e2)
                {
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=real.caller.mobile.number.locator.tracker.mobihome"));
                    rateAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateAppIntent);
                }

                // A Handler created on the main thread finishes the prompt after 300 ms, which
                // gives the store page time to start first. This path sets no result, so the
                // caller receives the default RESULT_CANCELED.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            }
        });

        notNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_FIRST_USER is 1, so this sends 2, which the caller can tell apart from
                // the rating path's default result.
                setResult(Activity.RESULT_FIRST_USER + 1);
                finish();
            }
        });
    }
}
