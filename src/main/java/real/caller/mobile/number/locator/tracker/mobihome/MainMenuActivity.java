/*
 * Main menu screen where three buttons open the number locator, saved quotes and search history
 * screens, and two more views open the store listing or a share chooser. Each tap first starts a
 * DeferredRequestTask on the thread-pool executor, passing the screen name, a label, the current
 * time in milliseconds and an event tag, and then launches its target. onCreate also shows a
 * non-cancelable progress dialog, requests a native ad and an interstitial, and starts
 * ObjectIdFetchTask in the background. pendingAction, set by the three navigation buttons, decides
 * in onBackPressed whether an interstitial is shown instead of opening LastActivity, whose result
 * of 1 finishes this screen.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.internal.InterstitialAdImpl;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdRequestData;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.AdsLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class MainMenuActivity extends AppCompatActivity {

	public Button numberLocatorButton;
	public Button savedQuotesButton;
	public Button searchHistoryButton;
	public View rateButton;
	public View shareButton;
	public Typeface typeface;
	public ProgressDialog progressDialog;
	public InterstitialAdImpl interstitialAd;
	/**
	 * Stays 0 until a navigation button is tapped; the buttons set it to 1, 2 or 3, and
	 * onBackPressed only compares it with 0.
	 */
	public int pendingAction = 0;
	public SharedPreferences preferences;
	public ActionBar actionBar;
	public NativeAdImpl nativeAd;
	public LinearLayout adContainer;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_main_menu);
		// Kept in a field because ObjectIdFetchTask reads "objectId" from it on a background
		// thread.
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		actionBar = getSupportActionBar();
		this.typeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		SpannableString spannableString = new SpannableString("Number Locator");
		spannableString.setSpan(new ActionbarCus(this.typeface), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(spannableString);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage("Please wait...");
		// Not cancelable, so the user cannot close the dialog with the back key or by tapping
		// outside it.
		this.progressDialog.setCancelable(false);
		this.numberLocatorButton = findViewById(R.id.numberlocator);
		this.savedQuotesButton = findViewById(R.id.savedquotes);
		this.searchHistoryButton = findViewById(R.id.searchhistory);
		this.numberLocatorButton.setTypeface(this.typeface);
		this.savedQuotesButton.setTypeface(this.typeface);
		this.searchHistoryButton.setTypeface(this.typeface);
		this.rateButton = findViewById(R.id.rate);
		this.shareButton = findViewById(R.id.share);
		this.adContainer = findViewById(R.id.adview);
		LinearLayout adViewParent = findViewById(R.id.adviewparent);
		// Any exception from show() is caught, so onCreate still goes on to request the ads and
		// attach the click listeners.
		try {
			this.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/2222222222");
		adLoaderBuilder.forNativeAd(new AppInstallAdListener(this));
		adLoaderBuilder.withAdListener(new ContentAdListener(this));
		NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
		nativeAdOptionsBuilder.b = 2;
		adLoaderBuilder.withNativeAdOptions(new NativeAdOptions(nativeAdOptionsBuilder));
		AdLoader adLoader = adLoaderBuilder.build();
		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		try {
			// A RemoteException is logged and onCreate continues, so the buttons still get their
			// listeners when the native ad cannot be requested.
			adLoader.loader.loadAd(AdRequestParcelFactory.create(this, new AdRequestData(requestBuilder.requestDataBuilder)));
		} catch (android.os.RemoteException e) {
			AdsLog.error("Failed to load ad.", e);
		}
		AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
		// The interstitial is requested once per onCreate, and MainMenuAdLoadCallback receives the
		// outcome with a reference to this activity.
		InterstitialAd.load(this, "ca-app-pub-0000000000000000/3333333333", new AdRequest(interstitialRequestBuilder), new MainMenuAdLoadCallback(this));
		this.numberLocatorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				// Set before navigating, so a later back press on this menu can offer the
				// interstitial; tapping another button only overwrites the value.
				mainMenuActivity.pendingAction = 1;
				try {
					// The task runs on the shared pool so taps do not wait on each other. Any
					// exception while starting it is printed, and the navigation below still
					// happens. The time argument is System.currentTimeMillis() turned into text by
					// string concatenation.
					new DeferredRequestTask(mainMenuActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"MainMenuActivity", mainMenuActivity.numberLocatorButton.getText().toString(), "" + System.currentTimeMillis(), "NumberLocator_MMA_NL"});
				} catch (Exception e) {
					e.printStackTrace();
				}
				MainMenuActivity.this.startActivity(new Intent(mainMenuActivity, MenuActivity.class));
			}
		});
		this.savedQuotesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				mainMenuActivity.pendingAction = 2;
				try {
					new DeferredRequestTask(mainMenuActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"MainMenuActivity", mainMenuActivity.savedQuotesButton.getText().toString(), "" + System.currentTimeMillis(), "SavedQuotes_MMA_NL"});
				} catch (Exception e) {
					e.printStackTrace();
				}
				MainMenuActivity.this.startActivity(new Intent(mainMenuActivity, SavedQuotesList.class));
			}
		});
		this.searchHistoryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				mainMenuActivity.pendingAction = 3;
				try {
					new DeferredRequestTask(mainMenuActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"MainMenuActivity", mainMenuActivity.searchHistoryButton.getText().toString(), "" + System.currentTimeMillis(), "SearchHistory_MMA_NL"});
				} catch (Exception e) {
					e.printStackTrace();
				}
				MainMenuActivity.this.startActivity(new Intent(mainMenuActivity, SearchHistoryActivity.class));
			}
		});
		this.rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				try {
					// Rate and Share pass fixed labels instead of the button text and leave
					// pendingAction unchanged, so they never trigger the interstitial on back.
					new DeferredRequestTask(mainMenuActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"MainMenuActivity", "Rate App", "" + System.currentTimeMillis(), "RateApp_MMA_NL"});
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The market: scheme URI is opened with ACTION_VIEW, which hands the package id to
				// whatever app handles that scheme.
				mainMenuActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=real.caller.mobile.number.locator.tracker.mobihome")));
			}
		});
		this.shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public final void onClick(View view) {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				try {
					new DeferredRequestTask(mainMenuActivity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"MainMenuActivity", "Share App", "" + System.currentTimeMillis(), "ShareApp_MMA_NL"});
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// The shared text is the app name, a blank line and the store web page, sent as
				// text/plain through a chooser titled "Share".
				intent.putExtra(Intent.EXTRA_TEXT, "Number Locator\n\nhttps://play.google.com/store/apps/details?id=real.caller.mobile.number.locator.tracker.mobihome");
				mainMenuActivity.startActivity(Intent.createChooser(intent, "Share"));
			}
		});
		try {
			// Started after all listeners are set; new Void[0] supplies no parameters, which
			// doInBackground does not read anyway.
			new ObjectIdFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1, used for LastActivity in onBackPressed, together with result code 1
		// closes this menu; any other result, including a cancel (0), returns without action.
		if (requestCode != 1 || resultCode != 1) {
			return;
		}
		finish();
	}

	@Override
	public final void onBackPressed() {
		// If no navigation button has been tapped or no interstitial is stored, LastActivity opens
		// for a result. Neither path calls super, so the back key itself never closes this
		// activity.
		if (this.pendingAction != 0) {
			InterstitialAdImpl interstitialAd = this.interstitialAd;
			if (interstitialAd != null) {
				interstitialAd.show(this);
				return;
			}
		}
		startActivityForResult(new Intent(this, LastActivity.class), 1);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.privacypolicy).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

			@Override
			public final boolean onMenuItemClick(MenuItem menuItem) {
				MainMenuActivity.this.startActivity(new Intent(MainMenuActivity.this, DisplayPData.class));
				// Returning false lets normal menu handling continue after the policy screen is
				// started.
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final void onDestroy() {
		// Destroyed only when an ad was stored, and before super.onDestroy.
		NativeAdImpl unifiedNativeAd = this.nativeAd;
		if (unifiedNativeAd != null) {
			unifiedNativeAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * A non-static inner task, so it can read the activity's preferences field; doInBackground
	 * returns null and there is no onPostExecute, so nothing touches the UI.
	 */
	public final class ObjectIdFetchTask extends AsyncTask<Void, Void, Void> {

		@Override
		public final Void doInBackground(Void... params) {
			try {
				MainMenuActivity mainMenuActivity = MainMenuActivity.this;
				// A missing "objectId" preference is sent as the string "NA" instead of being
				// skipped, and any exception is printed without reaching the caller.
				new NumberLocatorApi(mainMenuActivity).updatePostbackVersion(mainMenuActivity.preferences.getString("objectId", "NA"));
			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}

			return null;
		}
	}
}
