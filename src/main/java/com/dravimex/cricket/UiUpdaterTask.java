package com.dravimex.cricket;

/**
 * Runnable that triggers UiUpdater.refreshGame when the Handler runs it.
 */
class UiUpdaterTask implements Runnable {
     final UiUpdater owner;

     UiUpdaterTask(UiUpdater owner) {
          this.owner = owner;
     }

     @Override
     public void run() {
          owner.refreshGame();
     }
}
