// Stand-in for the Install Referrer library (com.android.installreferrer:installreferrer), which no
// registry here serves. ReferrerDetails holds the referrer Bundle.
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    /**
     * Raw bundle only; the library offers getters like getInstallReferrer.
     */
    public final Bundle referrerBundle;

    public ReferrerDetails(Bundle bundle) {
        referrerBundle = bundle;
    }
}
