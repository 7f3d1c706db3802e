/*
 * Builds the main menu screen. It styles the action bar title, starts a native ad load and an
 * interstitial load, and wires five tiles. Each tile starts a DeferredRequestTask with the screen
 * name, the tile label, the current time and a tag, then opens its screen. The number-locator tile
 * is the exception: whenever interstitialAd is non-null it shows that ad instead of navigating. A
 * progress dialog is shown during onCreate, bannerAd is released in onDestroy, and the up arrow
 * closes the activity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;

import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MenuActivity extends AppCompatActivity {

    //main content views
    public RelativeLayout numberLocatorLayout, currencyConverterLayout, pincodeLayout, quoteLayout, liveLocationLayout;
    public Typeface typeface;
    public ActionBar actionBar;
    public static final int DEFAULT_VALUE = 0;

    public NativeAdImpl bannerAd;
    public LinearLayout adContainer;

    /**
     * This class never assigns it, so the number-locator tile opens its screen directly until
     * something else sets the field.
     */
    public InterstitialAdImpl interstitialAd;
    public int adLoadCount = 0;
    public ProgressDialog progressDialog;
    /**
     * Set to 1 by the number-locator tile; nothing else in this class changes it.
     */
    public int menuClickCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The asset file name must match exactly, or createFromAsset throws and onCreate fails.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Pincode Finder");
        // The span runs from index 0 to the length, so all 14 characters of "Pincode Finder" get
        // the ActionbarCus styling. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
        // the span.
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Because it is not cancelable, neither the back key nor an outside tap closes it, so
        // dismiss has to be called in code.
        progressDialog.setCancelable(false);

        numberLocatorLayout = findViewById(R.id.mainnumloc);
        currencyConverterLayout = findViewById(R.id.maincuconverter);
        pincodeLayout = findViewById(R.id.mainpincode);
        quoteLayout = findViewById(R.id.mainquote);
        liveLocationLayout = findViewById(R.id.livell);

        adContainer = findViewById(R.id.adview);
        LinearLayout adViewParent = findViewById(R.id.adviewparent);

        // The loader is bound to this activity and a native ad unit ID. NativeAdPopulator, built
        // with the activity, receives the loaded native ad, and MenuActivityEmptyAdListener is
        // attached for ad lifecycle callbacks.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(MenuActivity.this, "YOUR_MENU_NATIVE_AD_UNIT_ID");
        adLoaderBuilder.forNativeAd(new NativeAdPopulator(MenuActivity.this));

        adLoaderBuilder.withAdListener(new MenuActivityEmptyAdListener());

        AdLoader adLoader = adLoaderBuilder.build();

        // load the native ad, on the background executor when the ad flags allow it
        AbstractAdRequestBuilder nativeRequestBuilder = new AdRequest.Builder();
        // The request data is taken directly from the builder's requestDataBuilder, without
        // calling build().
        AdRequestData nativeRequest = new AdRequestData(nativeRequestBuilder.requestDataBuilder);
        Context loaderContext = adLoader.context;
        // The flag registry is initialized on the loader's context before either flag below is
        // read.
        FlagRegistry.initialize(loaderContext);
        // Both flags must be true for the load to go to AdsExecutors.LITE. Each cast unboxes a
        // Boolean, so a null flag value would throw NullPointerException here.
        if ((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.LOAD_AD_ON_EXECUTOR)) {
            AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, nativeRequest));
        } else {
            try {
                // Otherwise the load runs on the main thread inside onCreate, through the loader's
                // remote interface. A RemoteException is logged and the screen continues with no
                // native ad.
                adLoader.loader.loadAd(AdRequestParcelFactory.create(loaderContext, nativeRequest));
            } catch (RemoteException e) {
                AdsLog.error("Failed to load ad.", e);
            }
        }

        // A failure to show the dialog is only printed, and the interstitial load and tile wiring
        // below still run.
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest.Builder adManagerAdRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adManagerAdRequestBuilder);
        // MenuAdLoadCallback is given this activity, so the load result has a path back to it.
        InterstitialAd.load(this, "YOUR_MENU_INTERSTITIAL_AD_UNIT_ID", adRequest, new MenuAdLoadCallback(this));




        numberLocatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is stored before the branch, so it is set whether the ad is shown or
                // the screen opens directly.
                menuClickCount = 1;
                if (interstitialAd != null) {
                    // When an interstitial is present, this handler only shows it and starts no
                    // activity itself.
                    interstitialAd.show(MenuActivity.this);
                }else {
                    try{
                        // Arguments, in order: screen name, tile label, time in milliseconds as a
                        // decimal string (12345 becomes "12345"), and a tag. A new task is made on
                        // every tap, and the try keeps the screen change below running even if
                        // starting the task throws.
                        new DeferredRequestTask(MenuActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity",
                                "Number Locator", System.currentTimeMillis() + "", "NumberLocator_MA_NL");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Intent numberSearchIntent = new Intent(MenuActivity.this,NumberSearchMenu.class);
                    // On this path no interstitial was shown, and the extra is set to false.
                    numberSearchIntent.putExtra("isLoaded", false);
                    startActivity(numberSearchIntent);

                }


            }
        });

        quoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(MenuActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity",
                            "Your Quote", System.currentTimeMillis() + "", "YourQuote_MA_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent i = new Intent(MenuActivity.this, YourQuote.class);
                // Of the tiles that start a DeferredRequestTask first, only this one names the
                // calling screen in an extra.
                i.putExtra("from", "MenuActivity");
                startActivity(i);
            }
        });

        pincodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the other tiles: the label is a fixed string, not read from the
                // view, so editing the layout text does not change it.
                try{
                    new DeferredRequestTask(MenuActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "MenuActivity",
                            "Pincode Finder", System.currentTimeMillis() + "", "PincodeFinder_MA_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(MenuActivity.this, PincodeMenu.class));
            }
        });

        currencyConverterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(MenuActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"MenuActivity",
                            "Currency Converter", System.currentTimeMillis() + "",  "CurrencyConverter_MA_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(MenuActivity.this, CurrencyConverter.class));
            }
        });

        liveLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(MenuActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,"MenuActivity",
                            "Live Location", System.currentTimeMillis() + "",  "LiveLocation_MA_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(MenuActivity.this, LiveLocation.class));
            }
        });

    }


    @Override
    public final void onDestroy() {
        // bannerAd is null unless it was assigned, so it is checked before destroy() is called.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity. The item is still passed to super, and super's
        // result is what gets returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
