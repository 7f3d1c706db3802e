/*
 * Handles the currency picker's result for the converter screen. Result code 1 updates the left
 * currency and 2 the right; any other code, such as a cancelled picker, changes nothing. For the
 * chosen side it shows the code, sets the flag drawable named by the lowercase code, and saves the
 * code under "lefttxt" or "righttxt". It then starts a RateLoadTask on the thread pool, always
 * passing the left code first and the right code second.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import java.util.Locale;

public final class CurrencyResultCallback implements ActivityResultCallback<ActivityResult> {
    public final CurrencyConverter converter;

    public CurrencyResultCallback(CurrencyConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent intent = result.getData();

        if (resultCode == 1) {
            String returnString = intent.getStringExtra("currency");
            String currencyfull = intent.getStringExtra("currencyfull");
            converter.leftCurTxt.setText(returnString);
            String currency = returnString.toLowerCase(Locale.ROOT);

            // As in the list adapter, "TRY" maps to drawable "_try", while for example "EUR" looks
            // up drawable "eur".
            if (currency.equalsIgnoreCase("TRY")) {
                converter.leftImg.setImageDrawable(ContextCompat.getDrawable(converter, converter.getResources().getIdentifier("_try", "drawable", converter.getPackageName())));
            } else {
                converter.leftImg.setImageDrawable(ContextCompat.getDrawable(converter, converter.getResources().getIdentifier(currency, "drawable", converter.getPackageName())));
            }

            // commit writes synchronously, so the new left code is stored before the rate load is
            // started.
            converter.sharedPreferences.edit().putString("lefttxt", returnString).commit();

            // The new pick fills the left argument, and the right one is read back from its text
            // view, keeping the (left, right) order.
            converter.new RateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, returnString, converter.rightCurTxt.getText().toString());

        } else if (resultCode == 2) {
            String returnString = intent.getStringExtra("currency");
            String currencyfull = intent.getStringExtra("currencyfull");
            converter.rightCurTxt.setText(returnString);
            String currency = returnString.toLowerCase(Locale.ROOT);

            if (currency.equalsIgnoreCase("TRY")) {
                converter.rightImg.setImageDrawable(ContextCompat.getDrawable(converter, converter.getResources().getIdentifier("_try", "drawable", converter.getPackageName())));
            } else {
                converter.rightImg.setImageDrawable(ContextCompat.getDrawable(converter, converter.getResources().getIdentifier(currency, "drawable", converter.getPackageName())));
            }

            converter.sharedPreferences.edit().putString("righttxt", returnString).commit();

            // Here the left code comes from its text view and the new pick is the second argument,
            // matching the order used for the left side.
            converter.new RateLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, converter.leftCurTxt.getText().toString(), returnString);
        }
    }
}
