package real.caller.mobile.number.locator.tracker.mobihome;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.k60;

/**
 * Fills the small native ad layout, as the native-ad listeners do, and puts it alone into the
 * screen's ad container. Shared by the listeners of MainMenuActivity, ISDCodeDetails,
 * USSDCodesActivity and UssdCodeDetails.
 */
final class SmallNativeAdBinder {
    private SmallNativeAdBinder() {
    }

    static void show(Activity activity, k60 nativeAd, LinearLayout container) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);
        adView.setHeadlineView(adView.findViewById(R.id.native_ad_title));
        adView.setBodyView(adView.findViewById(R.id.native_ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.native_ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.native_ad_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.b());
        // A missing body or button stays INVISIBLE; a missing icon is GONE.
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.f() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.f());
        }
        if (nativeAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        container.setBackgroundColor(ContextCompat.getColor(activity, R.color.nativeborder));
        container.removeAllViews();
        container.addView(adView);
    }
}
