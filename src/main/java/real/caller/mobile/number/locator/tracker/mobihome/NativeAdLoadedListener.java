/*
 * Builds the small native ad view for LiveLocation when an ad arrives and places it in the
 * activity's adContainer. It inflates the ad layout and registers the headline, body,
 * call-to-action and icon views with NativeAdView. It then fills them from the ad and hides each
 * optional asset the ad lacks. Only after that does it bind the ad and replace the container's
 * contents. The loaded ad is also kept in liveLocation.nativeAd.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.NativeAdImageImpl;
import com.google.android.gms.ads.internal.NativeAdImpl;
import androidx.core.content.ContextCompat;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final LiveLocation liveLocation;

    public NativeAdLoadedListener(LiveLocation liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl unifiedNativeAd) {
        NativeAdImageImpl icon = unifiedNativeAd.icon;
        liveLocation.nativeAd = unifiedNativeAd;
        // The view is inflated with a null parent, so its layout params come from adContainer when
        // addView runs.
        NativeAdView adView = (NativeAdView) liveLocation.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);
        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headlineView = adView.findViewById(R.id.native_ad_title);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        Button ctaButton = adView.findViewById(R.id.native_ad_call_to_action);
        // The asset views are registered before setNativeAd so that the SDK tracks clicks and
        // impressions on them.
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaButton);
        adView.setIconView(iconView);
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        // A missing body or call to action is made INVISIBLE, which keeps its space in the layout.
        // A missing icon is made GONE, which collapses its space.
        if(unifiedNativeAd.getBody() == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset is filled in, so the bound view is complete.
        adView.setNativeAd(unifiedNativeAd);
        liveLocation.adContainer.setBackgroundColor(ContextCompat.getColor(liveLocation, R.color.nativeborder));
        // removeAllViews runs first, so a later ad replaces the previous one instead of being
        // added beside it.
        liveLocation.adContainer.removeAllViews();
        liveLocation.adContainer.addView(adView);
    }
}
