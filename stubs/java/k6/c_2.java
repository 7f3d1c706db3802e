// Stand-in for Google Play services Tasks (OnCompleteListener); not the real SDK.
package k6;

public interface c_2 {
    /** onComplete. */
    void a(a0_2 task);
}
