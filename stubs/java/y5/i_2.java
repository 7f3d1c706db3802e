// Stand-in for Google Play services Location (SettingsClient); not the real SDK.
package y5;

import android.app.Activity;

public class i_2 extends c5.d_2 {
    public i_2(Activity activity, Activity lifecycleActivity, c5.a_2 api, c5.a_2.c_2 options, c5.d_2.a_2 settings) {
        super(activity, lifecycleActivity, api, options, settings);
    }
}
