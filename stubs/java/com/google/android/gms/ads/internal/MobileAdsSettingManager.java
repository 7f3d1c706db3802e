// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The ads settings manager behind the initialization. Under {@code lock}: the listeners waiting
 * for the end of the initialization, and whether it runs or is done. {@code settingManagerLock}
 * guards the manager made by {@link #ensureSettingManager}.
 */
public final class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object lock = new Object();
    public final ArrayList<OnInitializationCompleteListener> initializationListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object settingManagerLock = new Object();
    public Manager settingManager;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Makes the manager, once. */
    public final void ensureSettingManager(Context context) {
        if (settingManager == null) {
            settingManager = new Manager();
        }
    }

    /** Runs the initialization; with no ad networks to start it is done at once. */
    public final void runInitialization() {
        synchronized (lock) {
            isInitializing = false;
            isInitialized = true;
            initializationListeners.clear();
        }
    }

    /** The state of each ad network's initialization (there is none here). */
    public final Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    /** The settings manager: it takes the initialization listener and the adapter creator. */
    public static final class Manager {
        public void addInitializationListener(InitializationEndListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}
