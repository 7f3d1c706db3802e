// Stand-in for Google Play services basement (BaseGmsClient); not the real SDK.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object getService();
}
