// Stand-in for Google Play services Tasks (OnSuccessListener); not the real SDK.
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
