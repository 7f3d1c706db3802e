/*
 * Shows one country's name, currency and dialing code, read from the launching Intent's "country",
 * "currency" and "code" extras, under an action bar title styled with a bundled font. onCreate
 * binds the label and value text views, starts a native ad request whose callbacks go to listeners
 * given this activity, and then fills in the values. onDestroy releases the native ad held in
 * nativeAd, and the up arrow closes the screen.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.AdsLog;

public class ISDCodeDetails extends AppCompatActivity {
	public Typeface typeface;
	public ActionBar actionBar;
	public View detailsView;
	public TextView countryLabel;
	public TextView countryValue;
	public TextView currencyLabel;
	public TextView currencyValue;
	public TextView codeLabel;
	public TextView codeValue;
	public NativeAdImpl nativeAd;
	public LinearLayout adContainer;
	public AdView bannerAdView;
	public LinearLayout bannerContainer = null;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_isdcode_details);
		PreferenceManager.getDefaultSharedPreferences(this);
		actionBar = getSupportActionBar();
		this.typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		SpannableString spannableString = new SpannableString("ISD Code Details");
		// The span runs from index 0 to the title's length, so the whole title uses the span built
		// from the loaded font.
		spannableString.setSpan(new ActionbarCus(this.typeface), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(spannableString);
		// With the up arrow enabled, tapping it reaches onOptionsItemSelected as
		// android.R.id.home.
		actionBar.setDisplayHomeAsUpEnabled(true);
		detailsView = findViewById(R.id.details);
		countryLabel = findViewById(R.id.mnumberH);
		countryValue = findViewById(R.id.numbermain);
		currencyLabel = findViewById(R.id.network);
		currencyValue = findViewById(R.id.name);
		codeLabel = findViewById(R.id.location);
		codeValue = findViewById(R.id.locationName);
		countryLabel.setText("Country: ");
		currencyLabel.setText("Currency: ");
		codeLabel.setText("Country Code: ");
		adContainer = findViewById(R.id.adview);
		LinearLayout adContainerParent = findViewById(R.id.adviewparent);
		bannerContainer = findViewById(R.id.banner_container);
		// Native ad loader
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111");
		IsdNativeAdLoadedListener nativeAdListener = new IsdNativeAdLoadedListener(this);
		adLoaderBuilder.forNativeAd(nativeAdListener);
		IsdAdListener adListener = new IsdAdListener(this);
		adLoaderBuilder.withAdListener(adListener);
		AdLoader adLoader = adLoaderBuilder.build();
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		try {
			// A RemoteException from the ad service is logged and swallowed, so the details below
			// are still filled in when the ad request fails.
			adLoader.loader.loadAd(AdRequestParcelFactory.create(this, new AdRequestData(requestBuilder.requestDataBuilder)));
		} catch (RemoteException e) {
			AdsLog.error("Failed to load ad.", e);
		}
		// Each extra is checked on its own, so an absent key leaves that value view as the layout
		// set it instead of writing null.
		if (getIntent().hasExtra("country")) {
			countryValue.setText(getIntent().getStringExtra("country"));
		}
		if (getIntent().hasExtra("currency")) {
			currencyValue.setText(getIntent().getStringExtra("currency"));
		}
		if (getIntent().hasExtra("code")) {
			codeValue.setText(getIntent().getStringExtra("code"));
		}
		// The toast depends only on the "result" flag, which defaults to false, so an Intent with
		// all three strings but no "result" extra still shows "No Data Found".
		if (!getIntent().getBooleanExtra("result", false)) {
			Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onDestroy() {
		// The field is copied to a local and null-checked, so destroy is skipped when no ad was
		// ever stored, and it runs before super.onDestroy.
		NativeAdImpl unifiedNativeAd = this.nativeAd;
		if (unifiedNativeAd != null) {
			unifiedNativeAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// The up arrow finishes the activity, but the item is still passed to the superclass, and
		// its return value is returned.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
