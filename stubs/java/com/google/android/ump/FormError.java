// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// FormError.
package com.google.android.ump;

public final class FormError {
    /**
     * The UMP class gives these through getErrorCode() and getMessage(), not through public
     * fields.
     */
    public final int code;
    public final String errorMessage;

    public FormError(int errorCode, String message) {
        code = errorCode;
        errorMessage = message;
    }
}
