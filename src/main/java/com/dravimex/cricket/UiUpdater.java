/*
 * Lets game code request an interstitial ad: scheduleInterstitial posts a reusable task to a
 * Handler bound to the constructing thread, which calls the activity's showInterstitial.
 */
package com.dravimex.cricket;

import android.os.Handler;

public class UiUpdater {

     final GameRenderer renderer;
     private final Handler handler;
     final Runnable interstitialTask;

     public UiUpdater(GameRenderer renderer) {
          this.renderer = renderer;
          handler = new Handler();
          interstitialTask = new UiUpdaterTask(this);
     }

     final void showInterstitial() {
          GameRenderer.activity.showInterstitial();
     }

     public void scheduleInterstitial() {
          handler.post(interstitialTask);
     }
}
