package com.dravimex.cricket;

import android.content.DialogInterface;

/**
 * The exit dialog's "Now" button: closes the game.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {
     final Start activity;

     /**
      * Keeps the activity so the button's click can finish it.
      */
     ExitDialogListener(Start activity) {
          this.activity = activity;
     }

     @Override
     public void onClick(DialogInterface dialog, int which) {
          // Finishing the activity closes the game from the dialog.
          activity.finish();
     }
}
