/*
 * Provider whose b method picks a component by kind. Kind 0 builds an AppSignalGenerator from the
 * context supplier's a result, the config's experiment id list and the version supplier's a
 * result. Any other kind returns a new SignalCollector after reading both suppliers' b results.
 */
package ads.signals;

import android.content.Context;

import collect.SignalCollector;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.fk;
import com.google.android.gms.internal.ads.ki0;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.tc3;
import com.google.android.gms.internal.ads.zi0;

import config.ClientConfig;

import java.util.ArrayList;

public final class SignalComponentFactory implements tc3 {
    public final ki0 contextSupplier;
    public final zi0 versionSupplier;
    public final int kind;

    public SignalComponentFactory(ki0 contextSupplier, zi0 versionSupplier, int kind) {
        this.kind = kind;
        this.contextSupplier = contextSupplier;
        this.versionSupplier = versionSupplier;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                Context context = this.contextSupplier.a();
                fk fkVar = new fk(5);
                mt mtVar = st.a;
                // These ids become the generator's filter list, so its "eid" signal keeps only
                // flag entries found among them.
                ArrayList arrayList = ClientConfig.INSTANCE.experiments.ids();
                VersionInfoParcel versionInfo = this.versionSupplier.a();
                return new AppSignalGenerator(context, arrayList, versionInfo);
            }
            default: {
                // The supplier results are cast, so they must be a Context and a VersionInfoParcel
                // or the cast throws.
                Context applicationContext = (Context) this.contextSupplier.b();
                VersionInfoParcel versionInfo = (VersionInfoParcel) this.versionSupplier.b();
                SignalCollector witness = new SignalCollector();
                applicationContext.getPackageName();
                String packageBase = versionInfo.B;
                return witness;
            }
        }
    }
}
