// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package z3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: {@code a} is the context, {@code b} the loader behind it. */
public final class e_2 {
    public final Context a;
    public final Loader b;

    e_2(Context context, Loader loader) {
        this.a = context;
        this.b = loader;
    }

    /** The loader: {@code e0} loads one request. No ad is ever served, so every load fails. */
    public static final class Loader {
        private final d_2 listener;

        Loader(d_2 listener) {
            this.listener = listener;
        }

        public void e0(h4.t3_2.AdRequestParcel request) throws RemoteException {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.b(i_2.noFill()));
            }
        }
    }

    /** Builds an {@link e_2} for one ad unit. */
    public static final class a_2 {
        private final Context context;
        private d_2 listener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        /** Sets the listener for loaded native ads (never called: no ad loads). */
        public a_2 b(NativeAd.c_2 onLoaded) {
            return this;
        }

        /** Sets the listener of the ad events. */
        public a_2 c(d_2 adListener) {
            this.listener = adListener;
            return this;
        }

        /** Sets the native ad options. */
        public a_2 d(b4.b_2 options) {
            return this;
        }

        public e_2 a() {
            return new e_2(context, new Loader(listener));
        }
    }
}
