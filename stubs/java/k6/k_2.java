// Stand-in for Google Play services Tasks (TaskCompletionSource); not the real SDK.
package k6;

public class k_2 {
    /** getTask. */
    public final a0_2 a = new a0_2();

    public void setResult(Object result) {
        a.setResult(result);
    }

    public void setException(Exception exception) {
        a.setException(exception);
    }
}
