// Stand-in for Google Play services Tasks (TaskExecutors); not the real SDK.
package com.google.android.gms.tasks;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
