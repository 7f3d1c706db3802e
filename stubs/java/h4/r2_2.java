// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.e81;
import com.google.android.gms.internal.ads.n30;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * The ads settings manager behind the initialization. Under lock {@code a}: {@code b} the
 * listeners waiting for the end of the initialization, {@code c} set while it runs, {@code d}
 * set once it is done. {@code e} is the lock of {@code f}, the manager made by {@link #b}.
 */
public final class r2_2 {
    private static r2_2 instance;

    public final Object a = new Object();
    public final ArrayList<f4.b_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Manager f;

    public static synchronized r2_2 d() {
        if (instance == null) {
            instance = new r2_2();
        }
        return instance;
    }

    /** Makes the manager, once. */
    public final void b(Context context) {
        if (f == null) {
            f = new Manager();
        }
    }

    /** Runs the initialization; with no ad networks to start it is done at once. */
    public final void c() {
        synchronized (a) {
            c = false;
            d = true;
            b.clear();
        }
    }

    /** The state of each ad network's initialization (there is none here). */
    public final Map<String, Object> e() {
        return Collections.emptyMap();
    }

    /** The settings manager: {@code K3} takes the initialization listener, {@code p1} the adapter creator. */
    public static final class Manager {
        public void K3(e81 listener) throws RemoteException {
        }

        public void p1(n30 adapterCreator) throws RemoteException {
        }
    }
}
