package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.internal.ads.ga_2;
import com.google.android.gms.internal.ads.t50;

public final class ConsentFormListener implements s7.d_2 {
    public final MainActivity activity;
    public final ConsentCallback callback;

    public ConsentFormListener(MainActivity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a() {
        s7.b_2.a_2 dismissListener = new s7.b_2.a_2() {
            @Override
            public final void a(s7.e_2 error) {
                callback.onConsentChecked();
            }
        };
        MainActivity activity = this.activity;
        if (x5.a_2.a(activity).b().a()) {
            dismissListener.a(null);
            return;
        }
        x5.s_2 consentService = x5.a_2.a(activity).c();
        x5.l0_2.a();
        x5.r_2 formLoader = new x5.r_2(activity, dismissListener);
        real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUSBillingOrFormFailureListener formCallback = new real.caller.mobile.number.locator.tracker.mobihome.LiveLocationUSBillingOrFormFailureListener(dismissListener);
        consentService.getClass();
        x5.l0_2.a();
        x5.t_2 form = (x5.t_2) consentService.c.get();
        if (form == null) {
            formCallback.b(new x5.g1_2(3, "No available form can be built.").a());
            return;
        }
        t50 builder = (t50) consentService.a.a_6();
        builder.c(form);
        ((x5.m_2) ((ga_2) builder.d().B).a_6()).b(formLoader, formCallback);
    }
}
