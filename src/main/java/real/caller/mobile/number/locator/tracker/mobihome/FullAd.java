/*
 * Shows a full-screen promotional card whose text and colours come from intent extras. When an
 * offerName extra is present, the background, title, description and button are styled from
 * colour-string extras. The download button opens the trackingUrl extra and closes the card 100 ms
 * later, and the close icon finishes it at once. onPause also schedules finish after 100 ms, so
 * leaving the card by any route ends it.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class FullAd extends AppCompatActivity
{
    public RelativeLayout mainLayout;
    public Button downloadButton;
    public android.widget.TextView appNameText, appDescriptionText;
    public ImageView closeView;

    public FullAd()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.interstitial);
        // Hides the action bar so that the card layout fills the screen.
        getSupportActionBar().hide();
        PreferenceManager.getDefaultSharedPreferences(this);
        mainLayout = findViewById(R.id.mainlayout);
        downloadButton = findViewById(R.id.download);
        ImageView imageView = findViewById(R.id.appicon);
        appNameText = findViewById(R.id.appname);
        appDescriptionText = findViewById(R.id.appdescription);
        closeView = findViewById(R.id.close);
        try
        {
            if (getIntent().hasExtra("offerName"))
            {
                try
                {
                    // Color.parseColor throws on a missing or malformed colour string. Because all
                    // setters share one try, a bad mainbackground leaves the title, description
                    // and button unstyled, while the screen still opens.
                    mainLayout.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("mainbackground")));
                    appNameText.setText(getIntent().getStringExtra("offerName"));
                    appNameText.setTextColor(Color.parseColor(getIntent().getStringExtra("titlebackground")));
                    appDescriptionText.setText(getIntent().getStringExtra("offerDesc"));
                    appDescriptionText.setTextColor(Color.parseColor(getIntent().getStringExtra("descbackground")));
                    downloadButton.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("buttbackground")));
                    downloadButton.setTextColor(Color.parseColor(getIntent().getStringExtra("butttextbackground")));
                    downloadButton.setText(getIntent().getStringExtra("butttext"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        downloadButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                try
                {
                    // Opens the tracking link with ACTION_VIEW; a null trackingUrl throws here and
                    // is only logged, so the card stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("trackingUrl"))));
                    // Finishing waits 100 ms after the viewer activity is started.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public final void run()
                        {
                            try
                            {
                                finish();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }, 100);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                finish();
            }
        });
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Every pause, including the one caused by opening the tracking link, finishes the card
        // 100 ms later, so it is gone when the user comes back.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public final void run()
            {
                try
                {
                    finish();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 100);
    }
}
