package real.caller.mobile.number.locator.tracker.mobihome;

import android.view.View;

/**
 * owner and target are cast differently by each method. An instance works only for the interface
 * matching its constructor arguments.
 */
public final class QuotePaddingListener implements u0.q_2, v3.b_2.a_2 {

    public final Object owner;
    public final Object target;

    public QuotePaddingListener(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object b() {
        t3.m_2 source = (t3.m_2) owner;
        n3.j_2 key = (n3.j_2) target;
        return source.c.A(key);
    }

    @Override
    public final u0.x0_2 j(View view, u0.x0_2 insets) {
        YourQuote yourQuote = (YourQuote) owner;
        View content = (View) target;
        int defaultIndex = YourQuote.DEFAULT_INDEX;
        u0.x0_2.k_2 impl = insets.a;
        // Bottom inset pads the content, top inset pads the app bar.
        content.setPadding(0, 0, 0, impl.f(135).d);
        l0.b_2 topInsets = impl.f(1);
        yourQuote.appBar.setPadding(0, topInsets.b, 0, 0);
        return u0.x0_2.b;
    }
}
