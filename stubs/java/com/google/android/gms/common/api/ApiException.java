// Stand-in for Google Play services base (ApiException); not the real SDK.
package com.google.android.gms.common.api;


public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        super(status.statusCode + "");
        this.mStatus = status;
    }
}
