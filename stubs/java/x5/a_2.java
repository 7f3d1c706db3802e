// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// The UMP component: a(ctx) = the one instance, b() = ConsentInformation, c() = the form manager.
package x5;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;
    private final s_2 formManager = new s_2();
    private final i1_2 consentInformation = new i1_2(new o1_2(), formManager);

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public i1_2 b() {
        return consentInformation;
    }

    public s_2 c() {
        return formManager;
    }
}
