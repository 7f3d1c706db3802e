// Stand-in for Google Play services Location (FusedLocationProviderClient); not the real SDK.
// Location updates come from Android's LocationManager (gps, network and fused providers).
package y5;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f_2 extends c5.d_2 {
    /** LocationServices.API. */
    public static final c5.a_2 j = new c5.a_2() {
        @Override
        public f5.a_2 a(Context context) {
            return new s_2();
        }
    };

    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused");
    private final Map<b6.a_2, LocationListener> listeners = new HashMap<>();

    public f_2(Activity activity, Activity lifecycleActivity, c5.a_2 api, c5.a_2.c_2 options, c5.d_2.a_2 settings) {
        super(activity, lifecycleActivity, api, options, settings);
    }

    /**
     * requestLocationUpdates: listens on every gps/network/fused provider at the request's interval
     * and hands each fix to callback on looper, the newest last known location first.
     */
    public k6.a0_2 f(LocationRequest request, final b6.a_2 callback, Looper looper) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        e(callback);
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.a(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        Location last = null;
        for (String provider : manager.getAllProviders()) {
            if (!PROVIDERS.contains(provider)) {
                continue;
            }
            manager.requestLocationUpdates(provider, request.D, 0f, listener, target);
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        synchronized (listeners) {
            listeners.put(callback, listener);
        }
        if (last != null) {
            final Location first = last;
            new Handler(target).post(() -> {
                synchronized (listeners) {
                    if (listeners.get(callback) != listener) {
                        return;
                    }
                }
                listener.onLocationChanged(first);
            });
        }
        return done();
    }

    /** removeLocationUpdates. */
    public k6.a0_2 e(b6.a_2 callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
        return done();
    }

    private static k6.a0_2 done() {
        k6.k_2 source = new k6.k_2();
        source.setResult(null);
        return source.a;
    }
}
