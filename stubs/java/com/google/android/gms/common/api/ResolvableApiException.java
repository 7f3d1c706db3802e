// Stand-in for Google Play services base (ResolvableApiException); not the real SDK.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;


public class ResolvableApiException extends ApiException {
    private final PendingIntent resolution;

    public ResolvableApiException(Status status, PendingIntent resolution) {
        super(status);
        this.resolution = resolution;
    }

    /** startResolutionForResult(activity, 4). */
    public void startResolutionForResult(Activity activity) throws IntentSender.SendIntentException {
        // The request code is fixed at 4; the SDK takes it as an argument.
        activity.startIntentSenderForResult(resolution.getIntentSender(), 4, null, 0, 0, 0);
    }
}
