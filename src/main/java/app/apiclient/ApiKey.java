/*
 * Identifies one client configuration by its Api, options and account name.
 * ClientConnectionCallbacks and ConnectionResultTask use it to look up the ApiClientState in the
 * manager's clientStates map.
 */
package app.apiclient;

import api.Api;
import common.ObjectHelper;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions apiOptions;
    public final String accountName;
    public final int keyHash;

    public ApiKey(Api api, Api.ApiOptions apiOptions, String accountName) {
        this.api = api;
        this.apiOptions = apiOptions;
        this.accountName = accountName;
        // Computed once from the same three values that equals compares. Because the fields are
        // final, the cached hash stays consistent with equals as long as the hashes of those
        // objects themselves do not change.
        this.keyHash = Arrays.hashCode(new Object[]{api, apiOptions, accountName});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey<?> apiKey = (ApiKey<?>) obj;
        return ObjectHelper.equal(this.api, apiKey.api)
                && ObjectHelper.equal(this.apiOptions, apiKey.apiOptions)
                && ObjectHelper.equal(this.accountName, apiKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }
}
