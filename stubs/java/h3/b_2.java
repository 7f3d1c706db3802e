// Stand-in for the Install Referrer library (com.android.installreferrer:installreferrer), which no
// registry here serves. ReferrerDetails: a = the referrer Bundle.
package h3;

import android.os.Bundle;

public final class b_2 {
    public final Bundle a;

    public b_2(Bundle bundle) {
        a = bundle;
    }
}
