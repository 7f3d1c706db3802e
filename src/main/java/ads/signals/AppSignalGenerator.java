/*
 * Builds, once, a JSON object of app signals and Base64-encodes every value. The signals are the
 * package version code and name, the package name, the entries of a comma-separated config flag
 * that also appear in the constructor's list, and a version-info field. When a feature flag,
 * WebView support and a non-null WebView allow, initialize formats those signals into a configured
 * template and registers the result as a document-start script. Signals built through getSignals
 * pass no WebView, and the init flag then blocks any later registration.
 */
package ads.signals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.webkit.WebView;

import boundary.BoundaryCasts;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.sh2;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.wj2;

import compat.WebViewProviders;

import config.ClientConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import packages.PackageLookup;

import services.AdServices;

import webfeatures.ApiFeatures;

import webview.WebViewFeatureCheck;

public final class AppSignalGenerator {
    public final Context context;
    public final ApplicationInfo applicationInfo;
    /**
     * Used only as a filter: a flag entry goes into "eid" only if this list contains it.
     */
    public final ArrayList supportedAdFormats;
    public final VersionInfoParcel versionInfo;
    /**
     * Filled in place by initialize. getSignals hands out this same instance.
     */
    public final JSONObject signals = new JSONObject();
    public final AtomicBoolean init = new AtomicBoolean(false);

    public AppSignalGenerator(Context context, ArrayList supportedAdFormats, VersionInfoParcel versionInfoParcel) {
        this.context = context;
        this.applicationInfo = context.getApplicationInfo();
        this.supportedAdFormats = supportedAdFormats;
        this.versionInfo = versionInfoParcel;
    }

    public final synchronized void initialize(WebView webview) {
        PackageInfo packageInfo;
        // getAndSet makes the first caller the only one that builds signals or registers the
        // script; every later call returns here. Both methods hold this object's lock, so another
        // thread's getSignals waits until the signals are built and encoded.
        if (init.getAndSet(true)) {
            return;
        }
        // Stays null when the package lookup fails, and "vc" and "vnm" are then left out.
        packageInfo = null;
        if (applicationInfo != null) {
            try {
                packageInfo = PackageLookup.forContext(context).packageInfo(0, applicationInfo.packageName);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        try {
            JSONObject jsonObject = signals;
            if (packageInfo != null) {
                jsonObject.put("vc", packageInfo.versionCode);
                jsonObject.put("vnm", packageInfo.versionName);
            }
            if (applicationInfo != null) {
                jsonObject.put("pn", applicationInfo.packageName);
            }
            ArrayList compatibleAdFormats = supportedAdFormats;
            ArrayList filteredAdFormats = new ArrayList();
            mt formatFlag = st.Da;
            String existingFormatList = (String) ClientConfig.INSTANCE.flags.get(formatFlag);
            // The -1 limit keeps trailing empty strings; "a,,b," yields "a", "", "b", "", and the
            // empty ones survive only if the list contains "".
            String[] adFormats = existingFormatList.split(",", -1);
            for (String format : adFormats) {
                if (compatibleAdFormats.contains(format)) {
                    filteredAdFormats.add(format);
                }
            }
            jsonObject.put("eid", filteredAdFormats);
            jsonObject.put("js", versionInfo.B);
            // Every signal value is stored Base64-encoded (NO_WRAP).
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);
                if (value != null) {
                    // getBytes uses the platform default charset; for example a version code 42
                    // becomes "42" and is stored as "NDI=".
                    jsonObject.put(key, Base64.encodeToString(value.toString().getBytes(), 2));
                }
            }
        } catch (JSONException e) {
            // Keys written before the failure stay in the object, and init is already true, so
            // nothing rebuilds them.
            AdServices.INSTANCE.exceptionReporter.report("PawAppSignalGenerator.initialize", e);
        }
        // Script registration is gated by a config flag and a WebView feature check.
        if (!((Boolean) ov.b.c()).booleanValue()) {
            return;
        }
        if (!WebViewFeatureCheck.isSupported("DOCUMENT_START_SCRIPT")) {
            return;
        }
        if (webview == null) {
            return;
        }
        Locale locale = Locale.getDefault();
        mt mtVar = st.Ca;
        // Reentrant call under the same lock; init is already set, so getSignals just returns the
        // object for the template.
        String formattedHtml = String.format(locale, (String) ClientConfig.INSTANCE.flags.get(mtVar), this.getSignals());
        sh2 originAllowList = new wj2("*");
        // Unlike the early returns above, this check throws out of initialize, after the signals
        // are already built.
        if (!ApiFeatures.DOCUMENT_START_SCRIPT.isSupportedByWebView()) {
            throw ApiFeatures.unsupported();
        }
        d6_2 provider = WebViewProviders.getProvider(webview);
        // Registers the signal script to run at document start for all origins.
        BoundaryCasts.cast(ScriptHandlerBoundaryInterface.class, ((WebViewProviderBoundaryInterface) provider.C).addDocumentStartJavaScript(formattedHtml, (String[]) originAllowList.toArray(new String[0])));
    }

    /**
     * Builds lazily with no WebView if initialize has not run; either way the shared object is
     * returned.
     */
    public final synchronized JSONObject getSignals() {
        if (!init.get()) {
            initialize(null);
        }
        return signals;
    }
}
