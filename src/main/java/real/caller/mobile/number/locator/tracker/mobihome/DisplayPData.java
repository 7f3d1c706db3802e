/*
 * Shows a privacy policy screen whose body comes from the bundled asset mobihome.txt. onCreate
 * sets up the toolbar with a custom-font title, binds the section text views and then starts
 * LoadPolicyTask. The task shows a blocking progress dialog and reads the asset on a worker thread
 * through loadPolicyText. Back on the UI thread, it cuts the text into sections and writes them
 * into the views. The policy layout is made visible once loading ends, whether or not any text
 * came back.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.Charset;

public class DisplayPData extends AppCompatActivity
{

    /**
     * Decodes the asset bytes; set once in the constructor and used by every read.
     */
    public final Charset charset;
    public LinearLayout policyLayout;
    public android.widget.TextView contentText, infoText, optOutText, securityText, contactText;
    public ProgressDialog progressDialog;
    public ActionBar actionBar;
    public Typeface typeface;
    public AppBarLayout appBarLayout;
    public static final int DEFAULT_FLAG = 0;

    public DisplayPData()
    {
        charset = Charset.forName("UTF-8");
    }

    /**
     * Rebuilds the asset text with a newline after every line, so lines "a" and "b" give "a\nb\n"
     * even when the file has no final line break. On an IOException the text gathered so far is
     * returned, which is the empty string when the asset cannot be opened.
     */
    public final String loadPolicyText(Context context)
    {
        String text = "";
        try
        {
            // Reads through an 8192-character buffer; the reader is closed when readLine returns
            // null, just before the full text is returned.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("mobihome.txt"), charset), 8192);
            while (true)
            {
                String line = bufferedReader.readLine();
                if (line == null)
                {
                    bufferedReader.close();
                    return text;
                }
                else
                {
                    text = text + line;
                    text = text + "\n";
                }
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_policy);
        appBarLayout = findViewById(R.id.appBar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The asset font is applied to the title by an ActionbarCus span that covers the whole
        // string.
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString spannableString = new SpannableString("Privacy Policy");
        spannableString.setSpan(new ActionbarCus(typeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(spannableString);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // On VANILLA_ICE_CREAM and newer, window insets for the root view go to a
        // DisplayInsetListener built with this activity and that view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        {
            final View root = findViewById(R.id.activity_policy_root);
            ViewCompat.setOnApplyWindowInsetsListener(root, new DisplayInsetListener(this, root));
        }
        policyLayout = findViewById(R.id.policy1);
        contentText = findViewById(R.id.content);
        infoText = findViewById(R.id.info1);
        optOutText = findViewById(R.id.optout1);
        securityText = findViewById(R.id.security1);
        contactText = findViewById(R.id.contact1);
        try
        {
            // Started only after every view is bound, because onPostExecute writes into them.
            new LoadPolicyTask().execute(new Void[0]);
        }
        catch (Exception e)
        {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The up arrow enabled on the action bar closes this screen; the item is still passed on
        // to the superclass.
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final class LoadPolicyTask extends AsyncTask<Void, Void, String>
    {

        /**
         * Runs off the UI thread; any exception becomes a null result, which onPostExecute treats
         * as no text at all.
         */
        @Override
        public final String doInBackground(Void... params)
        {
            try
            {
                return DisplayPData.this.loadPolicyText(DisplayPData.this);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void onPostExecute(String text)
        {
            super.onPostExecute(text);
            if (text != null)
            {
                // Sections are separated by "&&"; lines inside a section by "seperate"
                String[] sections = text.split("&&");
                // Only the pieces at indexes 0, 2, 4, 6 and 8 are shown and the odd ones are
                // skipped, so the asset must split into at least nine pieces. The info section
                // must also hold five "seperate" parts and the contact section two.
                String content = sections[0];
                String[] infoLines = sections[2].split("seperate");
                String optOut = sections[4];
                String security = sections[6];
                String[] contactLines = sections[8].split("seperate");
                contentText.setText(content);
                // Joins the first five info lines with the platform line separator; any further
                // lines are dropped.
                infoText.setText(infoLines[0] + System.getProperty("line.separator") + infoLines[1] + System.getProperty("line.separator") + infoLines[2] + System.getProperty("line.separator") + infoLines[3] + System.getProperty("line.separator") + infoLines[4]);
                optOutText.setText(optOut);
                securityText.setText(security);
                // Only the first two contact lines are shown.
                contactText.setText(contactLines[0] + System.getProperty("line.separator") + contactLines[1]);
            }
            // Made visible even when text is null, in which case the views keep their layout
            // defaults.
            policyLayout.setVisibility(View.VISIBLE);
            try
            {
                // A failure to dismiss is only logged, so it cannot stop the post-load work.
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            // Created and shown on the UI thread before doInBackground starts. It is not
            // cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(DisplayPData.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
