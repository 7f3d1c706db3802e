// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which no registry here serves.
// Runnable that reloads the privacy-options form of a form manager (kind 5).
package com.google.android.gms.internal.ads;

public final class td0 implements Runnable {
    private final int kind;
    private final x5.s_2 formManager;

    public td0(int kind, x5.s_2 formManager) {
        this.kind = kind;
        this.formManager = formManager;
    }

    @Override
    public void run() {
        formManager.d.set(new s7.b_2());
    }
}
