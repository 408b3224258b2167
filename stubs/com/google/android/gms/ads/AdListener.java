/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not served here).
 * Only the members this game calls; no ad ever loads.
 */
package com.google.android.gms.ads;

/** Receives ad events; the stand-in only ever reports a failed load. */
public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
