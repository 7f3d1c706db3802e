/*
 * Value key that pairs an ApiKey with a Feature. Two instances are equal exactly when both parts
 * match under ObjectHelper.equal, and the hash is built from the same two parts, so the key works
 * in hash-based collections.
 */
package app.apiclient;

import com.google.android.gms.common.Feature;

import common.ObjectHelper;
import common.ObjectHelper.ToStringBuilder;

import java.util.Arrays;

public final class ApiFeatureKey {
  public final ApiKey apiKey;
  public final Feature feature;

  public ApiFeatureKey(ApiKey apiKey, Feature feature) {
    this.apiKey = apiKey;
    this.feature = feature;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ApiFeatureKey) {
      ApiFeatureKey key = (ApiFeatureKey) obj;
      if (ObjectHelper.equal(this.apiKey, key.apiKey)
          && ObjectHelper.equal(this.feature, key.feature)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same two fields that equals compares, in a fixed order, so equal keys hash alike.
    return Arrays.hashCode(new Object[] {this.apiKey, this.feature});
  }

  @Override
  public final String toString() {
    ToStringBuilder helper = new ToStringBuilder(this);
    helper.add(this.apiKey, "key");
    helper.add(this.feature, "feature");
    return helper.toString();
  }
}
