// Stand-in for Google Play services Location (SettingsClient); not the real SDK.
package com.google.android.gms.location;

import android.app.Activity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public class SettingsClient extends GoogleApi {
    public SettingsClient(Activity activity, Activity lifecycleActivity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(activity, lifecycleActivity, api, options, settings);
    }
}
