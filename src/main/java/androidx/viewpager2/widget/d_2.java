package androidx.viewpager2.widget;

/** The app's own holder, kept under its shipped name: C is the UpgradePro_Inapp whose owned subscription UpgradeInappPurchaseAction unlocks. */
public final class d_2 {
    public final Object C;

    public d_2(Object owner) {
        C = owner;
    }
}
