/*
 * Lets the user pick a country and type a phone number, looks up the number's provider and circle
 * in the background, and opens SearchDetails with the answer. onCreate wires the views, preselects
 * the spinner from a stored country code and starts a native ad load unless "adfree" is set. A
 * search click waits 100 ms, takes a leading prefix whose length depends on the chosen dialing
 * code, and hands prefix and code to NumberLookupTask. selectedCode is written by the click
 * handler before each task starts and read when it finishes; adNext is cleared by onActivityResult
 * and forwarded to every later details launch.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.internal.LoadAdRunnable;
import com.google.android.gms.ads.internal.ThreadingFlags;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.FlagRegistry;


import com.google.android.gms.ads.internal.AdRequestParcelFactory;

import org.json.JSONObject;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdsExecutors;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.internal.ClientSettings;

/**
 * Activity behind the number search screen; its public fields are filled in onCreate and shared by
 * the click handler, the spinner listener and the inner NumberLookupTask.
 */
public class NumberSearch extends AppCompatActivity {
    /**
     * Default shared preferences, read for "countrycode", "adfree", "adId" and "objectId".
     */
    public SharedPreferences preferences;
    /**
     * Sent as the "adnxt" extra on each SearchDetails launch; starts true and, once cleared by
     * onActivityResult, stays false for the life of this activity instance.
     */
    public boolean adNext = true;
    public ActionBar actionBar;
    public Typeface typeface;
    public AppCompatEditText numberEdit;
    public Button searchButton;
    public AppCompatSpinner countrySpinner;
    /**
     * Dialing codes from R.array.countrycode, indexed by spinner position; the click handler reads
     * countryCodes[position], so the array needs at least as many entries as the spinner has
     * items.
     */
    public int[] countryCodes;
    public LinearLayout adContainer;
    /**
     * Native ad released in onDestroy when it is non-null.
     */
    public NativeAdImpl adView;

    /**
     * Both SearchDetails launches use request code 1, so whichever path started the screen, a
     * return with result code 1 turns adNext off; any other result leaves it unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1)
            adNext = false;
    }

    /**
     * Views and countryCodes are fetched before the listeners that read them are attached, and the
     * spinner preselection is made before its item listener is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_search);

        preferences = PreferenceManager.getDefaultSharedPreferences(NumberSearch.this);

        actionBar = getSupportActionBar();
        // Loaded from the app assets; the same Typeface styles the action bar title through
        // ActionbarCus and the search button text.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString spannableString = new SpannableString("Number Locator");
        ActionbarCus typefaceSpan = new ActionbarCus(typeface);
        spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(spannableString);
        actionBar.setDisplayHomeAsUpEnabled(true);

        searchButton = findViewById(R.id.searchnum);
        searchButton.setTypeface(typeface);
        numberEdit = findViewById(R.id.list_edit);
        countrySpinner = findViewById(R.id.country);

        countryCodes = getResources().getIntArray(R.array.countrycode);

        adContainer = findViewById(R.id.adview);
        LinearLayout adContainerParent = findViewById(R.id.adviewparent);

        progressDialog = new ProgressDialog(NumberSearch.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        if (getIntent().hasExtra("isLoaded"))
            getIntent().getBooleanExtra("isLoaded", false);
        try {
            // Falls back to "NA" when nothing is stored, and "NA" matches no branch below, so the
            // spinner keeps its default item. getString throws ClassCastException if the key holds
            // a non-String value; the catch keeps countryCode null in that case.
            countryCode = preferences.getString("countrycode", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Two-letter codes, compared without regard to case, map to fixed spinner positions 1 to
        // 14; for example a stored "PK" selects position 3. Any other value, including null,
        // leaves the selection as it is. These positions must stay in step with the spinner
        // entries and with countryCodes.
        if (countryCode != null && countryCode.equalsIgnoreCase("us")) {
            countrySpinner.setSelection(1);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("bd")) {
            countrySpinner.setSelection(2);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("pk")) {
            countrySpinner.setSelection(3);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("ng")) {
            countrySpinner.setSelection(4);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("ke")) {
            countrySpinner.setSelection(5);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("za")) {
            countrySpinner.setSelection(6);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("gh")) {
            countrySpinner.setSelection(7);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("br")) {
            countrySpinner.setSelection(8);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("de")) {
            countrySpinner.setSelection(9);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("ph")) {
            countrySpinner.setSelection(10);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("ca")) {
            countrySpinner.setSelection(11);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("et")) {
            countrySpinner.setSelection(12);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("th")) {
            countrySpinner.setSelection(13);
        } else if (countryCode != null && countryCode.equalsIgnoreCase("mm")) {
            countrySpinner.setSelection(14);
        }

        // Ads are requested only while "adfree" is false or absent.
        boolean adFree = preferences.getBoolean("adfree", false);
        if(!adFree) {

                // The built loader reports a loaded native ad to NumberSearchNativeAdListener,
                // which is handed this activity, and other ad events to
                // NumberSearchEmptyAdListener.
                AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110");
                builder.forNativeAd(new NumberSearchNativeAdListener(this));
                builder.withAdListener(new NumberSearchEmptyAdListener());
                AdLoader adLoader = builder.build();

                AbstractAdRequestBuilder requestBuilder = new AdRequest.Builder();
                // The same adRequest is used by whichever loading path the flags pick below.
                AdRequestData adRequest = new AdRequestData(requestBuilder.requestDataBuilder);
                Context adContext = adLoader.context;
                // Initialized with the loader's own context before the flags that choose the
                // loading path are read.
                FlagRegistry.initialize(adContext);
                // When the flag is enabled the request is loaded on a background executor, otherwise directly
                if ((Boolean) ThreadingFlags.LOAD_AD_ON_LITE_EXECUTOR.getValue() && (Boolean) ClientSettings.INSTANCE.flags.get(FlagRegistry.LOAD_AD_ON_EXECUTOR)) {
                    // Background path: the load runs on AdsExecutors.LITE, so onCreate returns
                    // without waiting for it.
                    AdsExecutors.LITE.execute(new LoadAdRunnable(4, adLoader, adRequest));
                } else {
                    try {
                        // Direct path: the request parcel is built and sent from onCreate's
                        // thread; a RemoteException is only logged and the screen carries on
                        // without an ad.
                        adLoader.loader.loadAd(AdRequestParcelFactory.create(adContext, adRequest));
                    } catch (RemoteException e) {
                        AdsLog.error("Failed to load ad.", e);
                    }
                }
        }

        // Click flow: hide the keyboard, then after 100 ms check the input against the rule of the
        // selected dialing code and start at most one NumberLookupTask.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // getCurrentFocus() returns null when no view holds focus; the exception that
                // follows is caught so the click still reaches the lookup.
                try {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A Handler built on the main thread posts back to it, so the delayed runnable may
                // read and change views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Stored before any task starts because onPostExecute sends it as the
                        // "code" extra. If the value matches none of the branches below, nothing
                        // is started and no error is shown.
                        selectedCode = countryCodes[countrySpinner.getSelectedItemPosition()];
                        // Code 91 needs at least 4 characters; an entry of exactly 4, such as
                        // "9876", is sent whole with "91" and becomes the request key "9876_91",
                        // while longer entries go through DigitSubstringUtil.substring with bounds
                        // 0 and 4. execute() queues tasks on AsyncTask's serial executor, unlike
                        // the executeOnExecutor branches further down.
                        if (countryCodes[countrySpinner.getSelectedItemPosition()] == 91) {
                            if (numberEdit.getText() != null && numberEdit.getText().length() >= 4) {
                                new NumberLookupTask().execute(numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 4), "91");
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        } else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 1){

                            // Code 1 needs 3 characters and uses bounds 0 and 3, also on the
                            // serial executor.
                            if (numberEdit.getText() != null && numberEdit.getText().length() >= 3) {
                                new NumberLookupTask().execute(numberEdit.getText().length() == 3 ? numberEdit.getText().toString() :  DigitSubstringUtil.substring(numberEdit, 0, 3), "1");
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        } else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 880){

                            // Code 880 needs only 2 characters and uses bounds 0 and 2.
                            if (numberEdit.getText() != null && numberEdit.getText().length() >= 2) {
                                new NumberLookupTask().execute(numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "880");
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        } else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 92){

                            // Code 92 follows the same 3-character rule as code 1.
                            if (numberEdit.getText() != null && numberEdit.getText().length() >= 3) {
                                new NumberLookupTask().execute(numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "92");
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 234){ // NIGERIA
                            // Code 234 starts a lookup once 3 characters are typed and runs on the
                            // thread pool, so lookups can overlap.
                            if (numberEdit.getText().length() >= 3) {

                                // A "702" start uses a 4-character prefix when at least 4 are
                                // typed; with exactly "702" the inner else sends those 3
                                // characters.
                                if(NumberPrefixMatcher.startsWith(numberEdit, "702")){
                                    if(numberEdit.getText().length() >= 4){
                                        new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 4), "234");
                                    } else {
                                        new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "234");
                                    }
                                }
                                else{
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "234");
                                }
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 254){ // KENYA

                            // At least 3 characters are required here even though a "10" or "11"
                            // start sends a 2-character prefix; since the length is already 3 or
                            // more, the length == 2 test in the first call never holds and that
                            // call always uses bounds 0 and 2.
                            if (numberEdit.getText().length() >= 3) {
                                if(NumberPrefixMatcher.startsWith(numberEdit, "10") || NumberPrefixMatcher.startsWith(numberEdit, "11")){
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "254");
                                } else {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "254");
                                }
                            } else {
                                numberEdit.setError("Enter The Mobilenumber");
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 27){ //SOUTH AFRICA

                            // Code 27 rejects empty input before the prefix tests; return leaves
                            // the runnable without starting a task.
                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            // With a leading 0 the bounds start at 1, past the 0's position, but
                            // an entry exactly as long as the prefix (4 or 3 characters) is sent
                            // whole with the 0 included.
                            if(NumberPrefixMatcher.startsWith(numberEdit, "0")) {
                                // "0741" is tested before the 3-character list because "074" would
                                // also match it; the order of these arms decides the prefix
                                // length, so "07415" takes bounds 1 to 4 while "07435" takes
                                // bounds 1 to 3.
                                if (FieldTextLength.of(numberEdit) >= 4 && NumberPrefixMatcher.startsWith(numberEdit, "0741")) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 4), "27");
                                } else if (FieldTextLength.of(numberEdit) >= 3 &&
                                        (NumberPrefixMatcher.startsWith(numberEdit, "062") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "072") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "073") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "074") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "076") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "078") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "079") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "082") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "083") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "084"))
                                ) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 3), "27");
                                } else if (numberEdit.getText().length() >= 4) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 4), "27");
                                } else {
                                    numberEdit.setError("Enter The Mobilenumber");
                                }
                            }
                            else{

                                // Without a leading 0 the scheme is one shorter: "741" before the
                                // 2-character list, then any entry of 3 or more characters with
                                // bounds 0 to 3.
                                if (FieldTextLength.of(numberEdit) >= 3 && NumberPrefixMatcher.startsWith(numberEdit, "741")) {

                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "27");
                                }
                                else if (FieldTextLength.of(numberEdit) >= 2 &&
                                        (NumberPrefixMatcher.startsWith(numberEdit, "62") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "72") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "73") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "74") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "76") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "78") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "79") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "82") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "83") ||
                                                NumberPrefixMatcher.startsWith(numberEdit, "84"))
                                ) {

                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "27");
                                }
                                else if (numberEdit.getText().length() >= 3) {

                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "27");
                                } else {
                                    numberEdit.setError("Enter The Mobilenumber");
                                }
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 233){ //GHANA

                            // Code 233: 0-led entries need 3 characters with bounds 1 to 3, others
                            // need 2 with bounds 0 to 2.
                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }

                            if(NumberPrefixMatcher.startsWith(numberEdit, "0")){

                                if (numberEdit.getText().length() >= 3) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 3), "233");
                                }
                                else{
                                    numberEdit.setError("Enter The Mobilenumber");
                                }
                            }
                            else{
                                if (numberEdit.getText().length() >= 2) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "233");
                                }
                                else{
                                    numberEdit.setError("Enter The Mobilenumber");
                                }
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 55){ // BRAZIL

                            // Code 55 takes any entry of 2 or more characters with bounds 0 to 2.
                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            if (numberEdit.getText().length() >= 2) {
                                new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "55");
                            }
                            else{
                                numberEdit.setError("Enter Your Mobilenumber");
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 49){ //GERMANY

                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            // Code 49: 0-led entries need 4 characters with bounds 1 to 4, others
                            // 3 with bounds 0 to 3.
                            if(NumberPrefixMatcher.startsWith(numberEdit, "0")) {
                                if (numberEdit.getText().length() >= 4) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 4), "49");
                                }
                                else{
                                    numberEdit.setError("Enter Your Mobilenumber");
                                }
                            }
                            else{
                                if(numberEdit.getText().length() >= 3){
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "49");
                                }
                                else{
                                    numberEdit.setError("Enter Your Mobilenumber");
                                }
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 63){ // PHILLIPINES

                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            // Code 63 needs 3 characters with bounds 0 to 3.
                            if(numberEdit.getText().length() >= 3){
                                new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "63");
                            }
                            else
                                numberEdit.setError("Enter The Mobilenumber");
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 10){ // CANADA

                            // The branch for 10 applies the 3-character rule of the code 1 branch,
                            // but on the thread pool and sending "10".
                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            if(numberEdit.getText().length() >= 3){
                                new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "10");
                            }
                            else
                                numberEdit.setError("Enter The Mobilenumber");
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 251){ // ETHIOPIA

                            // Code 251 runs on the serial executor and needs 3 characters with
                            // bounds 0 to 3.
                            if(numberEdit.getText() != null && numberEdit.getText().length() >= 3){
                                new NumberLookupTask().execute(numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "251");
                            }
                            else
                                numberEdit.setError("Enter The Mobilenumber");
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 66){ // THAILAND

                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }
                            // Code 66: 0-led entries need 3 characters with bounds 1 to 3, others
                            // 2 with bounds 0 to 2.
                            if(NumberPrefixMatcher.startsWith(numberEdit, "0")) {
                                if (numberEdit.getText().length() >= 3) {
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 3), "66");
                                }
                                else
                                    numberEdit.setError("Enter The Mobilenumber");
                            }
                            else{
                                if(numberEdit.getText().length() >= 2){
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 2 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 2), "66");
                                }
                                else
                                    numberEdit.setError("Enter The Mobilenumber");
                            }
                        }
                        else if(countryCodes[countrySpinner.getSelectedItemPosition()] == 212){ // Morocco

                            if(FieldTextLength.of(numberEdit) == 0){
                                numberEdit.setError("Enter The Mobilenumber");
                                return;
                            }

                            // Code 212 mirrors the 49 rule: 0-led entries need 4 characters with
                            // bounds 1 to 4, others 3 with bounds 0 to 3.
                            if(NumberPrefixMatcher.startsWith(numberEdit, "0")){

                                if(numberEdit.getText().length() >= 4){

                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 4 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 1, 4), "212");
                                }
                                else{
                                    numberEdit.setError("Enter Your Mobilenumber");
                                }
                            }
                            else{
                                if(numberEdit.getText().length() >= 3){
                                    new NumberLookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberEdit.getText().length() == 3 ? numberEdit.getText().toString() : DigitSubstringUtil.substring(numberEdit, 0, 3), "212");
                                }
                                else{
                                    numberEdit.setError("Enter Your Mobilenumber");
                                }
                            }
                        }

                    }
                }, 100);
            }
        });

        // On every selection the field is cleared and its length cap reset: 13 characters by
        // default, 11 at position 8 and 12 at position 9, the positions onCreate selects for "br"
        // and "de".
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // Clearing means the next search starts from empty input under the newly
                    // chosen country's rules.
                    numberEdit.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // setFilters replaces the whole filter array, so the position checks below
                    // override this 13-character cap instead of adding to it; LengthFilter drops
                    // characters typed past the cap.
                    InputFilter[] filters = new InputFilter[1];
                    filters[0] = new InputFilter.LengthFilter(13);
                    numberEdit.setFilters(filters);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (position == 8) {
                    try {
                        InputFilter[] filters = new InputFilter[1];
                        filters[0] = new InputFilter.LengthFilter(11);
                        numberEdit.setFilters(filters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (position == 9) {
                    try {
                        InputFilter[] filters = new InputFilter[1];
                        filters[0] = new InputFilter.LengthFilter(12);
                        numberEdit.setFilters(filters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Set once in onCreate from preferences; only the spinner preselection reads it.
     */
    public String countryCode = null;

    public ProgressDialog progressDialog;
    /**
     * Dialing code of the most recent search click, sent as the "code" extra when a task finishes.
     */
    public int selectedCode;


    /**
     * Returning true shows the items of R.menu.menu_sh.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sh, menu);
        return true;
    }

    /**
     * The native ad is destroyed before super.onDestroy() tears down the activity.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Home finishes the screen; action_sh records the event and opens SearchHistoryActivity. Both
     * arms then fall through to super's return value.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_sh:
                try {
                    // Started on the thread pool with the screen name, the label "Search History",
                    // the current time in milliseconds as a string and the tag
                    // "SearchHistory_NS_NL"; a failure to start it is caught so the history screen
                    // still opens.
                    new DeferredRequestTask(NumberSearch.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearch", "Search History", System.currentTimeMillis() + "", "SearchHistory_NS_NL");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(NumberSearch.this, SearchHistoryActivity.class);
                startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * params[0] is the number prefix and params[1] the dialing code as a string. onPreExecute and
     * onPostExecute run on the main thread, doInBackground on a worker thread; a null result means
     * no usable answer.
     */
    public final class NumberLookupTask extends AsyncTask<String, Void, ProductInfo> {
        /**
         * Each task owns its dialog, so overlapping thread pool tasks do not dismiss each other's.
         */
        public ProgressDialog dialog = null;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so it covers the screen until onPostExecute dismisses it.
            dialog = new ProgressDialog(NumberSearch.this);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public final ProductInfo doInBackground(String... params) {
            ProductInfo lookupResult = null;
            try {
                String response = null;
                // With no stored "adId" (the "NA" default) no request is made and the task returns
                // null, which onPostExecute still turns into a details screen with "NA" values.
                String adId = preferences.getString("adId", "NA");

                if (adId != null && !adId.equals("NA")) {

                    // Registration is attempted first only while no "objectId" is stored and
                    // sendPostback accepts this package name. The search below runs either way.
                    if(preferences.getString("objectId", "NA").equalsIgnoreCase("NA")){

                        // If sendPostback returns false the install postback is skipped, yet the
                        // search below still runs.
                        PostbackClient postbackClient = new PostbackClient(NumberSearch.this);
                        if(postbackClient.sendPostback(getPackageName())){

                            NumberLocatorApi numberLocatorApi = new NumberLocatorApi(NumberSearch.this);
                            preferences.getString("adId", "NA");
                            numberLocatorApi.sendInstallPostback();
                        }
                    }

                    NumberLocatorApi numberLocatorApi = new NumberLocatorApi(NumberSearch.this);
                    // The lookup key joins prefix and code with an underscore, e.g. "9876" and
                    // "91" give "9876_91".
                    response = numberLocatorApi.requestNumberLocation(adId, params[0] + "_" + params[1]);
                }

                // A null or empty response skips parsing and the result stays null.
                if (response != null && response.length() > 0) {
                    JSONObject object = new JSONObject(response);
                    // Only a "success" status, compared without regard to case, builds a result;
                    // number, provider and circle land in name, price and currency, the fields
                    // onPostExecute reads back. A missing field throws JSONException, caught
                    // below.
                    if (object.getString("status").equalsIgnoreCase("success")) {
                        lookupResult = new ProductInfo();
                        lookupResult.name = object.getString("number");
                        lookupResult.price = object.getString("provider");
                        lookupResult.currency = object.getString("circle");
                        // getInt throws if "code" is absent or not numeric; the catch then runs
                        // after lookupResult is filled, so the filled object is still returned at
                        // the end.
                        object.getInt("code");
                        return lookupResult;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return lookupResult;
        }

        /**
         * Runs on the main thread after doInBackground, whatever it returned.
         */
        @Override
        public final void onPostExecute(ProductInfo result) {
            super.onPostExecute(result);
            try {
                // A failed dismiss is caught so navigation still follows.
                if (dialog != null)
                    dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both arms log the same event and start SearchDetails with request code 1, so
            // onActivityResult sees the return either way; they differ only in the extras.
            if (result != null) {
                try {
                    // The label sent is the search button's current text, tagged "Search_NS_NL".
                    new DeferredRequestTask(NumberSearch.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearch", searchButton.getText().toString(), System.currentTimeMillis() + "", "Search_NS_NL");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Provider, circle and number come from the parsed response, code from
                    // selectedCode, and "result" true tells the details screen a match was found.
                    Intent intent = new Intent(NumberSearch.this, SearchDetails.class);
                    intent.putExtra("provider", result.price);
                    intent.putExtra("circle", result.currency);
                    intent.putExtra("code", selectedCode);
                    intent.putExtra("number", result.name);
                    intent.putExtra("result", true);
                    intent.putExtra("adnxt", adNext);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                    try {
                        new DeferredRequestTask(NumberSearch.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "NumberSearch", searchButton.getText().toString(), System.currentTimeMillis() + "", "Search_NS_NL");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This launch is not wrapped in a try, unlike the success arm, so an exception
                    // here propagates.
                    Intent intent = new Intent(NumberSearch.this, SearchDetails.class);
                    intent.putExtra("provider", "NA");
                    intent.putExtra("circle", "NA");
                    intent.putExtra("code", selectedCode);
                    // The whole typed text is sent, not the prefix that was looked up.
                    intent.putExtra("number", numberEdit.getText().toString());
                    intent.putExtra("result", false);
                    intent.putExtra("adnxt", adNext);
                    startActivityForResult(intent, 1);
            }
        }
    }
}
