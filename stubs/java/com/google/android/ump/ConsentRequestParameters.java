// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentRequestParameters.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final int kind;

    /**
     * The UMP class has no public constructor and is built through its Builder; this stub takes an
     * int and only stores it.
     */
    public ConsentRequestParameters(int tag) {
        kind = tag;
    }
}
