package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.j60;
import com.google.android.gms.internal.ads.k60;

public final class NativeAdLoadedListener implements NativeAd.c_2 {
    public final LiveLocation liveLocation;

    public NativeAdLoadedListener(LiveLocation liveLocation) {
        this.liveLocation = liveLocation;
    }

    @Override
    public final void c(k60 unifiedNativeAd) {
        j60 icon = unifiedNativeAd.c;
        liveLocation.nativeAd = unifiedNativeAd;
        NativeAdView adView = (NativeAdView) liveLocation.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);
        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headlineView = adView.findViewById(R.id.native_ad_title);
        TextView bodyView = adView.findViewById(R.id.native_ad_body);
        Button ctaButton = adView.findViewById(R.id.native_ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(ctaButton);
        adView.setIconView(iconView);
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.b());
        if(unifiedNativeAd.a() == null){
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.a());
        }
        if (unifiedNativeAd.f() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.f());
        }
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(unifiedNativeAd);
        liveLocation.adContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(liveLocation, R.color.nativeborder));
        liveLocation.adContainer.removeAllViews();
        liveLocation.adContainer.addView(adView);
    }
}
