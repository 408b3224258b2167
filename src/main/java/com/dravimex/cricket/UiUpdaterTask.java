package com.dravimex.cricket;

/**
 * Runnable that triggers UiUpdater.showInterstitial when the Handler runs it.
 */
class UiUpdaterTask implements Runnable {
     final UiUpdater owner;

     UiUpdaterTask(UiUpdater owner) {
          this.owner = owner;
     }

     @Override
     public void run() {
          owner.showInterstitial();
     }
}
