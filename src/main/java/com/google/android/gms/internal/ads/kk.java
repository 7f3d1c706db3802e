package com.google.android.gms.internal.ads;

/** The app's own holder, kept under its shipped name: B is the UpgradePro whose owned subscription UpgradeProPurchaseAction unlocks. */
public final class kk {
    public final Object B;

    public kk(Object owner) {
        B = owner;
    }
}
