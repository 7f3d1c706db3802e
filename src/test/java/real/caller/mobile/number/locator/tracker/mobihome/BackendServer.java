/*
 * Both entry points go through call, which loads the class by name in the system class loader and
 * invokes the public static no-argument method of that name with a null receiver. Any reflective
 * failure, such as a missing class or method, is rethrown unchecked as IllegalStateException, so
 * the test fails at once.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

/**
 * Starts and stops the replacement backend (stubs/server) once per JVM: Robolectric loads test
 * classes once per sandbox, so the server lives in the system class loader's copy of its class.
 */
public final class BackendServer {
    private BackendServer() {
    }

    /** Starts the server unless it runs already (its data is then as the earlier tests left it). */
    public static void ensureStarted() {
        call("startOnce");
    }

    /** Stops it, for a "server down" case; the next ensureStarted() starts it afresh from its data files. */
    public static void stop() {
        call("stop");
    }

    private static void call(String method) {
        try {
            ClassLoader.getSystemClassLoader().loadClass("stubserver.ReplacementBackend").getMethod(method).invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
