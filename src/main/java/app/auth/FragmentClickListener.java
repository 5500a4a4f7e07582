/*
 * Routes clicks on the second credential-recovery screen by kind: kind 0 posts a login navigation
 * event, kind 1 opens assistance with the menu origin, and every other kind continues the
 * recovery. That last branch reads the fragment's phone number LiveData. With no number it asks
 * the recovery view model to send an e-mail; otherwise it builds CredentialRecoveryStep3Fragment
 * with the e-mail and phone in its arguments and swaps it into mobContainer.
 */
package app.auth;

import timber.log.Timber;

import kotlin.Pair;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.nornevel.move.R;

import java.util.Objects;

import app.origin.Origin;
import app.recovery.CredentialRecoveryEmailViewModel;
import app.dialog.NavigableFragment;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.MarkerNavEventData;
import app.nav.event.NavigationEvent;
import androidx.core.os.BundleKt;

public final class FragmentClickListener implements View.OnClickListener {
   // Selects which of the merged listeners runs.
   public final int kind;
   public final CredentialRecoveryStep2Fragment fragment;

   public FragmentClickListener(CredentialRecoveryStep2Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            NavigableFragment navigable = this.fragment;
            navigable.postNavEvent(new NavigationEvent.AuthActivityLogin<>(new MarkerNavEventData(), null, 2));
            return;
         }
         case 1: {
            NavigableFragment navigable = this.fragment;
            navigable.postNavEvent(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
            return;
         }
         default: {
            CredentialRecoveryStep2Fragment step2 = this.fragment;
            String phoneNumber = (String) step2.phoneNumber.getValue();
            // Null and an empty string both count as missing, so only a non-empty number leads to
            // step 3.
            boolean phoneMissing;
            if (phoneNumber != null && phoneNumber.length() != 0) {
               phoneMissing = false;
            } else {
               phoneMissing = true;
            }

            if (phoneMissing) {
               ((CredentialRecoveryEmailViewModel) step2.viewModel.getValue()).sendRecoveryEmail(step2.getEmail(), step2);
            } else {
               FragmentManager supportFragmentManager = step2.requireActivity().getSupportFragmentManager();
               String email = step2.getEmail();
               String phone = (String) step2.phoneNumber.getValue();
               // The value is read a second time for the arguments, and it must not be null here,
               // or requireNonNull throws before any transaction starts.
               Objects.requireNonNull(phone);
               Fragment step3 = new CredentialRecoveryStep3Fragment();
               step3.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_KEY_EMAIL", email),
                     new Pair<>("BUNDLE_KEY_PHONE_NUMBER", phone)));
               String tag = CredentialRecoveryStep3Fragment.TAG;
               try {
                  FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  // Flag 1 pops inclusively, so an earlier step 3 entry and everything above it
                  // are removed before the new fragment is added under the same tag.
                  supportFragmentManager.popBackStackImmediate(tag, 1);
                  transaction.replace(R.id.mobContainer, step3, tag);
                  transaction.addToBackStack(tag);
                  transaction.commit();
               } catch (Exception e) {
                  Timber.e(e);
               }
            }

            return;
         }
      }
   }
}
