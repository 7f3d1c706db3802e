// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-form manager: a = form builder provider (a_6() = get), b = its executor (main thread),
// c = the form template, d = the loaded privacy-options form. Both are there from the start.
package x5;

import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.t50;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class s_2 {
    public final ga_2 a = new ga_2(t50::new);
    public final Executor b = l0_2.a::post;
    public final AtomicReference<Object> c = new AtomicReference<>(new t_2());
    public final AtomicReference<Object> d = new AtomicReference<>(new s7.b_2());
}
