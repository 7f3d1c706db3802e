// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.internal.AdRequestParcelFactory;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads native ads through the loader behind it. */
public final class AdLoader {
    public final Context context;
    public final Loader loader;

    AdLoader(Context context, Loader loader) {
        this.context = context;
        this.loader = loader;
    }

    /** The loader of one request at a time. No ad is ever served, so every load fails. */
    public static final class Loader {
        private final AdListener listener;

        Loader(AdListener listener) {
            this.listener = listener;
        }

        public void loadAd(AdRequestParcelFactory.AdRequestParcel request) throws RemoteException {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
            }
        }
    }

    /** Builds an {@link AdLoader} for one ad unit. */
    public static final class Builder {
        private final Context context;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            // The ad unit id is dropped here, while the SDK's builder keeps it for every request
            // the loader sends.
            this.context = context;
        }

        /** Sets the listener for loaded native ads (never called: no ad loads). */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            // The listener is ignored here, while in the SDK it receives each native ad that
            // loads.
            return this;
        }

        /** Sets the listener of the ad events. */
        public Builder withAdListener(AdListener adListener) {
            this.listener = adListener;
            return this;
        }

        /** Sets the native ad options. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, new Loader(listener));
        }
    }
}
