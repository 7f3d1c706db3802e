// Stand-in for Google Play services base (ResolvableApiException); not the real SDK.
package c5;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

public class h_2 extends b_2 {
    private final PendingIntent resolution;

    public h_2(Status status, PendingIntent resolution) {
        super(status);
        this.resolution = resolution;
    }

    /** startResolutionForResult(activity, 4). */
    public void a(Activity activity) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(resolution.getIntentSender(), 4, null, 0, 0, 0);
    }
}
