/*
 * Shows a long toast on the given LiveLocationUS screen saying the address could not be fetched,
 * and is meant to be posted as a Runnable.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.widget.Toast;

public final class AddressErrorToast implements Runnable {
    public final LiveLocationUS owner;

    public AddressErrorToast(LiveLocationUS owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the toast is printed and swallowed, so the posting
        // thread is not interrupted.
        try {
            Toast.makeText(owner, "Error occured while getting address.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
