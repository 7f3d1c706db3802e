// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;


/** The SDK's client settings; {@code flags} reads the flags. */
public final class ClientSettings {
    public static final ClientSettings INSTANCE = new ClientSettings();
    public final Flags flags = new Flags();

    /** Reads flags. */
    public static final class Flags {
        public Object get(Flag flag) {
            return flag.getValue();
        }
    }
}
