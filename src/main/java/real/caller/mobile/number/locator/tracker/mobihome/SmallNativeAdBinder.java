/*
 * Inflates the small unified native-ad layout and registers its headline, body, call-to-action and
 * icon views with the NativeAdView. It then fills those views from the loaded ad and makes the
 * result the only child of the given container. The per-screen native-ad listeners call show from
 * their load callback, after they have stored the ad on their activity.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.NativeAdImpl;

/**
 * Fills the small native ad layout, as the native-ad listeners do, and puts it alone into the
 * screen's ad container. Shared by the listeners of MainMenuActivity, ISDCodeDetails,
 * USSDCodesActivity and UssdCodeDetails.
 */
final class SmallNativeAdBinder {
    private SmallNativeAdBinder() {
    }

    /**
     * Touches views, so it has to run on the UI thread. Any earlier ad or placeholder in the
     * container is dropped, because removeAllViews runs before addView.
     */
    static void show(Activity activity, NativeAdImpl nativeAd, LinearLayout container) {
        // The layout is inflated with a null parent, so its root layout params are only applied
        // when addView attaches it; the cast expects the layout's root to be a NativeAdView.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);
        adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
        adView.setBodyView(adView.findViewById(R.id.native_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.native_ad_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing body or button stays INVISIBLE; a missing icon is GONE.
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the empty body's space, so the card keeps the same height as an ad
            // that has a body.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read from a field rather than a getter; its drawable is set before the view
        // is made visible.
        if (nativeAd.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Runs only after every asset view is registered and filled, so the ad is handed to views
        // that already hold its content.
        adView.setNativeAd(nativeAd);
        container.setBackgroundColor(ContextCompat.getColor(activity, R.color.nativeborder));
        // Clearing first means repeated loads never stack ads: the container always ends with
        // exactly one child.
        container.removeAllViews();
        container.addView(adView);
    }
}
