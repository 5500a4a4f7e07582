/*
 * Called with the outcome of the last credential-recovery step. On true it shows the completion
 * screen with the link message and the chosen channel, replacing mobContainer and adding it to the
 * back stack; on false it does nothing.
 */
package app.auth;

import timber.log.Timber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import it.nornevel.move.R;

import app.binding.CredentialRecoveryStep3Binding;

public final class RecoveryCompletedAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
   public final CredentialRecoveryStep3Fragment fragment;

   public RecoveryCompletedAction(CredentialRecoveryStep3Fragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Boolean value) {
      if (value) {
         // 0 when the recovery went by e-mail, 1 otherwise.
         int channel = ((CredentialRecoveryStep3Binding) this.fragment.getBinding()).radioGroup.getCheckedRadioButtonId() == R.id.email_radio_button ? 0 : 1;
         FragmentManager supportFragmentManager = this.fragment.requireActivity().getSupportFragmentManager();
         CredentialRecoveryCompletedFragment.Companion companion = CredentialRecoveryCompletedFragment.Companion;
         String message = this.fragment.getString(R.string.credentials_recovery_completed_message_link);
         CredentialRecoveryCompletedFragment linkFragment = companion.newInstance(message, channel);
         String tag = CredentialRecoveryCompletedFragment.TAG;

         try {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // Flag 1 pops inclusively, so an earlier completion entry and everything above it are
            // removed first. Failures are logged and leave the current screen in place.
            supportFragmentManager.popBackStackImmediate(tag, 1);
            transaction.replace(R.id.mobContainer, linkFragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
         } catch (Exception e) {
            Timber.e(e);
         }
      }

      return Unit.INSTANCE;
   }
}
