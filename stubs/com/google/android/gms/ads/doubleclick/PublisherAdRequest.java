/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not served here).
 * Only the members this game calls; no ad ever loads.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
