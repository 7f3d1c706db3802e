/*
 * Shared function that logs the Exception it receives with an empty message and returns null.
 */
package ads.signals;

import com.google.android.gms.internal.ads.df2;

import logging.AdLog;

public final class ExceptionLogger implements df2 {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override // com.google.android.gms.internal.ads.df2
    public final Object apply(Object e) {
        AdLog.logException("", (Exception) e);
        return null;
    }
}
