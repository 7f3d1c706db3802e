/*
 * Renders a loaded small native ad into MenuActivity2. It hides the placeholder icon, keeps the ad
 * in adHolder and inflates the unified ad layout. It then binds the headline, body, call-to-action
 * and icon views, fills each from the ad, registers the ad with its view and makes that view the
 * only child of adViewContainer.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.NativeAdImageImpl;
import com.google.android.gms.ads.internal.NativeAdImpl;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final MenuActivity2 activity;

    public NativeAdLoadListener(MenuActivity2 menuActivity2) {
        this.activity = menuActivity2;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        NativeAdImageImpl icon = nativeAd.icon;
        this.activity.stubIcon.setVisibility(View.GONE);
        this.activity.adHolder = nativeAd;
        NativeAdView nativeAdView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);
        ImageView iconView = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView headlineView = nativeAdView.findViewById(R.id.native_ad_title);
        TextView bodyView = nativeAdView.findViewById(R.id.native_ad_body);
        Button ctaButton = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // The asset views are registered with NativeAdView before any text is set, because the
        // code below reads them back through getHeadlineView and the other getters.
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setBodyView(bodyView);
        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setIconView(iconView);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // INVISIBLE keeps the slot's space; GONE for the icon removes it from the layout.
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (icon == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called only after every asset is filled, so the view registers the
        // completed asset views with the ad.
        nativeAdView.setNativeAd(nativeAd);
        // The border colour is applied only once an ad exists, so the container keeps its own
        // background until then.
        this.activity.adViewContainer.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.nativeborder));
        // Clearing the container first means a later loaded ad replaces the previous one rather
        // than being stacked under it.
        this.activity.adViewContainer.removeAllViews();
        this.activity.adViewContainer.addView(nativeAdView);
    }
}
