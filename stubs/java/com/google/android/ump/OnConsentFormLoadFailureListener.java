// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// OnConsentFormLoadFailureListener.
package com.google.android.ump;

public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
