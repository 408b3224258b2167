/*
 * Receives ad-loading callbacks from the Google Mobile Ads AdListener and, when a load fails,
 * formats a label for the error code.
 */
package com.dravimex.cricket;

import com.google.android.gms.ads.AdListener;

public class AdLoadListener extends AdListener {

    /**
     * Maps error codes 0 to 3 to fixed labels; any other code matches no case and gives the empty
     * string.
     */
    private String errorMessage(int errorCode) {
        String message = "";
        switch (errorCode) {
            case 0:
                message = "Internal error";
                break;
            case 1:
                message = "Invalid request";
                break;
            case 2:
                message = "Network Error";
                break;
            case 3:
                message = "No fill";
                break;
        }
        return message;
    }

    @Override
    public void a() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String.format("onAdFailedToLoad (%s)", errorMessage(errorCode));
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
