// Stand-in for Google Play services Tasks (OnFailureListener); not the real SDK.
package k6;

public interface f_2 {
    /** onFailure. */
    void f(Exception exception);
}
