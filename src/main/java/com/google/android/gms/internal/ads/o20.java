package com.google.android.gms.internal.ads;

/** The app's own holder, kept under its shipped name: B is the UpgradePro_SubInapp whose owned subscription UpgradeProUnlocker unlocks. */
public final class o20 {
    public final Object B;

    public o20(Object owner) {
        B = owner;
    }
}
