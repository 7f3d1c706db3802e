// Stand-in for Google Play services Location (FusedLocationProviderClient); not the real SDK.
// Location updates come from Android's LocationManager (gps, network and fused providers).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.location.internal.LocationGmsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FusedLocationProviderClient extends GoogleApi {
    /** LocationServices.API. */
    public static final Api API = new Api() {
        @Override
        public BaseGmsClient buildClient(Context context) {
            return new LocationGmsClient();
        }
    };

    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused");
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Activity activity, Activity lifecycleActivity, Api api, Api.ApiOptions options, GoogleApi.Settings settings) {
        super(activity, lifecycleActivity, api, options, settings);
    }

    /**
     * requestLocationUpdates: listens on every gps/network/fused provider at the request's interval
     * and hands each fix to callback on looper, the newest last known location first.
     */
    public Task requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        // Unlike Play services, which delivers fixes computed by its fused location service, this
        // takes them straight from the platform LocationManager and ignores request.priority.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Looper target = looper != null ? looper : Looper.getMainLooper();
        removeLocationUpdates(callback);
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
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
            manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, target);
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
        // The returned task is already complete here; the Play services task completes only once
        // its service has taken the request.
        return done();
    }

    public Task removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(callback);
        }
        if (listener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        }
        return done();
    }

    private static Task done() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(null);
        return source.task;
    }
}
