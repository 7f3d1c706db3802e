/*
 * Receives a loaded native ad for MenuActivity and keeps it in bannerAd. It inflates the unified
 * ad layout, fills the headline, body, call-to-action and icon, registers video callbacks when the
 * media has a video, and swaps the result into adContainer.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.internal.NativeAdImpl;
import com.google.android.gms.ads.VideoController;

public final class NativeAdPopulator implements NativeAd.OnNativeAdLoadedListener {
    public final MenuActivity activity;

    public NativeAdPopulator(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdImpl nativeAd) {
        // The ad is stored before the views are built, replacing whatever ad the activity held.
        activity.bannerAd = nativeAd;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.nativexmlbtad_unified, null);
        ImageView icon = adView.findViewById(R.id.native_ad_icon);
        TextView title = adView.findViewById(R.id.native_ad_title);
        TextView body = adView.findViewById(R.id.native_ad_body);
        MediaView adMedia = adView.findViewById(R.id.native_ad_media);
        Button cta = adView.findViewById(R.id.native_ad_call_to_action);


        // Each asset view is registered with the NativeAdView so the SDK can track clicks and
        // impressions on it.
        adView.setMediaView(adMedia);
        adView.setHeadlineView(title);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setIconView(icon);


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // A missing body or call to action is made INVISIBLE and keeps its space in the layout. A
        // missing icon below is set to GONE and gives up its space.
        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Only ads with video content get the lifecycle callbacks
        boolean hasVideoContent = false;
        // hasVideoContent becomes true only when delegate is non-null, and that field is read
        // while holding vc.lock.
        synchronized (vc.lock) {
            if (vc.delegate != null) {
                hasVideoContent = true;
            }
        }
        if (hasVideoContent) {
            vc.setVideoLifecycleCallbacks(new MenuActivityVideoCallbacks());
        }


        // setNativeAd is called after all asset views are registered and filled, binding the ad to
        // the finished view.
        adView.setNativeAd(nativeAd);

        activity.adContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.nativeborder));
        // Clearing first means the container holds only the newest ad view.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }
}
