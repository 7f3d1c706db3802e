// Stand-in for Google Play services Location (the location GmsClient); not the real SDK.
package com.google.android.gms.location.internal;

import com.google.android.gms.common.internal.BaseGmsClient;

public class LocationGmsClient extends BaseGmsClient {
    private final LocationManagerService service = new LocationManagerService();

    @Override
    public Object getService() {
        return service;
    }
}
