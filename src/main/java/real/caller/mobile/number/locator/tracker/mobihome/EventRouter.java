/*
 * Holds two untyped slots whose meaning depends on which method uses them, and each method casts
 * them to the type it needs. getInstance builds a process-wide singleton under the class lock,
 * pairing a single-thread executor with a NumberLocatorApi bound to the application context.
 * onMessageReceived routes a named analytics event and its params bundle to one of two receivers,
 * chosen by the bundle's "_o" value. collect forwards a flow collection to the object in the first
 * slot, and get acts as a factory that builds a k9.j0_2 from a context and a provider's value.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import c1.s_2$c;

import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.android.gms.internal.ads.q50;

import java.util.concurrent.Executors;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.InstanceFactory;
import com.google.firebase.sessions.dagger.internal.Provider;

public final class EventRouter implements Factory, kotlinx.coroutines.flow.Flow
{
    public Object primaryListener;
    public Object fallbackListener;

    public EventRouter() {}

    public EventRouter(Object primaryListener, Object fallbackListener) {
        this.primaryListener = primaryListener;
        this.fallbackListener = fallbackListener;
    }


  /**
   * Stays null until the first getInstance call; after that every call returns this same router.
   */
  public static EventRouter instance;

  public static synchronized EventRouter getInstance(Context context) {
    if (instance == null) {
      EventRouter router = new EventRouter();
      router.primaryListener = Executors.newSingleThreadExecutor();
      // Only the application context is kept, so the singleton does not hold a shorter-lived
      // context such as an Activity.
      context = context.getApplicationContext();
      router.fallbackListener =
          new NumberLocatorApi(context);
      instance = router;
    }
    return instance;
  }

    public void onMessageReceived(int id, Bundle extras) {
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
        // The message is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        // Events without a name are dropped before any receiver sees them.
        String name = extras.getString("name");
        if (name == null) {
            return;
        }

        Bundle params = extras.getBundle("params");
        if (params == null) {
            // A missing params bundle becomes an empty one, so the "_o" lookup below returns null
            // and the event goes to the fallback receiver.
            params = new Bundle();
        }

        AnalyticsEventReceiver listener;

        // Example: params with _o = "clx" go to the primary receiver; an absent _o or any other
        // value goes to the fallback.
        if ("clx".equals(params.getString("_o"))) {
            listener = (BlockingAnalyticsEventLogger) primaryListener;
        } else {
            listener = (BreadcrumbAnalyticsEventReceiver) fallbackListener;
        }

        // A null slot skips delivery instead of throwing.
        if (listener != null) {
            listener.onEvent(name, params);
        }
    }

    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // A fresh holder is made for each collection and passed into the va.m_2 wrapper, so
        // separate collections never share this state.
        kotlin.jvm.internal.Ref.ObjectRef state = new kotlin.jvm.internal.Ref.ObjectRef();
        Object result = ((q50) primaryListener).collect(new va.m_2(state, collector, (s_2$c) fallbackListener), continuation);
        // A suspension marker is returned unchanged. Otherwise the call completes with Unit.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
       return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceFactory) primaryListener).instance;
        k9.f1_2 saver = (k9.f1_2) ((Provider) fallbackListener).get();
        // Builds a new instance on every call.
        return new k9.j0_2(context, saver);
    }
}
