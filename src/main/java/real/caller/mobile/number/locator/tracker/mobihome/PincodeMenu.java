package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PincodeMenu extends AppCompatActivity {

    /**
     * Each button's text is read on every tap and passed as the label argument, so editing the
     * layout strings changes the value sent.
     */
    public Button stateButton, pinButton, officeButton;
    public Typeface typeface;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pincode_menu);
        PreferenceManager.getDefaultSharedPreferences(this);

        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString s = new SpannableString("Pincode Finder");
        s.setSpan(new ActionbarCus(typeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);

        stateButton = findViewById(R.id.searchstate);
        pinButton = findViewById(R.id.searchpin);
        officeButton = findViewById(R.id.searchoffice);

        stateButton.setTypeface(typeface);
        pinButton.setTypeface(typeface);
        officeButton.setTypeface(typeface);

        stateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // A new task is created on every tap. The try means a start failure is only
                    // printed, and the screen below still opens.
                    new DeferredRequestTask(PincodeMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "PincodeMenu",
                            stateButton.getText().toString(), System.currentTimeMillis() + "", "SearchbyState_PM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(PincodeMenu.this, PincodeSearch.class));
            }
        });

        pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(PincodeMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "PincodeMenu",
                            pinButton.getText().toString(), System.currentTimeMillis() + "", "SearchbyPincode_PM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Each button opens one screen: state opens PincodeSearch, pincode opens
                // SearchbyPin, and office name opens SearchbyOffice.
                startActivity(new Intent(PincodeMenu.this, SearchbyPin.class));
            }
        });

        officeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    new DeferredRequestTask(PincodeMenu.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "PincodeMenu",
                            officeButton.getText().toString(), System.currentTimeMillis() + "", "SearchbyOfficeName_PM_NL");
                }catch (Exception e){
                    e.printStackTrace();
                }
                startActivity(new Intent(PincodeMenu.this, SearchbyOffice.class));
            }
        });

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity. The item is still passed to super, whose result is
        // returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
