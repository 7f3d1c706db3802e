// Stand-in for Google Play services Tasks (TaskCompletionSource); not the real SDK.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    /** The task (getTask()). */
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
