// Stand-in for Google Play services base (RemoteCall); not the real SDK.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    /** Runs the call on the client; the result goes to the TaskCompletionSource tcs. */
    void accept(Object client, Object tcs);
}
