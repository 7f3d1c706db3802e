// Stand-in for Google Play services Location (the location-settings result callback); not the real SDK.
package com.google.android.gms.location.internal;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.TaskCompletionSource;

public class LocationSettingsResultCallback {
    private final TaskCompletionSource source;

    public LocationSettingsResultCallback(TaskCompletionSource source) {
        this.source = source;
    }

    /** Completes the settings task with the response. */
    public void onLocationSettingsResult(LocationSettingsResponse response) {
        source.setResult(response);
    }
}
