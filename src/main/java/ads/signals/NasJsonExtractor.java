/*
 * Shared function returning the JSONObject's "nas" field as a string, or an empty string when it
 * is absent.
 */
package ads.signals;

import com.google.android.gms.internal.ads.df2;

import org.json.JSONObject;

public final class NasJsonExtractor implements df2 {
    public static final NasJsonExtractor INSTANCE = new NasJsonExtractor();

    @Override // com.google.android.gms.internal.ads.df2
    public final Object apply(Object json) {
        return ((JSONObject) json).optString("nas");
    }
}
