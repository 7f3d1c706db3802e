/*
 * Single-URI counterpart with no pattern check: returns the stored URI with a "nas" query
 * parameter holding the input string, or the URI unchanged when that string is empty.
 */
package ads.signals;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.df2;

public final class NasUriMapper implements df2 {
    public final Uri uri;

    public NasUriMapper(Uri uri) {
        this.uri = uri;
    }

    @Override // com.google.android.gms.internal.ads.df2
    public final Object apply(Object value) {
        String googleSignalNas = (String) value;
        if (!TextUtils.isEmpty(googleSignalNas)) {
            return AdSignalHost.withQueryParameter(this.uri, "nas", googleSignalNas);
        }
        return this.uri;
    }
}
