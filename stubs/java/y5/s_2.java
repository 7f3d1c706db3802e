// Stand-in for Google Play services Location (the location GmsClient); not the real SDK.
package y5;

public class s_2 extends f5.a_2 {
    private final o0_2 service = new o0_2();

    /** getService. */
    @Override
    public Object x() {
        return service;
    }
}
