package com.google.android.gms.internal.ads;

/** The app's own holder, kept under its shipped name: C is the UpgradePro whose owned one-time products PurchaseUnlockAction unlocks. */
public final class wd {
    public final Object C;

    public wd(Object owner) {
        C = owner;
    }
}
