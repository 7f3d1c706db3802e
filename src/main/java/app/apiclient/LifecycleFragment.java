/*
 * Fragment that owns a LifecycleCallbackHolder and relays its own lifecycle methods to the
 * registered callbacks. Methods D, F, G and z record stages 3, 2, 4 and 5 on the holder before
 * notifying. x creates and E saves state through the holder, and v forwards activity results.
 * Through FragmentHost it also lets code add callbacks and look them up by tag.
 */
package app.apiclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements FragmentHost {
  public static final WeakHashMap instances = new WeakHashMap();
  public final LifecycleCallbackHolder lifecycleManager = new LifecycleCallbackHolder();

  @Override
  public final void D() {
    this.d0 = true;
    LifecycleCallbackHolder lifecycleCallbackHolder = this.lifecycleManager;
    // Stage 3 is set before notifying, so callbacks added from here on replay up to onResume.
    lifecycleCallbackHolder.state = 3;
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) lifecycleCallbackHolder.callbackMap.values()) {
      lifecycleCallback.onResume();
    }
  }

  @Override
  public final void E(Bundle bundle) {
    this.lifecycleManager.onSaveInstanceState(bundle);
  }

  @Override
  public final void F() {
    this.d0 = true;
    LifecycleCallbackHolder lifecycleCallbackHolder = this.lifecycleManager;
    // Stage 2: callbacks added later replay onCreate and onStart.
    lifecycleCallbackHolder.state = 2;
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) lifecycleCallbackHolder.callbackMap.values()) {
      lifecycleCallback.onStart();
    }
  }

  @Override
  public final void G() {
    this.d0 = true;
    LifecycleCallbackHolder lifecycleCallbackHolder = this.lifecycleManager;
    // Stage 4: callbacks added later replay through onStop.
    lifecycleCallbackHolder.state = 4;
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) lifecycleCallbackHolder.callbackMap.values()) {
      lifecycleCallback.onStop();
    }
  }

  @Override
  public final LifecycleCallback findCallback(Class cls, String str) {
    // Returns null when the tag is absent; a callback of another type makes cls.cast throw
    // ClassCastException.
    return (LifecycleCallback) cls.cast(this.lifecycleManager.callbackMap.get(str));
  }

  @Override
  public final Activity findActivity() {
    androidx.fragment.app.p_2 host = this.T;
    if (host == null) {
      return null;
    }
    return host.C;
  }

  @Override
  public final void addCallback(String str, LifecycleCallback lifecycleCallback) {
    this.lifecycleManager.addCallback(str, lifecycleCallback);
  }

  @Override
  public final void g(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
    super.g(str, fileDescriptor, printWriter, strArr);
    for (LifecycleCallback dump : (Collection<LifecycleCallback>) this.lifecycleManager.callbackMap.values()) {
      dump.getClass();
    }
  }

  @Override
  public final void v(int i, int i2, Intent intent) {
    super.v(i, i2, intent);
    // Every registered callback receives the same three arguments, after the superclass has
    // handled them.
    for (LifecycleCallback c : (Collection<LifecycleCallback>) this.lifecycleManager.callbackMap.values()) {
      c.onActivityResult(i, i2, intent);
    }
  }

  @Override
  public final void x(Bundle bundle) {
    // The superclass runs first; the holder then records stage 1 and hands each callback its
    // tagged sub-bundle.
    super.x(bundle);
    this.lifecycleManager.onCreate(bundle);
  }

  @Override
  public final void z() {
    this.d0 = true;
    LifecycleCallbackHolder lifecycleCallbackHolder = this.lifecycleManager;
    // Stage 5 still satisfies the replay's stage >= 4 check, so callbacks added afterwards replay
    // through onStop.
    lifecycleCallbackHolder.state = 5;
    for (LifecycleCallback lifecycleCallback : (Collection<LifecycleCallback>) lifecycleCallbackHolder.callbackMap.values()) {
      lifecycleCallback.getClass();
    }
  }
}
