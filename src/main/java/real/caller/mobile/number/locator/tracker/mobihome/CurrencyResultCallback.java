package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.os.AsyncTask;

import androidx.activity.result.ActivityResult;

public final class CurrencyResultCallback implements androidx.activity.result.a_2 {
    public final CurrencyConverter converter;

    public CurrencyResultCallback(CurrencyConverter converter) {
        this.converter = converter;
    }

    @Override
    public void d(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int resultCode = activityResult.B;
        Intent intent = activityResult.C;

        if (resultCode == 1) {
            String returnString = intent.getStringExtra("currency");
            String currencyfull = intent.getStringExtra("currencyfull");
            converter.leftCode.setText(returnString);
            String currency = returnString.toLowerCase();

            if (currency.equalsIgnoreCase("TRY")) {
                converter.leftFlag.setImageDrawable(j0.a_2.a_3.b(converter, converter.getResources().getIdentifier("_try", "drawable", converter.getPackageName())));
            } else {
                converter.leftFlag.setImageDrawable(j0.a_2.a_3.b(converter, converter.getResources().getIdentifier(currency, "drawable", converter.getPackageName())));
            }

            converter.preferences.edit().putString("lefttxt", returnString).commit();

            converter.new ConversionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, returnString, converter.rightCode.getText().toString());

        } else if (resultCode == 2) {
            String returnString = intent.getStringExtra("currency");
            String currencyfull = intent.getStringExtra("currencyfull");
            converter.rightCode.setText(returnString);
            String currency = returnString.toLowerCase();

            if (currency.equalsIgnoreCase("TRY")) {
                converter.rightFlag.setImageDrawable(j0.a_2.a_3.b(converter, converter.getResources().getIdentifier("_try", "drawable", converter.getPackageName())));
            } else {
                converter.rightFlag.setImageDrawable(j0.a_2.a_3.b(converter, converter.getResources().getIdentifier(currency, "drawable", converter.getPackageName())));
            }

            converter.preferences.edit().putString("righttxt", returnString).commit();

            converter.new ConversionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, converter.leftCode.getText().toString(), returnString);
        }
    }
}
