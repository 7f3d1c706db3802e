/*
 * Shows the number-locator submenu. It sets a styled title, applies the Sansation font to three
 * buttons, and starts a native ad load. Each button gets a click handler that starts a
 * DeferredRequestTask using the button's current text as the label. The number-search and USSD
 * buttons then open their screens. bannerAd is released in onDestroy when it is set, and the up
 * arrow finishes the activity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;

import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;

public class NumberSearchMenu extends AppCompatActivity {

    /**
     * Each button's text is both shown to the user and passed as the label argument, so changing
     * the text in the layout changes the value sent.
     */
    public Button numberSearchButton, isdCodesButton, ussdCodesButton;
    public Typeface typeface;
    public ActionBar actionBar;

    /**
     * Not assigned in this class; onDestroy releases it only if something has set it.
     */
    public NativeAdImpl bannerAd;
    public LinearLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_search_menu);

        PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Number Locator");
        // The span covers all 14 characters of "Number Locator".
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        numberSearchButton = findViewById(R.id.numbersearch);
        isdCodesButton = findViewById(R.id.isdcodes);
        ussdCodesButton = findViewById(R.id.ussdcodes);

        // These calls need every ID to exist in activity_number_search_menu. A missing ID gives
        // null from findViewById, and this line then throws NullPointerException.
        numberSearchButton.setTypeface(typeface);
        isdCodesButton.setTypeface(typeface);
        ussdCodesButton.setTypeface(typeface);

        adContainer = findViewById(R.id.adview);
        LinearLayout adViewParent = findViewById(R.id.adviewparent);

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(NumberSearchMenu.this, "YOUR_NUMBER_SEARCH_NATIVE_AD_UNIT_ID");
        // NumberSearchMenuNativeAdListener receives this activity to act on when a native ad
        // arrives.
        adLoaderBuilder.forNativeAd(new NumberSearchMenuNativeAdListener(this));


        adLoaderBuilder.withAdListener(new NumberSearchMenuEmptyAdListener());

        AdLoader adLoader = adLoaderBuilder.build();

        // load the native ad, on the background executor when the ad flags allow it
        AbstractAdRequestBuilder nativeRequestBuilder = new AdRequest.Builder();
        // The request data comes straight from requestDataBuilder. The flag registry is then
        // initialized on the loader's context, before the flags are read.
        AdRequestData nativeRequest = new AdRequestData(nativeRequestBuilder.requestDataBuilder);
        Context loaderContext = adLoader.context;
        FlagRegistry.initialize(loaderContext);
        // Only when both flags are true does the load move to the LITE executor. Otherwise it runs
        // on the main thread inside onCreate. A null flag value would throw on unboxing.
        if ((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.LOAD_AD_ON_EXECUTOR)) {
            AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, nativeRequest));
        } else {
            try {
                adLoader.loader.loadAd(AdRequestParcelFactory.create(loaderContext, nativeRequest));
            } catch (RemoteException e) {
                // A failed remote call is logged, and the buttons still work without an ad.
                AdsLog.error("Failed to load ad.", e);
            }
        }


        numberSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The label is read with getText() at tap time. The time is the tap's
                    // milliseconds as a string, for example 12345 becomes "12345".
                    new DeferredRequestTask(NumberSearchMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearchMenu",
                            numberSearchButton.getText().toString(), System.currentTimeMillis() + "", "NumberSearch_NSM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Navigation comes after the try, so if the task fails to start the failure is
                // only printed and the search screen still opens.
                startActivity(new Intent(NumberSearchMenu.this, NumberSearch.class));
            }
        });

        // The ISD button only logs the click; the USSD button also opens USSDCodesActivity.
        isdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(NumberSearchMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearchMenu",
                                    isdCodesButton.getText().toString(), System.currentTimeMillis() + "", "ISDCodes_NSM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        ussdCodesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(NumberSearchMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"NumberSearchMenu",
                            ussdCodesButton.getText().toString(), System.currentTimeMillis() + "", "USSDCodes_NSM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(NumberSearchMenu.this, USSDCodesActivity.class));
            }
        });
    }

    @Override
    public final void onDestroy() {
        // bannerAd may still be null here, so it is checked before destroy().
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, and super's result is returned either way.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
