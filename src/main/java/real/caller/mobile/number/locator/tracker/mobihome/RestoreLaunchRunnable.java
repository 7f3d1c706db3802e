package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Intent;

public final class RestoreLaunchRunnable implements Runnable {
    public final RestoreClickListener listener;

    public RestoreLaunchRunnable(RestoreClickListener restoreClickListener) {
        this.listener = restoreClickListener;
    }

    public final void run() {
        Intent mainIntent = new Intent(this.listener.activity, MainActivity.class);
        mainIntent.setFlags(268468224);
        this.listener.activity.startActivity(mainIntent);
    }
}
