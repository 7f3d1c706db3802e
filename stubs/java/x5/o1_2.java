// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Consent-info updater: c = its executor, which runs requests on the main thread.
package x5;

import java.util.concurrent.Executor;

public final class o1_2 {
    public final Executor c = l0_2.a::post;
}
