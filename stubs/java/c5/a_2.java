// Stand-in for Google Play services base (Api, Api.ApiOptions.NoOptions); not the real SDK.
package c5;

import android.content.Context;

public abstract class a_2 {
    /** Builds the client that a GoogleApi call runs against. */
    public abstract f5.a_2 a(Context context);

    public static final class c_2 {
        public static final c_2 m = new c_2();
    }
}
