package com.dravimex.cricket;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the interstitial shown when play is paused.
 */
class StartAdListener extends AdListener {
     /**
      * Set only by the constructor and never reassigned.
      */
     final Start activity;

     StartAdListener(Start activity) {
          this.activity = activity;
     }
}
