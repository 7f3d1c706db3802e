/*
 * Renders a loaded native ad into the NumberSearch screen, using a smaller layout with no media
 * view. It stores the ad on the screen, binds the headline, body, call-to-action and icon, and
 * then replaces the contents of the screen's ad container. Unlike the menu listener, it registers
 * no video callbacks.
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

public final class NumberSearchNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NumberSearch numberSearch;

    public NumberSearchNativeAdListener(NumberSearch numberSearch) {
        this.numberSearch = numberSearch;
    }

    @Override
    public void onNativeAdLoaded(NativeAdImpl ad) {
        NativeAdImageImpl icon = ad.icon;

        // The screen's adView field receives the ad object itself, not the inflated view created
        // below, and each new load overwrites it.
        numberSearch.adView = ad;

        NativeAdView adView = (NativeAdView) numberSearch.getLayoutInflater().inflate(R.layout.nativesmallxmlbtad_unified, null);

        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headline = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        Button cta = adView.findViewById(R.id.native_ad_call_to_action);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(iconView);

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // Null body or call-to-action text becomes INVISIBLE, so the row keeps its height, while a
        // null icon becomes GONE.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // The ad is bound only after the four asset views have been set and filled.
        adView.setNativeAd(ad);

        numberSearch.adContainer.setBackgroundColor(ContextCompat.getColor(numberSearch, R.color.nativeborder));

        // Emptying the container first keeps a single ad view in it across repeated loads.
        numberSearch.adContainer.removeAllViews();
        numberSearch.adContainer.addView(adView);
    }
}
