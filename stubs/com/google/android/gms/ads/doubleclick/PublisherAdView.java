/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not served here).
 * Only the members this game calls; no ad ever loads.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/** The banner: an empty view, since no ad ever loads into it. */
public class PublisherAdView extends View {
    private AdListener listener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Releases the banner: its listener hears of no later load. */
    public void destroy() {
        listener = null;
    }

    public void loadAd(PublisherAdRequest request) {
        // Fails at once here; the SDK reports loads later.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
