package app.auth;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.nav.event.NavigationEvent;
import app.registration.RegistrationStep1Fragment;

/**
 * Click handler for the e-mail-already-present modal; kind 0 only closes it, any other value also
 * confirms.
 */
public final class DialogConfirmClickListener implements View.OnClickListener {
   // Selects which of the merged listeners runs.
   public final int kind;
   public final EmailAlreadyPresentModalFragment fragment;

   public DialogConfirmClickListener(EmailAlreadyPresentModalFragment fragment, int kind) {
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
         default: {
            EmailAlreadyPresentModalFragment modal = this.fragment;
            modal.dismiss();
            // Sets the flag keyed by the registration step-1 tag before navigating, so it is
            // present when the confirmation is handled.
            modal.setFlag(RegistrationStep1Fragment.TAG, true);
            modal.navigate(NavigationEvent.ModalConfirmed.INSTANCE);
            return;
         }
      }
   }
}
