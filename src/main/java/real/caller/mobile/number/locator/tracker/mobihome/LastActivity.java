/*
 * Exit confirmation screen that reports the user's choice to whoever started it for a result.
 * Cancel finishes with result code 2 and exit finishes with result code 1; no other state is kept.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class LastActivity extends AppCompatActivity
{
    public android.widget.TextView cancelText, exitText;

    public LastActivity()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_last);
        cancelText = findViewById(R.id.cancel);
        exitText = findViewById(R.id.exit);
        cancelText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // Result 2 tells the caller the user chose to stay; exit below returns 1.
                setResult(2);
                finish();
            }
        });
        exitText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                setResult(1);
                finish();
            }
        });
    }
}
