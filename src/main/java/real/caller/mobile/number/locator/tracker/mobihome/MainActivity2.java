/*
 * Shows a screen where the user picks a country from a spinner and types the start of a mobile
 * number, then looks that prefix up over the network and opens SearchDetails with what comes back.
 * onCreate sets up the toolbar title, the insets listener on newer SDKs, the spinner preselection
 * from the stored country code, and the search button and spinner listeners. A click hides the
 * keyboard and, 100 ms later, takes the dialing code at the spinner's position in countryCodes,
 * cuts the typed text to a prefix length set for that code, and starts a LookupTask with the
 * prefix and the code. LookupTask shows a blocking dialog, asks NumberLocatorApi off the UI
 * thread, turns a success reply into a ProductInfo and then starts SearchDetails for request code
 * 1, passing "NA" values when no result was parsed. The options menu opens SearchHistoryActivity
 * instead.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Type;

import com.google.gson.Gson;
import org.json.JSONObject;
import androidx.core.view.ViewCompat;

/**
 * Holds the views and lookup state shared by onCreate's listeners and the inner LookupTask.
 * Instance fields other than selectedCode are assigned in onCreate. selectedCode is rewritten on
 * each search, so LookupTask can read it after the background call returns.
 */
public class MainActivity2 extends AppCompatActivity {
    public SharedPreferences prefs;
    public ActionBar actionBar;
    public AppBarLayout appBar;
    /**
     * Starts as null and is replaced in onCreate by the stored "countrycode" preference, or by
     * "NA" when that key is absent. It stays null only if the preference read throws, and then the
     * spinner preselection is skipped.
     */
    public String countryCode = null;
    /**
     * Start index passed to DigitSubstringUtil by the branches that take their characters from the
     * front of the field, with no separate check for a leading 0.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Remote display conditions parsed from the "appconditions" preference. The field stays null
     * when that preference is missing, equals "NA", or fails to parse.
     */
    public RemoteConfig appConditions = null;

    public Typeface typeface;
    public Button searchButton;
    public AppCompatEditText numberField;
    public AppCompatSpinner countrySpinner;
    /**
     * Dialing codes loaded from R.array.countrycode, read by spinner position, so entry i must be
     * the code for spinner item i. If the spinner has more items than this array, the click
     * runnable throws ArrayIndexOutOfBoundsException on the main thread, where nothing catches it.
     */
    public int[] countryCodes;
    /**
     * Dialing code captured when a search fires. onPostExecute passes it as the "code" extra, so
     * the value sent to SearchDetails is the one that matched the submitted search, even if the
     * spinner changes while the request runs.
     */
    public int selectedCode;
    /**
     * Configured in onCreate as a non-cancelable "Please wait..." dialog. Each LookupTask builds
     * and shows its own separate dialog.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

        } else if (resultCode == 1 && requestCode == 2) {
            // Closing here returns the user to whatever activity started this one.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or those lookups return
        // null and the setter calls that follow throw.
        setContentView(R.layout.activity_number_search);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Typeface.createFromAsset throws a RuntimeException when the font asset is missing, which
        // would stop onCreate here. The one Typeface is reused for the title span and the search
        // button.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        // SET ACTION BAR TITLE//
        SpannableString s = new SpannableString(
                "Number Locator");
        // The custom span covers the whole title, from 0 to s.length(). With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge later would not pick up the span.
        s.setSpan(
                new ActionbarCus(typeface), 0,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appBar = findViewById(R.id.appBar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar has to run before getSupportActionBar. Without a support toolbar
        // set, actionBar would be null and setTitle below would throw.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        // The Up arrow sends android.R.id.home to onOptionsItemSelected, and that handler finishes
        // the activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // SET ACTION BAR TITLE//

        // EDGE TO EDGE //
        if (Build.VERSION.SDK_INT >= 35) {
            // Insets handling is attached only on SDK 35 and later. On older SDKs the root view
            // keeps the default window-insets behaviour.
            View contentView = findViewById(R.id.activity_number_search_root);

            // The listener gets both the activity and the root view, and it is registered on that
            // same root view through ViewCompat so the compat dispatch path is used.
            MainActivity2InsetsListener insetsListener = new MainActivity2InsetsListener(MainActivity2.this, contentView);

            ViewCompat.setOnApplyWindowInsetsListener(
                    contentView,
                    insetsListener
            );
        }
        // EDGE TO EDGE //

        searchButton = findViewById(R.id.searchnum);
        searchButton.setTypeface(typeface);
        numberField = findViewById(R.id.list_edit);
        countrySpinner = findViewById(R.id.country);
        // The spinner's entries and this int array must stay in the same order. The click handler
        // reads the spinner position and then indexes this array with it.
        countryCodes = getResources().getIntArray(R.array.countrycode);
        LinearLayout adViewLayout = findViewById(R.id.adview);
        LinearLayout adViewParentLayout = findViewById(R.id.adviewparent);
        // The activity-level dialog is prepared but not shown here. LookupTask.onPreExecute
        // creates and shows its own.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        try {
            // SharedPreferences.getString throws ClassCastException when the key holds a
            // non-string value. The catch then leaves countryCode at its initial null. A missing
            // key yields "NA", which matches none of the spinner branches below.
            countryCode = prefs.getString("countrycode", "NA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsed once per onCreate. A later change to the stored JSON is not seen until the
        // activity is created again.
        appConditions = DisplayConditions();

        // Maps a stored two-letter country code, ignoring case, to a fixed spinner position. For
        // example, "GB" or "gb" selects position 18. Codes not listed, including the "NA" default,
        // leave the spinner at its initial selection. These positions must match the order of the
        // spinner entries and of countryCodes.
        if (countryCode != null){
            if (countryCode.equalsIgnoreCase("us")){
                countrySpinner.setSelection(1);
            }else if (countryCode.equalsIgnoreCase("bd")){
                countrySpinner.setSelection(2);
            }else if (countryCode.equalsIgnoreCase("pk")){
                countrySpinner.setSelection(3);
            }else if (countryCode.equalsIgnoreCase("ng")){
                countrySpinner.setSelection(4);
            }else if (countryCode.equalsIgnoreCase("ke")){
                countrySpinner.setSelection(5);
            }else if (countryCode.equalsIgnoreCase("za")){
                countrySpinner.setSelection(6);
            }else if (countryCode.equalsIgnoreCase("gh")){
                countrySpinner.setSelection(7);
            }else if (countryCode.equalsIgnoreCase("br")){
                countrySpinner.setSelection(8);
            }else if (countryCode.equalsIgnoreCase("de")){
                countrySpinner.setSelection(9);
            }else if (countryCode.equalsIgnoreCase("ph")){
                countrySpinner.setSelection(10);
            }else if (countryCode.equalsIgnoreCase("ca")){
                countrySpinner.setSelection(11);
            }else if (countryCode.equalsIgnoreCase("et")){
                countrySpinner.setSelection(12);
            }else if (countryCode.equalsIgnoreCase("th")){
                countrySpinner.setSelection(13);
            }else if (countryCode.equalsIgnoreCase("ma")){
                countrySpinner.setSelection(14);
            }else if (countryCode.equalsIgnoreCase("id")){
                countrySpinner.setSelection(15);
            }else if (countryCode.equalsIgnoreCase("ug")){
                countrySpinner.setSelection(16);
            }else if (countryCode.equalsIgnoreCase("zm")){
                countrySpinner.setSelection(17);
            }else if (countryCode.equalsIgnoreCase("gb")){
                countrySpinner.setSelection(18);
            }else if (countryCode.equalsIgnoreCase("it")){
                countrySpinner.setSelection(19);
            }else if (countryCode.equalsIgnoreCase("ie")){
                countrySpinner.setSelection(20);
            }else if (countryCode.equalsIgnoreCase("nl")){
                countrySpinner.setSelection(21);
            }else if (countryCode.equalsIgnoreCase("iq")){
                countrySpinner.setSelection(22);
            }else if (countryCode.equalsIgnoreCase("eg")){
                countrySpinner.setSelection(23);
            }else if (countryCode.equalsIgnoreCase("lk")){
                countrySpinner.setSelection(24);
            }else if (countryCode.equalsIgnoreCase("tn")){
                countrySpinner.setSelection(25);
            }else if (countryCode.equalsIgnoreCase("tz")){
                countrySpinner.setSelection(26);
            }else if (countryCode.equalsIgnoreCase("vn")){
                countrySpinner.setSelection(27);
            }else if (countryCode.equalsIgnoreCase("ae")){
                countrySpinner.setSelection(28);
            }else if (countryCode.equalsIgnoreCase("qa")){
                countrySpinner.setSelection(29);
            }else if (countryCode.equalsIgnoreCase("hr")){
                countrySpinner.setSelection(30);
            }else if (countryCode.equalsIgnoreCase("es")){
                countrySpinner.setSelection(31);
            }else if (countryCode.equalsIgnoreCase("co")){
                countrySpinner.setSelection(32);
            }else if (countryCode.equalsIgnoreCase("kh")){
                countrySpinner.setSelection(33);
            }else if (countryCode.equalsIgnoreCase("mz")){
                countrySpinner.setSelection(34);
            }else if (countryCode.equalsIgnoreCase("rw")){
                countrySpinner.setSelection(35);
            }else if (countryCode.equalsIgnoreCase("cm")){
                countrySpinner.setSelection(36);
            }else if (countryCode.equalsIgnoreCase("ml")){
                countrySpinner.setSelection(37);
            }else if (countryCode.equalsIgnoreCase("dz")){
                countrySpinner.setSelection(38);
            }else if (countryCode.equalsIgnoreCase("tr")){
                countrySpinner.setSelection(39);
            }
        }

        // The nested checks guard every dereference. Nothing in this block runs when the
        // conditions failed to load, when no country code was read, or when getMenu1Ad() is null
        // or isMenu1adShow() is false.
        if (appConditions != null){
            if (countryCode != null){
                if (appConditions.getMenu1Ad() != null  && appConditions.isMenu1adShow()){
                    if (appConditions.getMenu1Ad().contains(countryCode)){
                        prefs.getBoolean("adfree", false);
                    }
                }
            }
        }

        // Each click runs on the UI thread. It hides the soft keyboard and schedules the actual
        // prefix check and lookup 100 ms later.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                try {
                    // getCurrentFocus() returns null when no view has focus, so getWindowToken()
                    // throws NullPointerException. The catch absorbs that, and the search still
                    // goes ahead.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // A Handler built with no arguments binds to the current thread's looper, which is
                // the main thread here. The runnable can therefore read views and start
                // AsyncTasks, which must be started from the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override public void run() {
                        // The same spinner position is read again by each else-if test below. The
                        // branch taken is chosen by the dialing code value, not by the position.
                        selectedCode = countryCodes[countrySpinner.getSelectedItemPosition()];
                        // Each branch sends a fixed number of leading characters for its dialing
                        // code, plus the dialing code as a string. When the field holds exactly
                        // that many characters and no leading 0 it is sent as typed; otherwise
                        // DigitSubstringUtil cuts a range, which skips a leading 0. Too short an
                        // input only sets an error on the field and starts no task.
                        if (countryCodes[countrySpinner.getSelectedItemPosition()] == 91) {
                            // For 91 at least 4 characters are needed. Input "9876543210" has 10
                            // characters, so the range 0 to 4 is cut and, with DEFAULT_INDEX at 0,
                            // "9876" and "91" go to the task. doInBackground joins them into
                            // "9876_91". A field that holds null text or fewer than 4 characters
                            // gets the error instead.
                            if (numberField.getText() != null && numberField.getText().length() >= 4) {
                                LookupTask lookupTask = new LookupTask();
                                // execute() queues the task on AsyncTask's default serial
                                // executor, so these branches (91, 1, 880, 92, 251) wait behind
                                // any other serial AsyncTask in the process. Most other branches
                                // use THREAD_POOL_EXECUTOR and can run in parallel.
                                lookupTask.execute(
                                        numberField.getText().length()==4 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 4),
                                        "91"
                                );
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }
                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 1) {
                            // For dialing code 1, three characters are required and sent.
                            // "2125550100" yields the leading three characters with "1". Exactly
                            // three typed characters are sent unchanged.
                            if (numberField.getText() != null && numberField.getText().length() >= 3) {
                                LookupTask lookupTask = new LookupTask();
                                lookupTask.execute(
                                        numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3),
                                        "1"
                                );
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 880) {
                            // For 880 only two leading characters are needed. A single character
                            // is refused with the field error, and two or more start a lookup.
                            if (numberField.getText() != null && numberField.getText().length() >= 2) {
                                LookupTask lookupTask = new LookupTask();
                                lookupTask.execute(
                                        numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 2),
                                        "880"
                                );
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 92) {
                            // Dialing code 92 follows the same three-character rule as dialing
                            // code 1, but is sent with "92".
                            if (numberField.getText() != null && numberField.getText().length() >= 3) {
                                LookupTask lookupTask = new LookupTask();
                                lookupTask.execute(
                                        numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3),
                                        "92"
                                );
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 234) {

                            // Nigeria

                            if (numberField.getText().length() >= 3) {
                                // The length test above, unlike the 91 branch, calls getText()
                                // with no null check. Numbers starting "702" send four characters
                                // when at least four are typed, so "7021234" sends four. Every
                                // other three-or-more-character input, for example "8031234",
                                // sends three.
                                if (NumberPrefixMatcher.startsWith(numberField, "702")){
                                    if (numberField.getText().length() >= 4){
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==4 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 4), "234");
                                    }else {
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3), "234");
                                    }
                                }else {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3), "234");
                                }
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 254) {

                            // Kenya

                            if (numberField.getText().length() >= 3) {
                                // Both sub-branches need at least three typed characters. Inputs
                                // starting "10" or "11" then send only two characters, so
                                // "1101234" sends two with "254". Anything else, such as
                                // "7221234", sends three.
                                if (NumberPrefixMatcher.startsWith(numberField, "10") || NumberPrefixMatcher.startsWith(numberField, "11")){
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 2), "254");
                                }else {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3), "254");
                                }
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 27) {

                            // South Africa

                            if (FieldTextLength.of(numberField) == 0) {
                                // FieldTextLength.of is checked for zero first, so an empty field
                                // gets the error before any prefix test runs.
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // "0741" has to be tested before the three-character list, because
                                // "074" is in that list and would otherwise catch it. "0741234567"
                                // sends the range 1 to 4, while "0742234567" drops to the list
                                // below and sends the range 1 to 3.
                                if (FieldTextLength.of(numberField)>=4 && (NumberPrefixMatcher.startsWith(numberField, "0741"))) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "27");
                                } else if (FieldTextLength.of(numberField)>=3 && (NumberPrefixMatcher.startsWith(numberField, "062") || NumberPrefixMatcher.startsWith(numberField, "072") ||
                                        NumberPrefixMatcher.startsWith(numberField, "073") || NumberPrefixMatcher.startsWith(numberField, "074") ||
                                        NumberPrefixMatcher.startsWith(numberField, "076") || NumberPrefixMatcher.startsWith(numberField, "078") ||
                                        NumberPrefixMatcher.startsWith(numberField, "079") || NumberPrefixMatcher.startsWith(numberField, "082") ||
                                        NumberPrefixMatcher.startsWith(numberField, "083") || NumberPrefixMatcher.startsWith(numberField, "084"))) {
                                    // A leading 0 followed by one of the listed two-digit operator
                                    // codes sends the range 1 to 3. For "0821234567" that is the
                                    // two digits after the 0, with "27".
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "27");
                                } else {
                                    // Other numbers starting with 0 need at least four characters
                                    // and send the range 1 to 4. "0" alone or "012" gets the field
                                    // error.
                                    if (numberField.getText().length() >= 4) {
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "27");
                                    } else {
                                        numberField.setError("Enter The Mobilenumber");
                                    }
                                }
                            } else {
                                // Without a leading 0 the same order applies: "741" is tested
                                // before the two-character list that contains "74". "7411234"
                                // sends three characters, and "7421234" sends two.
                                if (FieldTextLength.of(numberField)>=3 && (NumberPrefixMatcher.startsWith(numberField, "741"))) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "27");
                                } else if (FieldTextLength.of(numberField)>=2 && (NumberPrefixMatcher.startsWith(numberField, "62") || NumberPrefixMatcher.startsWith(numberField, "72") ||
                                        NumberPrefixMatcher.startsWith(numberField, "73") || NumberPrefixMatcher.startsWith(numberField, "74") ||
                                        NumberPrefixMatcher.startsWith(numberField, "76") || NumberPrefixMatcher.startsWith(numberField, "78") ||
                                        NumberPrefixMatcher.startsWith(numberField, "79") || NumberPrefixMatcher.startsWith(numberField, "82") ||
                                        NumberPrefixMatcher.startsWith(numberField, "83") || NumberPrefixMatcher.startsWith(numberField, "84"))) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "27");
                                } else {
                                    if (numberField.getText().length() >= 3) {
                                        // Unlisted prefixes without a 0 send three characters and
                                        // need at least three. "51" is refused with the error,
                                        // while "511" is sent unchanged.
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "27");
                                    } else {
                                        numberField.setError("Enter The Mobilenumber");
                                    }
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 233) {

                            // Ghana

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For dialing code 233, a leading 0 needs three typed characters
                                // and sends the range 1 to 3, so "0241234567" sends the two digits
                                // after the 0. Without a 0, two characters are needed and sent.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "233");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "233");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 55) {

                            // Brazil

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (numberField.getText().length() >= 2) {
                                new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "55");
                            } else {
                                numberField.setError("Enter Your Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 49) {

                            // Germany

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 49, a leading 0 needs four characters and sends the range 1
                                // to 4, three digits after the 0. Without it, three characters are
                                // sent, so "1511234" sends three with "49".
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "49");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "49");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 63) {

                            // The Philippines

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else {
                                // For 63 there is no leading-0 branch. Three or more characters
                                // send the first three, including a 0 if the user typed one. Fewer
                                // than three get the error.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "63");
                                } else numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 10) {

                            // Dialing code 10 uses the same rule as 63: a non-empty field needs at
                            // least three characters, and the first three are sent with "10".
                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "10");
                                } else numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 251) {

                            // Ethiopia

                            if (numberField.getText() != null && numberField.getText().length() >= 3) {
                                // For 251 the text is null-checked like the 91 branch. Three or
                                // more characters send three through the serial executor, so
                                // "9111234" sends three with "251".
                                LookupTask lookupTask = new LookupTask();
                                lookupTask.execute(
                                        numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, DEFAULT_INDEX, 3),
                                        "251"
                                );
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 66) {

                            // Thailand

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else {
                                // For 66, a leading 0 needs four characters and sends the range 1
                                // to 4. Otherwise three characters are needed. "0812345678" sends
                                // the range 1 to 4, and "812345678" sends its first three.
                                if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                    if (numberField.getText().length()>=4){
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "66");
                                    }else numberField.setError("Enter The Mobilenumber");
                                } else {
                                    if (numberField.getText().length() >= 3) {
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "66");
                                    } else numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 212) {

                            // Morocco

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 212, a leading 0 needs four characters and sends the range 1
                                // to 4. Without a 0, three or more characters send the first
                                // three.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "212");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "212");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 62) {

                            // Indonesia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 62 uses the same 1-to-4 and three-character rule as
                                // 212. "08123456789" sends the range 1 to 4, and "8123456789"
                                // sends three characters.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "62");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "62");
                                } else {
                                    numberField.setError("Enter Your Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 256) {

                            // Uganda

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 256, a leading 0 needs three characters and sends the range
                                // 1 to 3, the two digits after the 0. Without a 0, two characters
                                // are needed and sent.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "256");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "256");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 260) {

                            // Zambia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 260 follows the same 1-to-3 and two-character split
                                // as 256. "0971234567" sends the range 1 to 3, and "971234567"
                                // sends two characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "260");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "260");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 44) {

                            // United Kingdom
                            // Outside the listed prefixes a longer fallback prefix is passed as a third parameter

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Four listed 0-prefixed codes send only the range 1 to 4 with
                                // "44", and no fallback, so the task gets just two parameters. The
                                // FieldTextLength check keeps a shorter field from being matched
                                // against these four-character prefixes.
                                if (FieldTextLength.of(numberField)>=4 && (NumberPrefixMatcher.startsWith(numberField, "0751") || NumberPrefixMatcher.startsWith(numberField, "0754") ||
                                        NumberPrefixMatcher.startsWith(numberField, "0759") || NumberPrefixMatcher.startsWith(numberField, "0794"))){
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "44");
                                }else {
                                    // Other 0-prefixed numbers need six characters. The range 1 to
                                    // 5 is the first prefix and the range 1 to 6 is the fallback.
                                    // "07700900123" sends both, and doInBackground uses the longer
                                    // one only if the first reply has status "error".
                                    if (numberField.getText().length() >= 6){
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==5 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 1, 5), "44", DigitSubstringUtil.substring(numberField, 1, 6));
                                    }else numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                // Without a leading 0, the listed codes "751", "754", "759" and
                                // "794" send three characters and no fallback. "7511234567" sends
                                // three.
                                if (FieldTextLength.of(numberField)>=3 && (NumberPrefixMatcher.startsWith(numberField, "751") || NumberPrefixMatcher.startsWith(numberField, "754") ||
                                        NumberPrefixMatcher.startsWith(numberField, "759") || NumberPrefixMatcher.startsWith(numberField, "794"))){
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "44");
                                }else {
                                    // Other inputs without a 0 need five characters. Four are sent
                                    // as the first prefix and five as the fallback. "7700900123"
                                    // sends its first four and its first five, while "7700" gets
                                    // the field error.
                                    if (numberField.getText().length() >= 5) {
                                        new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==4 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 4), "44", DigitSubstringUtil.substring(numberField, 0, 5));
                                    }else numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 39) {

                            // Italy

                            if (numberField.getText().length() >= 3) {
                                // For 39 there is no empty check and no leading-0 rule. Three or
                                // more characters send the first three, and fewer get the error.
                                new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "39");
                            } else {
                                numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 353) {

                            // Ireland

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 353, a leading 0 needs three characters and sends the range
                                // 1 to 3. Without a 0, two are needed and sent. "0871234567" sends
                                // the range 1 to 3, and "871234567" sends two characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "353");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length()>=2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "353");
                                }else numberField.setError("Enter The Mobilenumber");
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 31) {

                            // The Netherlands

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 31 uses the four-character 0 rule, sending the
                                // range 1 to 4, and three characters otherwise. "0612345678" sends
                                // the range 1 to 4.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "31");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "31");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 964) {

                            // Iraq

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 964, the same split applies: the range 1 to 4 after a 0, or
                                // three leading characters. "07701234567" sends the range 1 to 4,
                                // and "7701234567" sends three.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "964");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "964");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 20) {

                            // Egypt

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 20, a leading 0 needs three characters and sends the range 1
                                // to 3. Otherwise two characters are sent. "01012345678" sends the
                                // range 1 to 3.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "20");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "20");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 94) {

                            // Sri Lanka

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 94 uses the 1-to-3 and two-character rule.
                                // "0771234567" sends the range 1 to 3, and "771234567" sends two
                                // characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "94");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "94");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 216) {

                            // Tunisia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 216 the prefix is one digit. A leading 0 needs two
                                // characters and sends the range 1 to 2, only the digit after the
                                // 0. Without a 0, any single character is enough: "20123456" sends
                                // one character.
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 2), "216");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 1) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==1 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 1), "216");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 255) {

                            // Tanzania

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 255 uses the 1-to-3 and two-character rule.
                                // "0712345678" sends the range 1 to 3, and "712345678" sends two
                                // characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "255");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "255");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 84) {

                            // Vietnam

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 84, the same split applies. "0912345678" sends the range 1
                                // to 3, and "912345678" sends two characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "84");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "84");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 971) {

                            // United Arab Emirates

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 971 follows the 1-to-3 and two-character rule.
                                // "0501234567" sends the range 1 to 3, and "501234567" sends two
                                // characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "971");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "971");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 974) {

                            // Qatar

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 974, a leading 0 gives the range 1 to 3 once three
                                // characters are typed. Without a 0, two characters are sent.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "974");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "974");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }

                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 385) {

                            // Croatia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 385 uses the 1-to-3 and two-character rule.
                                // "0911234567" sends the range 1 to 3, and "911234567" sends two
                                // characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "385");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "385");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 34) {

                            // Spain

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 34, the range 1 to 4 is sent after a 0 once four characters
                                // are typed. Otherwise the first three are sent. "612345678" sends
                                // three characters with "34".
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "34");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "34");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 57) {

                            // Colombia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 57 uses the 1-to-4 and three-character rule.
                                // "3001234567" sends three characters, and a 0-prefixed input
                                // needs four.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "57");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "57");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 855) {

                            // Cambodia

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 855, a leading 0 gives the range 1 to 3. Otherwise two
                                // characters are sent. "012345678" sends the range 1 to 3 with
                                // "855".
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "855");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "855");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 258) {

                            // Mozambique

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 258 uses the 1-to-3 and two-character rule.
                                // "821234567" sends two characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "258");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "258");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 250) {

                            // Rwanda

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 250, the same rule applies. "0781234567" sends the range 1
                                // to 3, and "781234567" sends two characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "250");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "250");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 237) {

                            // Cameroon

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else {
                                // For 237 there is no leading-0 rule. The four listed
                                // three-character codes send three, and any other input needs four
                                // and sends four. "6751234" sends three, "6501234" sends four, and
                                // "650" gets the error because it is too short for the
                                // four-character path.
                                if (numberField.getText().length() >= 3 && (
                                        NumberPrefixMatcher.startsWith(numberField, "675") ||
                                                NumberPrefixMatcher.startsWith(numberField, "677") ||
                                                NumberPrefixMatcher.startsWith(numberField, "696") ||
                                                NumberPrefixMatcher.startsWith(numberField, "699"))) {

                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "237");
                                } else if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==4 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 4), "237");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 223) {

                            // Mali

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 223 the prefix is one digit, as for 216. A leading 0 needs
                                // two characters and sends the range 1 to 2. Otherwise one
                                // character is sent. "70123456" sends one character.
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 2), "223");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 1) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==1 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 1), "223");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 213) {

                            // Algeria

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // Dialing code 213 uses the 1-to-3 and two-character rule.
                                // "0551234567" sends the range 1 to 3, and "551234567" sends two
                                // characters.
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 3), "213");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 2) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==2 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 2), "213");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }

                        else if (countryCodes[countrySpinner.getSelectedItemPosition()] == 90) {

                            // Turkey

                            if (FieldTextLength.of(numberField) == 0) {
                                numberField.setError("Enter The Mobilenumber");
                            } else if (NumberPrefixMatcher.startsWith(numberField, "0")) {
                                // For 90, a leading 0 needs four characters and sends the range 1
                                // to 4. Otherwise three are sent. "05321234567" sends the range 1
                                // to 4, and "5321234567" sends three.
                                if (numberField.getText().length() >= 4) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DigitSubstringUtil.substring(numberField, 1, 4), "90");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            } else {
                                if (numberField.getText().length() >= 3) {
                                    new LookupTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, numberField.getText().length()==3 ? numberField.getText().toString() : DigitSubstringUtil.substring(numberField, 0, 3), "90");
                                } else {
                                    numberField.setError("Enter The Mobilenumber");
                                }
                            }
                        }
                    }
                }, 100);
            }
        });

        // Each selection clears the number field and caps input at 13 characters. The field
        // therefore never carries text typed under a previously selected country into the next
        // search.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // setText("") also removes text the user typed before the listener's first
                    // call, which may come from the initial selection or from the setSelection
                    // made in onCreate.
                    numberField.setText("");
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // setFilters replaces the whole filter array, so any filters declared in the
                    // layout are dropped and only the 13-character LengthFilter stays.
                    numberField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returning true is what makes the inflated menu appear in the toolbar.
     */
    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sh, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home check does not return. Execution still reaches the action_sh test and
        // super.onOptionsItemSelected after finish() has been requested.
        int id = item.getItemId();
        if(id == android.R.id.home){
            finish();
        }

        if(id == R.id.action_sh){
            try{
                // Starts a background request on the thread pool with four strings, the third
                // being the current time in milliseconds as text. A failure to start it is caught,
                // so the history screen still opens.
                new DeferredRequestTask(MainActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        "SearchDetails",
                        "SearchHistory",
                        System.currentTimeMillis()+"",
                        "SearchHistory_MA2_NL"
                );
            }catch (Exception e){
                e.printStackTrace();
            }
            // This runs whether or not the deferred request above could be started.
            startActivity(new Intent(MainActivity2.this, SearchHistoryActivity.class));
        }
        // Both handled items still pass through to the superclass, and its boolean is what the
        // framework receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the "appconditions" JSON from default preferences and returns it parsed with Gson. It
     * returns null when the key is absent, when the stored text equals "NA" in any case, or when
     * parsing throws.
     */
    private RemoteConfig DisplayConditions() {
        RemoteConfig conditions = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads back as "NA", so absence and an explicit "NA" are both treated as
        // having no conditions.
        if (!prefs.getString("appconditions", "NA").equalsIgnoreCase("NA")) {
            try {
                // The second read uses null as its default. The null test below covers the value
                // vanishing between the two reads.
                String json = prefs.getString("appconditions", null);
                // AppConditionsTypeToken supplies the target type for Gson, and the assignment
                // below assumes it produces a RemoteConfig.
                Type type = new AppConditionsTypeToken().getType();
                // A malformed JSON string makes Gson throw. The catch logs it and conditions stays
                // null.
                if (json != null) conditions = new Gson().fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return conditions;
    }

    /**
     * Parameters are the prefix, the dialing code, and for some UK searches a longer fallback
     * prefix. The result is a ProductInfo built from a "success" reply, or null. Like any
     * AsyncTask, each instance can be executed only once, which is why every branch creates a new
     * one.
     */
    public final class LookupTask extends AsyncTask<String, Void, ProductInfo> {
        /**
         * Each task owns its dialog. It is created in onPreExecute and dismissed in onPostExecute,
         * independently of the activity's own progressDialog field.
         */
        public ProgressDialog progressDialog = null;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the dialog can be created and shown here.
            // Being non-cancelable, it blocks the screen until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(MainActivity2.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }


        @Override
        public final ProductInfo doInBackground(String... params) {
            ProductInfo productInfo = null;
            try {
                String response = null;
                // Without a stored "adId", or when it is "NA", no request is made. response stays
                // null, the method returns null, and onPostExecute takes the not-found path.
                String adId = prefs.getString("adId", "NA");
                if (adId != null && !adId.equals("NA")) {
                    NumberLocatorApi api = new NumberLocatorApi(MainActivity2.this);
                    // The lookup key is prefix, underscore, dialing code. For India input
                    // "9876543210" that gives "9876_91".
                    response = api.requestNumberLocation(adId, (params[0] +"_"+ params[1]));
                    // UK lookups retry with the longer fallback prefix when the first one reports an error
                    try{
                        // The retry only applies to dialing code 44 with a non-empty reply. Other
                        // codes always keep their first response.
                        if (params[1].equalsIgnoreCase("44") && response != null){
                            if (response.length() > 0){
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                if (status.equalsIgnoreCase("error")){
                                    // For the listed UK prefixes only two parameters are passed.
                                    // An "error" reply then makes params[2] throw
                                    // ArrayIndexOutOfBoundsException, the inner catch absorbs it,
                                    // and the first response is kept for parsing below.
                                    response = api.requestNumberLocation(adId, params[2] + "_" + params[1]);
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // A reply that is not JSON, or has no "status" key, throws inside the outer try.
                // Any status other than "success", compared ignoring case, leaves productInfo
                // null.
                if (response != null) {
                    if (response.length() > 0) {
                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("success")) {
                            productInfo = new ProductInfo();
                            // The ProductInfo fields carry different data than their names
                            // suggest: name holds "number", price holds "provider" and currency
                            // holds "circle". onPostExecute reads them back under those keys.
                            productInfo.name = jsonObject.getString("number");
                            productInfo.price = jsonObject.getString("provider");
                            productInfo.currency = jsonObject.getString("circle");
                            jsonObject.getInt("code");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return productInfo;
        }

        @Override
        public final void onPostExecute(ProductInfo productInfo) {
            super.onPostExecute(productInfo);
            try {
                // The dismiss is wrapped in try because it can throw if the dialog's window is no
                // longer attached. The launch of SearchDetails below still goes ahead in that
                // case.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-null result means the reply had status "success" and its fields were copied
            // into productInfo.
            if (productInfo != null) {
                try {
                    try {
                        // The search button's current label is the second argument. This request
                        // is sent on both the found and the not-found path, before SearchDetails
                        // starts.
                        new DeferredRequestTask(MainActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                "MainActivity2",
                                searchButton.getText().toString(),
                                System.currentTimeMillis()+"",
                                "Search_MA2_NL"
                        );
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Extras use the reply's provider, circle and number, the selectedCode
                    // captured at click time, and result true. SearchDetails comes back through
                    // onActivityResult with request code 1.
                    Intent intent = new Intent(MainActivity2.this, SearchDetails.class);
                    intent.putExtra("provider", productInfo.price);
                    intent.putExtra("circle", productInfo.currency);
                    // selectedCode is an int extra, unlike the string extras around it.
                    intent.putExtra("code", selectedCode);
                    intent.putExtra("number", productInfo.name);
                    intent.putExtra("result", true);
                    intent.putExtra("adnxt", false);
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                try {
                    new DeferredRequestTask(MainActivity2.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            "MainActivity2",
                            searchButton.getText().toString(),
                            System.currentTimeMillis()+"",
                            "Search_MA2_NL"
                    );
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent intent = new Intent(MainActivity2.this, SearchDetails.class);
                intent.putExtra("provider", "NA");
                intent.putExtra("circle", "NA");
                intent.putExtra("code", selectedCode);
                // Here the number extra is the full text currently in the field, not the prefix
                // that was sent to the lookup.
                intent.putExtra("number", numberField.getText().toString());
                intent.putExtra("result", false);
                intent.putExtra("adnxt", false);
                startActivityForResult(intent, 1);
            }
        }
    }
}
