package com.dravimex.cricket;

import android.content.DialogInterface;

/**
 * The exit dialog's "Rate Us" button: opens this game's store page.
 */
class RateUsListener implements DialogInterface.OnClickListener {
     final Start activity;

     RateUsListener(Start activity) {
          this.activity = activity;
     }

     @Override
     public void onClick(DialogInterface dialog, int which) {
          // Opens the same STORE_URL as the menu's rate, more and share buttons.
          activity.renderer.glDrawer.openUrl(GraphicsUtil.STORE_URL);
     }
}
