/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not served here).
 * Only the members this game calls; no ad ever loads.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code an ad that cannot be reached is reported with. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    AdRequest() {
    }

    public static final class Builder {
        public Builder a(String value) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
