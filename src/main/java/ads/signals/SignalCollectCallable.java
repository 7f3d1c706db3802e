/*
 * Runs host.collectSignals on whatever thread calls it. The request's ad unit id, format, size, ad
 * request and requester type are unpacked and passed with the stored mode and extras. The request
 * itself is passed as well, and the result of collectSignals is returned unchanged.
 */
package ads.signals;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzcaw;

import java.util.concurrent.Callable;

public final class SignalCollectCallable implements Callable {
    public final AdSignalHost host;
    public final zzcaw request;
    public final int mode;
    public final Bundle extras;

    public SignalCollectCallable(AdSignalHost host, zzcaw request, int mode, Bundle extras) {
        this.host = host;
        this.request = request;
        this.mode = mode;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        AdSignalHost host = this.host;
        Context context = host.context;
        zzcaw request = this.request;
        String adUnitId = request.B;
        String adFormat = request.C;
        zzr adSize = request.D;
        zzm adRequest = request.E;
        String requesterType = request.G;
        return host.collectSignals(context, adUnitId, adFormat, adSize, adRequest, this.mode, requesterType, this.extras, this.request);
    }
}
