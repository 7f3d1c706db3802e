/*
 * Callbacks for a connection being established, or suspended with an int code.
 */
package app.apiclient;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
