// Stand-in for Google Play services base (RemoteCall); not the real SDK.
package d5;

public interface m_2 {
    /** Runs the call on the client; the result goes to the TaskCompletionSource tcs. */
    void accept(Object client, Object tcs);
}
