/*
 * Renders a loaded native ad into the NumberSearchMenu screen. The listener stores the ad on the
 * menu, inflates an ad layout, and binds the headline, body, call-to-action, icon and media views
 * to it. It then replaces whatever the menu's ad container held with the new view. Video lifecycle
 * callbacks are attached only when the ad's video controller has a delegate.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.NativeAdImageImpl;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.VideoController;
import androidx.core.content.ContextCompat;

public final class NumberSearchMenuNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final NumberSearchMenu numberSearchMenu;

    public NumberSearchMenuNativeAdListener(NumberSearchMenu numberSearchMenu) {
        this.numberSearchMenu = numberSearchMenu;
    }

    @Override
    public void onNativeAdLoaded(NativeAdImpl ad) {
        NativeAdImageImpl icon = ad.icon;

        // The menu keeps only the most recent ad, because each later load overwrites this field.
        numberSearchMenu.bannerAd = ad;

        // The view is inflated with no parent, so it is attached only by the addView call at the
        // end.
        NativeAdView adView = (NativeAdView) numberSearchMenu.getLayoutInflater().inflate(R.layout.nativexmlbtad_unified, null);

        ImageView iconView = adView.findViewById(R.id.native_ad_icon);
        TextView headline = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        MediaView media = adView.findViewById(R.id.native_ad_media);
        Button cta = adView.findViewById(R.id.native_ad_call_to_action);
        // Registering each child with the ad view lets the getters below read them back by role,
        // and lets the ad be bound to them.
        adView.setMediaView(media);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(iconView);


        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

        // A missing body or call-to-action is hidden with INVISIBLE, which keeps its layout space,
        // while a missing icon uses GONE, which collapses it.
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


        VideoController mediaController = ad.getMediaContent().getVideoController();

        // Register the callbacks only when the controller holds video content
        boolean hasVideo = false;
        // The delegate is checked while holding the controller's own lock, and the callbacks are
        // set only after the block is left.
        synchronized (mediaController.lock) {
            if (mediaController.delegate != null) {
                hasVideo = true;
            }
        }
        if (hasVideo) {
            mediaController.setVideoLifecycleCallbacks(new NumberSearchMenuVideoCallbacks());
        }

        // The ad is bound only after every asset view has been registered and filled, so it
        // attaches to the finished view.
        adView.setNativeAd(ad);

        // The container is tinted with the native-border color from the menu's resources before
        // the ad view is placed inside it.
        numberSearchMenu.adContainer.setBackgroundColor(ContextCompat.getColor(numberSearchMenu, R.color.nativeborder));

        // Clearing the container first leaves exactly one ad view inside it, however many times an
        // ad loads.
        numberSearchMenu.adContainer.removeAllViews();
        numberSearchMenu.adContainer.addView(adView);
    }
}
