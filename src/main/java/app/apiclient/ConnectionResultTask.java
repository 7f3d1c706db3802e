/*
 * Handles a posted connection result on the manager's handler. It looks up the client's state by
 * ApiKey and reports failures to it. On success it marks the callbacks connected and asks the
 * client for its remote service.
 */
package app.apiclient;

import android.util.Log;

import api.Api.Client;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultTask implements Runnable {
		public final ClientConnectionCallbacks callbacks;
		public final ConnectionResult connectionResult;

	public ConnectionResultTask(ClientConnectionCallbacks callbacks, ConnectionResult connectionResult) {
		this.connectionResult = connectionResult;
		this.callbacks = callbacks;
	}

	@Override
	public final void run() {
		ClientConnectionCallbacks clientConnectionCallbacks = callbacks;
		GoogleApiManager googleApiManager = clientConnectionCallbacks.manager;
		Client client = clientConnectionCallbacks.client;
		ApiClientState apiClientState =
				(ApiClientState) googleApiManager.clientStates.get(clientConnectionCallbacks.apiKey);
		// If the manager has no state for the key, the result is dropped.
		if (apiClientState != null) {
			ConnectionResult result = connectionResult;
			// A result whose I() returns false counts as a failure and goes straight to the state,
			// with a null second argument.
			if (!result.I()) {
				apiClientState.handleConnectionFailure(result, null);
				return;
			}
			clientConnectionCallbacks.connected = true;
			// Clients without sign-in connect with their own scopes and no account accessor.
			if (!client.requiresSignIn()) {
				try {
					client.getRemoteService(null, client.getRequiredScopes());
				} catch (SecurityException e) {
					Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
					client.disconnect("Failed to get service from broker.");
					apiClientState.handleConnectionFailure(new ConnectionResult(10, null, null), null);
					return;
				}
			} else if (clientConnectionCallbacks.connected) {
				// Sign-in clients request the service only once an account accessor has been set;
				// with none, nothing is requested here.
				com.google.android.gms.common.internal.b_2 accountAccessor = clientConnectionCallbacks.accountAccessor;
				if (accountAccessor != null) {
					client.getRemoteService(accountAccessor, clientConnectionCallbacks.scopes);
				}
			}
		}
	}
}
