// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Provider of a component.
package com.google.android.gms.internal.consent_sdk;

import java.util.function.Supplier;

public final class ComponentProvider {
    private final Supplier<Object> supplier;

    public ComponentProvider(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        return supplier.get();
    }
}
