// Stand-in for Google Play services base (TaskApiCall and its builder); not the real SDK.
package d5;

public class n_2<A, R> {
    public final m_2 a;

    n_2(m_2 call) {
        this.a = call;
    }

    /** TaskApiCall.Builder: a = run(RemoteCall), b = setAutoResolveMissingFeatures, d = setMethodKey, a() = build(). */
    public static final class a_2<A, R> {
        public m_2 a;
        public boolean b;
        public int d;

        public n_2<A, R> a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new n_2<>(a);
        }
    }
}
