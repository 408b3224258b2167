/*
 * Each message's what field holds a View visibility constant, which is applied to the ad view on
 * the handler's thread.
 */
package com.dravimex.cricket;

import android.os.Handler;
import android.os.Message;

class VisibilityHandler extends Handler {
     final GameRenderer owner;

     VisibilityHandler(GameRenderer owner) {
          this.owner = owner;
     }

     @Override
     public void handleMessage(Message msg) {
          owner.activity.adView.setVisibility(msg.what);
     }
}
