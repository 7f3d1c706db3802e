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

import com.google.android.gms.internal.ads.fa0;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.k60;
import com.google.android.gms.internal.ads.st;

import h4.t3_2;

/**
 * Entry screen for the number locator tools. Each button logs its own label text through
 * DeferredRequestTask.
 */
public class NumberSearchMenu extends AppCompatActivity {

    public Button numberSearchButton, isdCodesButton, ussdCodesButton;
    public Typeface typeface;
    public ActionBar actionBar;

    public k60 bannerAd;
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
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        numberSearchButton = findViewById(R.id.numbersearch);
        isdCodesButton = findViewById(R.id.isdcodes);
        ussdCodesButton = findViewById(R.id.ussdcodes);

        numberSearchButton.setTypeface(typeface);
        isdCodesButton.setTypeface(typeface);
        ussdCodesButton.setTypeface(typeface);

        adContainer = (LinearLayout) findViewById(R.id.adview);
        LinearLayout adViewParent = (LinearLayout) findViewById(R.id.adviewparent);

        z3.e_2.a_2 adLoaderBuilder = new z3.e_2.a_2(NumberSearchMenu.this, "YOUR_NUMBER_SEARCH_NATIVE_AD_UNIT_ID");
        adLoaderBuilder.b(new NumberSearchMenuNativeAdListener(this));


        adLoaderBuilder.c(new NumberSearchMenuEmptyAdListener());

        z3.e_2 adLoader = adLoaderBuilder.a();

        // load the native ad, on the background executor when the ad flags allow it
        z3.a_2 nativeRequestBuilder = new z3.f_2.a_2();
        h4.j2_2 nativeRequest = new h4.j2_2(nativeRequestBuilder.a);
        Context loaderContext = adLoader.a;
        st.a(loaderContext);
        // Same rule as the menu: background load only when both flags are true, otherwise an
        // inline load whose RemoteException is only logged.
        if ((Boolean) hv.c.c() && (Boolean) h4.s_2.e.c.a(st.Wb)) {
            l4.b_2.b.execute(new fa0(4, adLoader, nativeRequest));
        } else {
            try {
                adLoader.b.e0(t3_2.a(loaderContext, nativeRequest));
            } catch (RemoteException e) {
                l4.m_2.d("Failed to load ad.", e);
            }
        }


        numberSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // The button label is logged as the item name, so changing the text changes
                    // the logged value.
                    new DeferredRequestTask(NumberSearchMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearchMenu",
                            numberSearchButton.getText().toString(), System.currentTimeMillis() + "", "NumberSearch_NSM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Navigation happens even when starting the log task throws.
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
        // bannerAd may still be null here, so it is checked before e().
        if (bannerAd != null) {
            bannerAd.e();
        }
        super.onDestroy();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
