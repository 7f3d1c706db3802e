/*
 * A single class that implements several interfaces, where the int variant fixed at construction
 * selects the branch taken in a_6 and e_4. The other instance methods ignore variant: b obtains a
 * MessageDigest, and c and g assemble key data under the Tink KmsEnvelopeAeadKey and
 * XChaCha20Poly1305Key type URLs. The static helpers are separate. One waits on a Future while
 * preserving the interrupt status. One bridges a j_2 task into a continuation through ViewHelper
 * and DirectExecutor. Two check objects against the xa.a_2.a sentinel.
 */
package app.compat;

import com.google.android.gms.internal.ads.as2;
import com.google.android.gms.internal.ads.at2;
import com.google.android.gms.internal.ads.au2;
import com.google.android.gms.internal.ads.bu2;
import com.google.android.gms.internal.ads.cr2;
import com.google.android.gms.internal.ads.ez2;
import com.google.android.gms.internal.ads.fo2;
import com.google.android.gms.internal.ads.gz2;
import com.google.android.gms.internal.ads.h33;
import com.google.android.gms.internal.ads.i03;
import com.google.android.gms.internal.ads.j63;
import com.google.android.gms.internal.ads.mq2;
import com.google.android.gms.internal.ads.nu2;
import com.google.android.gms.internal.ads.o01;
import com.google.android.gms.internal.ads.ou2;
import com.google.android.gms.internal.ads.oy2;
import com.google.android.gms.internal.ads.pq2;
import com.google.android.gms.internal.ads.py2;
import com.google.android.gms.internal.ads.qu0;
import com.google.android.gms.internal.ads.rf3;
import com.google.android.gms.internal.ads.tv0;
import com.google.android.gms.internal.ads.vi;
import com.google.android.gms.internal.measurement.nd;
import com.google.android.gms.internal.measurement.zb;

import h6.g0_2;
import h6.y0_2;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import k6.j_2;

import k9.b0_2;

import sa.i_2;

import xa.s_2;

public final class MultiTypeHelper implements tv0, at2, bu2, h33, o01, g0_2 {

    public static final MultiTypeHelper VARIANT_1 = new MultiTypeHelper(1);
    public static final MultiTypeHelper VARIANT_3 = new MultiTypeHelper(3);
    public static final MultiTypeHelper VARIANT_4 = new MultiTypeHelper(4);
    public static final MultiTypeHelper VARIANT_7 = new MultiTypeHelper(7);
    public static final MultiTypeHelper VARIANT_8 = new MultiTypeHelper(8);
    public static final MultiTypeHelper VARIANT_9 = new MultiTypeHelper(9);
    /**
     * Any value other than 7 or 8 takes the default branch of a_6, and any value other than 1
     * takes the default branch of e_4.
     */
    public final int variant;

    public MultiTypeHelper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object a_6() {
        // Variant 7 calls i() on nd.C's value, variant 8 calls E() on zb.C's value, and every
        // other variant calls f() on nd.C's value.
        switch (this.variant) {
            case 7:
                List list = y0_2.a;
                return nd.C.get().i();

            case 8:
                List list2 = y0_2.a;
                return zb.C.get().E();

            default:
                List list3 = y0_2.a;
                return nd.C.get().f();
        }

    }

    @Override
    public Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider selects the default provider lookup; otherwise the algorithm must come
        // from that provider, and getInstance throws NoSuchAlgorithmException if the provider
        // lacks it.
        if (provider == null) {
            return MessageDigest.getInstance(algorithm);
        }
        return MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public nu2 c(vi parameters) throws GeneralSecurityException {
        // Throws ClassCastException if parameters is not an mq2.
        mq2 proto = (mq2) parameters;
        au2 serializer = pq2.a;

        j63 builder = ez2.G();
        gz2 params = pq2.b(proto.C);
        builder.i();

        ((ez2) builder.C).I(params);
        // The result combines the KMS envelope type URL, the serialized ez2 bytes, the constant 5,
        // a value mapped by pq2.a from proto.C.a, and proto.E.
        return nu2.a("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                ((ez2) builder.k()).g(), 5, pq2.a(proto.C.a), proto.E);
    }

    @Override
    public void e_4(Object obj) {
        // Variant 1 calls D() on a qu0. Every other variant only casts to rf3, so a non-rf3
        // argument throws ClassCastException and nothing else happens.
        switch (this.variant) {
            case 1:
                ((qu0) obj).D();
                break;
            default:
                rf3 value = (rf3) obj;
                break;
        }
    }

    @Override
    public ou2 g(fo2 format) throws GeneralSecurityException {
        cr2 parameters = (cr2) format;
        au2 serializer = as2.a;

        // The key data is built from the type URL, the bytes of i03.F().g(), and a value mapped by
        // as2.a from parameters.a.
        oy2 builder = py2.H();
        builder.m("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        builder.n(i03.F().g());
        builder.o(as2.a(parameters.a));

        return ou2.a((py2) builder.k());
    }

    /**
     * Blocks until the future completes and retries get after each InterruptedException. The
     * interrupt is remembered and re-asserted on the thread before returning or rethrowing, so the
     * caller still observes it.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                V v = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return v;
            } catch (InterruptedException e) {
                // Swallowing the interrupt here keeps the wait going; the flag restores the status
                // once get finishes.
                interrupted = true;
            } catch (Throwable th) {
                // Any other failure, including ExecutionException and CancellationException, is
                // rethrown unchanged after the interrupt is restored.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    /**
     * Has the same three outcomes whether or not the task is already done: a non-null h() is
     * thrown, j() true becomes a CancellationException, and otherwise i() is the value.
     */
    public static final Object awaitTask(j_2 task, b0_2 continuation) {
        try {
            // When k() is true the outcome is read at once. Otherwise ViewHelper.c applies the
            // same mapping when the listener fires.
            if (task.k()) {
                Exception exception = task.h();
                if (exception != null) {
                    throw exception;
                }
                if (task.j()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }
                return task.i();
            }
            // Suspend until the task completes and resume from its completion listener.
            i_2 cancellable = new i_2<>(1, b1.a_2.d(continuation));
            cancellable.u();
            // Kind 0 is what ViewHelper.c expects, because it casts target to the i_2
            // continuation. DirectExecutor runs the listener on the thread that invokes the
            // executor.
            ViewHelper listener = new ViewHelper(0, cancellable);
            task.c(DirectExecutor.INSTANCE, listener);
            return cancellable.s();
        } catch (Throwable th) {
            // Checked exceptions, including the one from h(), escape without being wrapped or
            // declared.
            throw rethrowChecked(th);
        }
    }

    /**
     * The sentinel is rejected with IllegalStateException, and any other value that is not an s_2
     * throws ClassCastException.
     */
    public static final s_2 requireSegment(Object obj) {
        if (obj != xa.a_2.a) {
            return (s_2) obj;
        }
        throw new IllegalStateException("Does not contain segment");
    }

    public static final boolean isSentinel(Object obj) {
        // Identity comparison, so only the sentinel instance itself matches.
        return obj == xa.a_2.a;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable th) throws T {
        // The unchecked cast lets T be inferred as an unchecked type, so the original throwable is
        // thrown. The RuntimeException return type only lets callers write throw, and nothing is
        // ever returned.
        throw (T) th;
    }
}
