// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.initialization;

/** Listener of the end of the ads initialization (its callback method is not used here). */
public interface OnInitializationCompleteListener {
}
