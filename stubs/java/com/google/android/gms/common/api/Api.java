// Stand-in for Google Play services base (Api, Api.ApiOptions.NoOptions); not the real SDK.
package com.google.android.gms.common.api;

import android.content.Context;
import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class Api {
    /** Builds the client that a GoogleApi call runs against. */
    public abstract BaseGmsClient buildClient(Context context);

    public static final class ApiOptions {
        public static final ApiOptions NO_OPTIONS = new ApiOptions();
    }
}
