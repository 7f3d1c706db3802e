package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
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

    public final String loadPolicyText(Context context)
    {
        String str = "";
        try
        {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("mobihome.txt"), charset), 8192);
            while (true)
            {
                String readLine = bufferedReader.readLine();
                if (readLine == null)
                {
                    bufferedReader.close();
                    return str;
                }
                else
                {
                    str = str + readLine;
                    str = str + "\n";
                }
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e2)
        {
            e2.printStackTrace();
        }
        return str;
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
        typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
        SpannableString spannableString = new SpannableString("Privacy Policy");
        spannableString.setSpan(new ActionbarCus(typeface), 0, spannableString.length(), 33);
        actionBar.setTitle(spannableString);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 35)
        {
            final View findViewById = findViewById(R.id.activity_policy_root);
            DisplayInsetListener display_edge_to_edge = new DisplayInsetListener(this, findViewById);
            ViewCompat.setOnApplyWindowInsetsListener(findViewById, display_edge_to_edge);
        }
        policyLayout = findViewById(R.id.policy1);
        contentText = findViewById(R.id.content);
        infoText = findViewById(R.id.info1);
        optOutText = findViewById(R.id.optout1);
        securityText = findViewById(R.id.security1);
        contactText = findViewById(R.id.contact1);
        try
        {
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
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final class LoadPolicyTask extends AsyncTask<Void, Void, String>
    {

        @Override
        public final String doInBackground(Void... voidArr)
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
        public final void onPostExecute(String str)
        {
            super.onPostExecute(str);
            if (str != null)
            {
                // Sections are separated by "&&"; lines inside a section by "seperate"
                String[] split = str.split("&&");
                String str2 = split[0];
                String[] split2 = split[2].split("seperate");
                String str3 = split[4];
                String str4 = split[6];
                String[] split3 = split[8].split("seperate");
                contentText.setText(str2);
                infoText.setText(split2[0] + System.getProperty("line.separator") + split2[1] + System.getProperty("line.separator") + split2[2] + System.getProperty("line.separator") + split2[3] + System.getProperty("line.separator") + split2[4]);
                optOutText.setText(str3);
                securityText.setText(str4);
                contactText.setText(split3[0] + System.getProperty("line.separator") + split3[1]);
            }
            policyLayout.setVisibility(View.VISIBLE);
            try
            {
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
            progressDialog = new ProgressDialog(DisplayPData.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
