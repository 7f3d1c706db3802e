package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.j60;
import com.google.android.gms.internal.ads.k60;

public final class NumberSearchMenuNativeAdListener implements NativeAd.c_2 {
    public final NumberSearchMenu numberSearchMenu;

    public NumberSearchMenuNativeAdListener(NumberSearchMenu numberSearchMenu) {
        this.numberSearchMenu = numberSearchMenu;
    }

    @Override
    public void c(k60 ad) {
        j60 icon = ad.c;

        numberSearchMenu.bannerAd = ad;

        NativeAdView adView = (NativeAdView) numberSearchMenu.getLayoutInflater().inflate(R.layout.nativexmlbtad_unified, null);

        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headline = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        MediaView media = adView.findViewById(R.id.native_ad_media);
        Button cta = adView.findViewById(R.id.native_ad_call_to_action);
        adView.setMediaView(media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(iconView);


        ((TextView) adView.getHeadlineView()).setText(ad.b());

        if (ad.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.a());
        }

        if (ad.f() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.f());
        }
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        z3.r_2 mediaController = ad.g().a();

        // Register the callbacks only when the controller holds video content
        boolean hasVideo = false;
        synchronized (mediaController.a) {
            if (mediaController.b != null) {
                hasVideo = true;
            }
        }
        if (hasVideo) {
            mediaController.a(new NumberSearchMenuVideoCallbacks());
        }

        adView.setNativeAd(ad);

        numberSearchMenu.adContainer.setBackgroundColor(androidx.core.content.ContextCompat.getColor(numberSearchMenu, R.color.nativeborder));

        numberSearchMenu.adContainer.removeAllViews();
        numberSearchMenu.adContainer.addView(adView);
    }
}
