package app.auth;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.nav.event.NavigationEvent;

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
            // Leaves the registration (its step 1 included; the tag is RegistrationStep1Fragment.TAG)
            // before the confirmation is handled.
            modal.popBackStackByTag("app.registration.RegistrationStep1Fragment", true);
            modal.navigate(NavigationEvent.ModalConfirmed.INSTANCE);
            return;
         }
      }
   }
}
