/*
 * Converts an amount between two currencies using an exchange rate fetched in the background.
 * onCreate restores the last left and right currency codes from shared preferences, with USD and
 * INR as defaults, shows a flag drawable named after each code and starts RateLoadTask. That task
 * stores the fetched rate in the shared `rate` field and then calls updateConversion.
 * updateConversion multiplies the left amount by the rate and also runs on every edit of the left
 * field. Tapping either flag opens CounryList through the activity-result launcher, and swap
 * exchanges the codes, flags and amounts before fetching again. A banner ad is shown unless the
 * "adfree" preference is set.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class CurrencyConverter extends AppCompatActivity {
    public static final int NO_SELECTION = 0;
    public ActionBar actionBar;
    public LinearLayout bannerContainer = null;
    public Typeface typeface;
    public ActivityResultLauncher<Intent> currencyPickerLauncher;
    public View leftCurImg;
    public TextView leftCurTxt;
    public EditText leftEditTxt;
    public View rightCurImg;
    public android.widget.TextView rightEditTxt;
    public TextView rightCurTxt;
    public ImageButton swap;
    public ProgressDialog progressDialog;
    public TextView datetxt;
    public TextView currencydetail;
    public View updatelayout;
    public ImageView leftImg;
    public ImageView rightImg;
    /**
     * Null until the first fetch succeeds. It is written on a background thread and read on the
     * main thread by updateConversion; while null, the multiplication there throws and is caught,
     * leaving the result field as it was.
     */
    public TimedValue rate = null;
    public AdView adView;
    public SharedPreferences sharedPreferences;
    public AppBarLayout appBarLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_converter);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.appBarLayout = findViewById(R.id.appBar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString title = new SpannableString("Currency Converter");
        title.setSpan(new ActionbarCus(this.typeface), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.actionBar.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            View root = findViewById(R.id.activity_currency_converter_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new CurrencyConverterInsetsListener(this, root));
        }
        this.leftCurImg = findViewById(R.id.leftcurrency);
        this.rightCurImg = findViewById(R.id.righttcurrency);
        this.leftImg = findViewById(R.id.leftImg);
        this.leftCurTxt = findViewById(R.id.lefttxt);
        this.rightImg = findViewById(R.id.rightImg);
        this.rightCurTxt = findViewById(R.id.righttxt);
        this.datetxt = findViewById(R.id.datetxt);
        this.currencydetail = findViewById(R.id.currencydetail);
        this.updatelayout = findViewById(R.id.updatelayout);
        this.swap = findViewById(R.id.swap);
        this.leftEditTxt = findViewById(R.id.leftedittxt);
        this.rightEditTxt = findViewById(R.id.rightedittxt);
        this.leftEditTxt.setTypeface(this.typeface);
        this.rightEditTxt.setTypeface(this.typeface);
        // Not cancelable, so it stays up from RateLoadTask.onPreExecute until onPostExecute
        // dismisses it.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Please wait...");
        this.progressDialog.setCancelable(false);
        // A missing "adfree" key counts as false, so ads show by default.
        if (!this.sharedPreferences.getBoolean("adfree", false)) {
            // A failure in banner setup is caught here so the rest of onCreate still runs.
            try {
                this.bannerContainer = findViewById(R.id.banner_container);
                this.bannerContainer.setVisibility(View.VISIBLE);
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            String firstcode = this.sharedPreferences.getString("lefttxt", "USD");
            String secondcode = this.sharedPreferences.getString("righttxt", "INR");
            this.leftCurTxt.setText(firstcode);
            this.rightCurTxt.setText(secondcode);
            // "try" is a Java keyword and so cannot be a resource name; the Turkish lira flag is
            // looked up as "_try" instead.
            if (firstcode.equalsIgnoreCase("TRY")) {
                this.leftImg.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier("_try", "drawable", getPackageName())));
            } else {
                // Locale.ROOT keeps the lowercase form independent of the device language; under a
                // Turkish locale, "INR" would otherwise lower to a dotless ı and match no
                // drawable.
                this.leftImg.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier(firstcode.toLowerCase(Locale.ROOT), "drawable", getPackageName())));
            }
            if (secondcode.equalsIgnoreCase("TRY")) {
                this.rightImg.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier("_try", "drawable", getPackageName())));
            } else {
                this.rightImg.setImageDrawable(ContextCompat.getDrawable(this, getResources().getIdentifier(secondcode.toLowerCase(Locale.ROOT), "drawable", getPackageName())));
            }
            new RateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.leftCurTxt.getText().toString(), this.rightCurTxt.getText().toString()});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches STARTED.
        this.currencyPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CurrencyResultCallback(this));
        this.leftCurImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(CurrencyConverter.this, CounryList.class);
                // Each launch sets only one of the "left" and "right" extras, so the two flags can
                // be told apart when the result comes back.
                intent.putExtra("left", true);
                CurrencyConverter.this.currencyPickerLauncher.launch(intent);
            }
        });
        this.rightCurImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(CurrencyConverter.this, CounryList.class);
                intent.putExtra("right", true);
                CurrencyConverter.this.currencyPickerLauncher.launch(intent);
            }
        });
        this.swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    String leftCode = CurrencyConverter.this.leftCurTxt.getText().toString();
                    String rightCode = CurrencyConverter.this.rightCurTxt.getText().toString();
                    // The code labels swap first, and the flag choices below use the saved old
                    // codes, so each flag follows its code to the other side.
                    CurrencyConverter.this.leftCurTxt.setText(rightCode);
                    CurrencyConverter.this.rightCurTxt.setText(leftCode);
                    if (rightCode.equalsIgnoreCase("TRY")) {
                        CurrencyConverter.this.leftImg.setImageDrawable(ContextCompat.getDrawable(CurrencyConverter.this, CurrencyConverter.this.getResources().getIdentifier("_try", "drawable", CurrencyConverter.this.getPackageName())));
                    } else {
                        CurrencyConverter.this.leftImg.setImageDrawable(ContextCompat.getDrawable(CurrencyConverter.this, CurrencyConverter.this.getResources().getIdentifier(rightCode.toLowerCase(Locale.ROOT), "drawable", CurrencyConverter.this.getPackageName())));
                    }
                    if (leftCode.equalsIgnoreCase("TRY")) {
                        CurrencyConverter.this.rightImg.setImageDrawable(ContextCompat.getDrawable(CurrencyConverter.this, CurrencyConverter.this.getResources().getIdentifier("_try", "drawable", CurrencyConverter.this.getPackageName())));
                    } else {
                        CurrencyConverter.this.rightImg.setImageDrawable(ContextCompat.getDrawable(CurrencyConverter.this, CurrencyConverter.this.getResources().getIdentifier(leftCode.toLowerCase(Locale.ROOT), "drawable", CurrencyConverter.this.getPackageName())));
                    }
                    String leftAmount = CurrencyConverter.this.leftEditTxt.getText().toString();
                    String rightAmount = CurrencyConverter.this.rightEditTxt.getText().toString();
                    // Setting the left text fires the TextWatcher, so updateConversion runs at
                    // once with the old rate. It runs again when the new rate arrives.
                    CurrencyConverter.this.leftEditTxt.setText(rightAmount);
                    CurrencyConverter.this.rightEditTxt.setText(leftAmount);
                    // The new fetch reads the already-swapped labels, so the rate requested is
                    // from the new left code to the new right code.
                    new RateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{CurrencyConverter.this.leftCurTxt.getText().toString(), CurrencyConverter.this.rightCurTxt.getText().toString()});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.leftEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit recomputes from the cached rate without a network call.
                CurrencyConverter.this.updateConversion();
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });
    }

    public final void loadBannerAd() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps repeated calls from stacking ad views.
        this.bannerContainer.removeAllViews();
        this.bannerContainer.addView(this.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The adaptive size is based on the screen width in dp; for example, 1080 px at density
        // 2.75 gives 392.7, truncated to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Banner width in dp
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequest);
    }

    public final class RateLoadTask extends AsyncTask<String, Void, TimedValue> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            try {
                // Showing a dialog can throw if the window is no longer valid, so the failure is
                // caught instead of crashing the task.
                CurrencyConverter.this.progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final TimedValue doInBackground(String... strings) {
            try {
                PreferenceManager.getDefaultSharedPreferences(CurrencyConverter.this);
                // If the fetch throws, the assignment never happens, so `rate` keeps its previous
                // value, or null on the first run.
                CurrencyConverter.this.rate = NumberLocatorApi.fetchExchangeRate(strings[0], strings[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return CurrencyConverter.this.rate;
        }

        @Override
        public final void onPostExecute(TimedValue result) {
            super.onPostExecute(result);
            try {
                CurrencyConverter.this.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always called, even if the fetch failed; it reads the `rate` field, not this result
            // parameter.
            CurrencyConverter.this.updateConversion();
        }
    }

    public final void updateConversion() {
        String dateString = "";
        try {
            // Empty input and the exact text "0" both show "0". Text such as "0.0" falls through
            // to the parse branch, and unparsable text like "." throws and is caught below.
            if (this.leftEditTxt.getText() != null && this.leftEditTxt.getText().length() == 0) {
                this.rightEditTxt.setText("0");
            } else if (this.leftEditTxt.getText() != null && this.leftEditTxt.getText().toString().equalsIgnoreCase("0")) {
                this.rightEditTxt.setText("0");
            } else if (this.leftEditTxt.getText() != null) {
                // For example, "2.5" at a rate of 83.1 gives 207.75. The pattern allows up to five
                // decimals and drops trailing zeros, so 0.1234567 shows as "0.12346".
                // DecimalFormat uses the default locale's symbols, so the decimal separator may be
                // a comma.
                double convertedAmount = Double.parseDouble(this.leftEditTxt.getText().toString()) * this.rate.value;
                NumberFormat formatter = new DecimalFormat("#.#####");
                this.rightEditTxt.setText("" + formatter.format(convertedAmount));
                android.widget.TextView textView = this.datetxt;
                StringBuilder label = new StringBuilder().append("Updated on ");
                // The timestamp is in seconds and is scaled by 1000 to milliseconds for Calendar.
                long timestampSeconds = this.rate.timestamp;
                try {
                    Calendar mydate = Calendar.getInstance();
                    TimeZone tz = TimeZone.getTimeZone("UTC");
                    mydate.setTimeInMillis(timestampSeconds * 1000);
                    mydate.add(Calendar.MILLISECOND, tz.getOffset(mydate.getTimeInMillis()));
                    // SimpleDateFormat renders the time in the device's default time zone.
                    dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(mydate.getTime());
                } catch (Exception e) {
                }
                // If formatting failed above, dateString is still empty and the label reads just
                // "Updated on ".
                textView.setText(label.append(dateString).toString());
                // The raw double is shown here without the five-decimal formatting applied to the
                // converted amount.
                this.currencydetail.setText("1 " + this.leftCurTxt.getText().toString() + " = " + this.rate.value + " " + this.rightCurTxt.getText().toString());
                // The update panel is revealed only after a conversion completes in this branch.
                this.updatelayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the converter.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
