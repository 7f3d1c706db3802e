// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal;

/** The adapter creator handed to the settings manager (there are no adapters here). */
public final class AdapterCreator {
}
