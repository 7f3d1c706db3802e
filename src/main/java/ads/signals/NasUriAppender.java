/*
 * Maps a list of URIs to a new list in the same order. A URI whose host and path match the host's
 * patterns gets a "nas" query parameter carrying the input string. Other URIs are copied
 * unchanged, and so are all of them when that string is null or empty.
 */
package ads.signals;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.df2;

import java.util.ArrayList;
import java.util.List;

public final class NasUriAppender implements df2 {
    public final AdSignalHost host;
    public final List uris;

    public NasUriAppender(AdSignalHost host, ArrayList uris) {
        this.host = host;
        this.uris = uris;
    }

    @Override // com.google.android.gms.internal.ads.df2
    public final Object apply(Object value) {
        String googleSignalNas = (String) value;
        ArrayList appendedUris = new ArrayList();
        for (Uri uri : (List<Uri>) uris) {
            AdSignalHost host = this.host;
            if (AdSignalHost.matchesPatterns(uri, host.hostPatterns, host.pathPatterns) && !TextUtils.isEmpty(googleSignalNas)) {
                appendedUris.add(AdSignalHost.withQueryParameter(uri, "nas", googleSignalNas));
            } else {
                appendedUris.add(uri);
            }
        }
        return appendedUris;
    }
}
