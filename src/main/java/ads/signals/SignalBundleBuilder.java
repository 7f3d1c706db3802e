/*
 * Async step that stores the incoming slot in the shared array. It then builds a JSON bundle of
 * asset-view, ad-view, scroll-view and lock-screen signals from the host's context and ad view
 * data. It returns the future from the slot's a method, called with the signal type and that
 * bundle.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.internal.ads.gm2;
import com.google.android.gms.internal.ads.o31;
import com.google.android.gms.internal.ads.zzbwa;

import future.ResultFuture;

import org.json.JSONException;
import org.json.JSONObject;

import viewsignals.ViewSignals;

public final class SignalBundleBuilder implements gm2 {
    public final AdSignalHost host;
    /**
     * Only index 0 is written, so any holder of the same array can read the slot after this step
     * runs.
     */
    public final o31[] signalSlots;
    public final String signalType;

    public SignalBundleBuilder(AdSignalHost host, o31[] signalSlots, String signalType) {
        this.host = host;
        this.signalSlots = signalSlots;
        this.signalType = signalType;
    }

    @Override // com.google.android.gms.internal.ads.gm2
    public final ResultFuture e(Object obj) throws JSONException {
        o31 slot = (o31) obj;
        // Dereferences host first, so a null host fails here, before the slot is stored.
        this.host.getClass();
        signalSlots[0] = slot;
        AdSignalHost host = this.host;
        Context context = host.context;
        zzbwa zzbwaVar = host.adViewData;
        JSONObject assetViewSignal = ViewSignals.assetViewSignal(context, zzbwaVar.C, zzbwaVar.C, zzbwaVar.B, null);
        JSONObject adViewSignal = ViewSignals.adViewSignal(host.context, host.adViewData.B);
        JSONObject scrollViewSignal = ViewSignals.scrollViewSignal(host.adViewData.B);
        JSONObject screenStateSignal = ViewSignals.lockScreenSignal(host.context, host.adViewData.B);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("asset_view_signal", assetViewSignal);
        jSONObject.put("ad_view_signal", adViewSignal);
        jSONObject.put("scroll_view_signal", scrollViewSignal);
        jSONObject.put("lock_screen_signal", screenStateSignal);
        String str = this.signalType;
        // Only this signal type also gets a click signal built from the host's click target and
        // event; every other type gets the four view signals alone.
        if ("google.afma.nativeAds.getPublisherCustomRenderedClickSignals".equals(str)) {
            jSONObject.put("click_signal", ViewSignals.clickSignal(null, host.context, host.clickTarget, host.clickEvent));
        }
        return slot.a(str, jSONObject);
    }
}
