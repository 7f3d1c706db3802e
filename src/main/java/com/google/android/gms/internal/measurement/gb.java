package com.google.android.gms.internal.measurement;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.m_2;

import java.util.List;

/**
 * MainActivity's purchases-updated listener (kept under the name the code uses; the int is the
 * merged-lambda id). MainActivity starts no purchase flow, so there is nothing to handle.
 */
public final class gb implements m_2 {
    public final int id;

    public gb(int id) {
        this.id = id;
    }

    @Override
    public void k(h_2 billingResult, List<Purchase> purchases) {
    }
}
