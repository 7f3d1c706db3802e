// Stand-in for the Install Referrer library (com.android.installreferrer:installreferrer), which no
// registry here serves. InstallReferrerClient: clientState 0 disconnected, 1 connecting, 2 connected,
// 3 closed. The app's own code does the binding; with no Play Store it never connects.
package com.android.installreferrer.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.installreferrer.commons.InstallReferrerCommons;

public final class InstallReferrerClient {
    public int clientState;
    public final Context applicationContext;
    public IBinder referrerService;
    public InstallReferrerServiceConnection serviceConnection;

    public InstallReferrerClient(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** getInstallReferrer: this stand-in has no referrer service to read from. */
    public ReferrerDetails getInstallReferrer() {
        if (clientState != 2 || referrerService == null || serviceConnection == null) {
            throw new IllegalStateException(
                    "Service not connected. Please start a connection before using the service.");
        }
        // Returns an empty Bundle, so every referrer value is missing, whereas the library reads
        // them from the bound service.
        return new ReferrerDetails(new Bundle());
    }

    /** endConnection. */
    public void endConnection() {
        clientState = 3;
        if (serviceConnection != null) {
            InstallReferrerCommons.logVerbose("Unbinding from service.");
            applicationContext.unbindService(serviceConnection);
            serviceConnection = null;
        }
        referrerService = null;
    }

    public final class InstallReferrerServiceConnection implements ServiceConnection {
        private final InstallReferrerStateListener listener;

        public InstallReferrerServiceConnection(InstallReferrerStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            InstallReferrerCommons.logVerbose("Install Referrer service connected.");
            referrerService = service;
            clientState = 2;
            listener.onInstallReferrerSetupFinished(0);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            InstallReferrerCommons.logWarn("Install Referrer service disconnected.");
            referrerService = null;
            // Listener not told; the library also calls onInstallReferrerServiceDisconnected here.
            clientState = 0;
        }
    }
}
