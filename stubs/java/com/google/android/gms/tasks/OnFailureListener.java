// Stand-in for Google Play services Tasks (OnFailureListener); not the real SDK.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
