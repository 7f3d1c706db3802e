// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Error runnable of the privacy-options form request; it holds no listener, so it does nothing.
package x5;

public final class q_2 implements Runnable {
    @Override
    public void run() {
    }
}
