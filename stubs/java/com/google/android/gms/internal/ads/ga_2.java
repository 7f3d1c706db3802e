// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Provider: a_6() = get.
package com.google.android.gms.internal.ads;

import java.util.function.Supplier;

public final class ga_2 {
    private final Supplier<Object> supplier;

    public ga_2(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public Object a_6() {
        return supplier.get();
    }
}
