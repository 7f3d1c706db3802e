package real.caller.mobile.number.locator.tracker.mobihome;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.i70;
import com.google.android.gms.internal.ads.z10;

/**
 * Shows one country's details taken from the launching intent: extras "country", "currency" and
 * "code" fill the value fields. If the boolean extra "result" is missing or false, a "No Data
 * Found" toast is shown.
 */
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
	public n4.a_2 nativeAd;
	public LinearLayout adContainer;
	public AdView bannerAdView;
	public LinearLayout bannerContainer = null;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_isdcode_details);
		// The returned preferences are discarded, so nothing in this activity reads them.
		PreferenceManager.getDefaultSharedPreferences(this);
		actionBar = v();
		this.typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		SpannableString spannableString = new SpannableString("ISD Code Details");
		spannableString.setSpan(new ActionbarCus(this.typeface), 0, spannableString.length(), 33);
		actionBar.c(spannableString);
		actionBar.b(true);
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
		LinearLayout linearLayout = findViewById(R.id.adviewparent);
		LinearLayout linearLayout2 = findViewById(R.id.banner_container);
		bannerContainer = linearLayout2;
		// Native ad loader, built step by step on the ads client
		g4.k_2 clientFactory = g4.m_2.f.b;
		gz nativeAdOptions = new gz();
		// This throws NullPointerException here if clientFactory is null, before the loader
		// builder is constructed.
		clientFactory.getClass();
		g4.d0_2 adLoaderBuilder = (g4.d0_2) new g4.h_2(clientFactory, this, "ca-app-pub-0000000000000000/1111111111", nativeAdOptions).d(this, false);
		IsdNativeAdLoadedListener nativeAdListener = new IsdNativeAdLoadedListener(this);
		// If a listener can't be registered, the error is logged and loading continues without
		// that listener.
		try {
			adLoaderBuilder.Z2(new z10(nativeAdListener));
		} catch (RemoteException e) {
			i70.h("Failed to add google native ad listener", e);
		}
		IsdAdListener adListener = new IsdAdListener(this);
		try {
			adLoaderBuilder.C3(new g4.e3_2(adListener));
		} catch (RemoteException e2) {
			i70.h("Failed to set AdListener.", e2);
		}
		z3.d_2 build = null;
		try {
			build = new z3.d_2(this, adLoaderBuilder.c());
		} catch (RemoteException e3) {
			i70.e("Failed to build AdLoader.", e3);
			g4.s2_2 fallback = new g4.s2_2();
			build = new z3.d_2(this, new g4.r2_2(fallback));
		}
		z3.e_2.a_2 requestBuilder = new z3.e_2.a_2();
		build.a(new z3.e_2(requestBuilder));
		// Each value field is set only when its extra is present; otherwise the layout's own text
		// stays.
		if (getIntent().hasExtra("country")) {
			countryValue.setText(getIntent().getStringExtra("country"));
		}
		if (getIntent().hasExtra("currency")) {
			currencyValue.setText(getIntent().getStringExtra("currency"));
		}
		if (getIntent().hasExtra("code")) {
			codeValue.setText(getIntent().getStringExtra("code"));
		}
		if (!getIntent().getBooleanExtra("result", false)) {
			Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The native ad is released only if one was stored, and before super.onDestroy().
	 */
	@Override
	public final void onDestroy() {
		n4.a_2 unifiedNativeAd = this.nativeAd;
		if (unifiedNativeAd != null) {
			unifiedNativeAd.a();
		}
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		// The home arrow closes the screen, but the item is still passed to super.
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
