// Stand-in for Google Play services Location (the location-settings result callback); not the real SDK.
package y5;

public class k_2 {
    private final k6.k_2 source;

    public k_2(k6.k_2 source) {
        this.source = source;
    }

    /** Completes the settings task with the response. */
    public void a(b6.c_2 response) {
        source.setResult(response);
    }
}
