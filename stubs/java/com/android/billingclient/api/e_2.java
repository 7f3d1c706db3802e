// Stand-in for the Play Billing library (com.android.billingclient:billing), which no registry here serves.
// BillingClient: f = startConnection, b = endConnection, d = queryProductDetailsAsync,
// c = launchBillingFlow, a = acknowledgePurchase. Every answer is posted to the main looper.
// It answers UNPAID: no product details and a user-cancelled (1) purchase flow, unless a test
// itself called addProduct(..) / setPurchases(..); reset() clears both.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    private static final List<j_2> testProducts = new ArrayList<>();
    private static List<Purchase> testPurchases;

    /** Test hook: queryProductDetailsAsync will answer with these details when their id is asked for. */
    public static synchronized void addProduct(j_2 productDetails) {
        testProducts.add(productDetails);
    }

    /** Test hook: launchBillingFlow will report these purchases (code 0); null = user cancels. */
    public static synchronized void setPurchases(List<Purchase> purchases) {
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
    }

    /** Test hook: no products, no purchases. */
    public static synchronized void reset() {
        testProducts.clear();
        testPurchases = null;
    }

    private final m_2 purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    e_2(m_2 purchasesUpdatedListener) {
        purchasesListener = purchasesUpdatedListener;
    }

    public void f(final f_2 listener) {
        main.post(() -> listener.c(new h_2(0)));
    }

    public void b() {
    }

    public void d(n_2 params, final k_2 listener) {
        final List<j_2> found = new ArrayList<>();
        synchronized (e_2.class) {
            for (j_2 details : testProducts) {
                for (n_2.b_2 product : params.a) {
                    if (details.c.equals(product.a)) {
                        found.add(details);
                        break;
                    }
                }
            }
        }
        main.post(() -> listener.i(new h_2(0), new o_2(found)));
    }

    public h_2 c(Activity activity, g params) {
        final List<Purchase> purchases;
        synchronized (e_2.class) {
            purchases = testPurchases == null ? null : new ArrayList<>(testPurchases);
        }
        main.post(() -> {
            if (purchases == null) {
                purchasesListener.k(new h_2(1), null);
            } else {
                purchasesListener.k(new h_2(0), purchases);
            }
        });
        return new h_2(0);
    }

    public void a(a_2 params, final b_2 listener) {
        main.post(listener::q);
    }
}
