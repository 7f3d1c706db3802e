/*
 * Per-client connection listener bound to a GoogleApiManager and an ApiKey. A failure is not
 * handled on the calling thread: it is wrapped in a ConnectionResultTask and posted to the
 * manager's handler. That task also reads and sets the connected, scopes and accountAccessor
 * fields kept here.
 */
package app.apiclient;

import api.Api.Client;

import com.google.android.gms.common.ConnectionResult;

import common.BaseClient.ConnectionFailedListener;

import java.util.Objects;
import java.util.Set;

public final class ClientConnectionCallbacks implements ConnectionFailedListener {
   public final ApiKey apiKey;
   public final GoogleApiManager manager;
   public final Client client;
   public boolean connected = false;
   public Set scopes = null;
   public com.google.android.gms.common.internal.b_2 accountAccessor = null;

   public ClientConnectionCallbacks(GoogleApiManager googleApiManager, Client client, ApiKey apiKey) {
      // Fails fast with NullPointerException when no manager is given, since both failure paths
      // dereference it.
      this.manager = Objects.requireNonNull(googleApiManager);
      this.client = client;
      this.apiKey = apiKey;
   }

   @Override
   public final void onConnectionFailed(ConnectionResult connectionResult) {
      ConnectionResultTask task = new ConnectionResultTask(this, connectionResult);
      this.manager.handler.post(task);
   }

   public final void notifyConnectionFailed(ConnectionResult connectionResult) {
      // Direct, unposted path; it does nothing if the manager holds no state for this key.
      ApiClientState apiClientState = (ApiClientState)this.manager.clientStates.get(this.apiKey);
      if (apiClientState != null) {
         apiClientState.handleFailedConnectionResult(connectionResult);
      }
   }
}
