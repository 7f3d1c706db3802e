/*
 * Shows a title-less confirmation window whose only button, when tapped, starts a
 * DeferredRequestTask on the shared thread pool with this screen's name, the button's label, the
 * current time and a fixed tag, then closes the window. The task is started before finish(), and
 * any exception from starting it is printed and ignored, so the window still closes.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class QuoteSavedDialog extends AppCompatActivity {

    public Button cancelButton;
    public Typeface typeface;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quote_saved_dialog);

        try
        {
            // Keeps a tap outside the dialog-styled window from closing it, so the button is the
            // intended way out.
            setFinishOnTouchOutside(false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        typeface = Typeface.createFromAsset(getAssets(),"Sansation_Regular.ttf");

        cancelButton = findViewById(R.id.cancel);
        cancelButton.setTypeface(typeface);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                try
                {
                    // The time is epoch milliseconds made into a string by concatenation, so all
                    // four task arguments are strings.
                    new DeferredRequestTask(QuoteSavedDialog.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "QuoteSavedDialog", cancelButton.getText().toString(), System.currentTimeMillis()+"", "Cancel_QSD_NL");
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                finish();
            }
        });
    }
}
