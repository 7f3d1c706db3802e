// Stand-in for the Install Referrer library (com.android.installreferrer:installreferrer), which no
// registry here serves. InstallReferrerClient: C = state (0 disconnected, 1 connecting, 2 connected,
// 3 closed), D = context, E = bound service, F = service connection (a_3); F() = getInstallReferrer,
// E() = endConnection. The app's own code does the binding; with no Play Store it never connects.
package h3;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.internal.measurement.mb;

public final class a_2 {
    public int C;
    public final Context D;
    public IBinder E;
    public a_3 F;

    public a_2(Context context) {
        D = context.getApplicationContext();
    }

    /** getInstallReferrer: this stand-in has no referrer service to read from. */
    public b_2 F() {
        if (C != 2 || E == null || F == null) {
            throw new IllegalStateException(
                    "Service not connected. Please start a connection before using the service.");
        }
        return new b_2(new Bundle());
    }

    /** endConnection. */
    public void E() {
        C = 3;
        if (F != null) {
            mb.c("Unbinding from service.");
            D.unbindService(F);
            F = null;
        }
        E = null;
    }

    public final class a_3 implements ServiceConnection {
        private final c_2 listener;

        public a_3(c_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mb.c("Install Referrer service connected.");
            E = service;
            C = 2;
            listener.a(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mb.d("Install Referrer service disconnected.");
            E = null;
            C = 0;
        }
    }
}
