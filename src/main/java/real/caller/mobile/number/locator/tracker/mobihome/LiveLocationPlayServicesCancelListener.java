/*
 * Answers the user cancelling LiveLocation's Google Play services dialog with a short toast and
 * nothing more.
 */
package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Shows a toast on cancel and does nothing else. LiveLocation serves as the Context.
 */
public final class LiveLocationPlayServicesCancelListener implements DialogInterface.OnCancelListener {

    public final LiveLocation location;

    public LiveLocationPlayServicesCancelListener(LiveLocation liveLocation) {
        this.location = liveLocation;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // No retry and no finish follow, so the activity stays open without Play services.
        Toast.makeText(location, "Missing Google Play services", Toast.LENGTH_SHORT).show();

    }
}
