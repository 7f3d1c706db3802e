// Stand-in for Google Play services Location (the priority check of LocationRequest); not the real SDK.
package com.google.android.gms.location.internal;

public final class PriorityUtil {
    /** Throws unless priority is 100, 102, 104 or 105. */
    public static void checkPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
