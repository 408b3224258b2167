/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not served here).
 * Only the members this game calls; no ad ever loads.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize a = new AdSize();

    private AdSize() {
    }
}
