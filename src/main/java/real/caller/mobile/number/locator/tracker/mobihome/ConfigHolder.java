package real.caller.mobile.number.locator.tracker.mobihome;

import android.content.Context;

public final class ConfigHolder {
    public static ConfigHolder instance;
    public final x5.i1_2 config;

    public ConfigHolder(Context context) {
        config = x5.a_2.a(context).b();
    }
}
