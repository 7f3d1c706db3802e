// Stand-in for Google Play services Tasks (OnSuccessListener); not the real SDK.
package k6;

public interface g {
    /** onSuccess. */
    void c(Object result);
}
