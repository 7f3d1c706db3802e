// Stand-in for Google Play services base (Status); not the real SDK. B is the status code.
package com.google.android.gms.common.api;

public final class Status {
    public final int B;

    public Status(int statusCode) {
        this.B = statusCode;
    }
}
