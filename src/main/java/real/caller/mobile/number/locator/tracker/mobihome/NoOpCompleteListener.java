/*
 * Finishes the removeLocationUpdates task silently: success and failure alike are dropped, and the
 * Task is never inspected.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The app's own OnCompleteListener, given to the task of removeLocationUpdates by
 * LiveLocationCallback and LocationUpdateCallback.
 * Nothing follows the removal.
 */
public final class NoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }
}
