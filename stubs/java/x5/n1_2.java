// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// A consent-info update request: it succeeds at once (consent not required) and calls the success
// listener on the main thread.
package x5;

import android.app.Activity;

public final class n1_2 implements Runnable {
    private final s7.d_2 successListener;

    public n1_2(o1_2 updater, Activity activity, h6.n0_2 params, s7.d_2 successListener,
            s7.c_2 failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        l0_2.a.post(successListener::a);
    }
}
