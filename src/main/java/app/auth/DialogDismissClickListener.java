/*
 * Handles clicks on the wrong-credentials modal, with the stored kind choosing what happens. Kind
 * 0 only dismisses the dialog. Any other kind dismisses it and then posts a ModalConfirmed
 * navigation event through the same fragment.
 */
package app.auth;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.nav.event.NavigationEvent;

public final class DialogDismissClickListener implements View.OnClickListener {
   // Selects which of the merged listeners runs.
   public final int kind;
   public final WrongCredentialsModalFragment fragment;

   public DialogDismissClickListener(WrongCredentialsModalFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            DialogFragment dialog = this.fragment;
            dialog.dismiss();
            return;
         }
         // The dialog is dismissed first, so it is already closing when the confirmation event is
         // posted.
         default: {
            WrongCredentialsModalFragment modal = this.fragment;
            modal.dismiss();
            modal.navigate(NavigationEvent.ModalConfirmed.INSTANCE);
            return;
         }
      }
   }
}
