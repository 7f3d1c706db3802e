// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// ConsentDebugSettings and its Builder (a_3; a() = build).
package s7;

import android.content.Context;

public final class a_2 {
    public static final class a_3 {
        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
