// Stand-in for Google Play services base (TaskApiCall and its builder); not the real SDK.
package com.google.android.gms.common.api.internal;

public class TaskApiCall<A, R> {
    public final RemoteCall remoteCall;

    TaskApiCall(RemoteCall call) {
        this.remoteCall = call;
    }

    public static final class Builder<A, R> {
        public RemoteCall remoteCall;
        public boolean autoResolveMissingFeatures;
        public int methodKey;

        public TaskApiCall<A, R> build() {
            if (remoteCall == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall<>(remoteCall);
        }
    }
}
