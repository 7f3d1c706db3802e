// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package h4;

import com.google.android.gms.internal.ads.ht;

/** The SDK's client settings; {@code e} is the instance, {@code c} reads the flags. */
public final class s_2 {
    public static final s_2 e = new s_2();
    public final Flags c = new Flags();

    /** Reads flags. */
    public static final class Flags {
        public Object a(ht flag) {
            return flag.c();
        }
    }
}
