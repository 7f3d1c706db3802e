// Stand-in for Google Play services base (ApiException); not the real SDK.
package c5;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status B;

    public b_2(Status status) {
        super(status.B + "");
        this.B = status;
    }
}
