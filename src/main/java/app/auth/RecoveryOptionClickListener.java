/*
 * Handles clicks on the third credential-recovery screen by kind. Kind 0 opens assistance with the
 * menu origin; every other kind sends the recovery on the channel picked in the radio group.
 * E-mail goes through the view model's sendRecoveryEmail with the fragment's e-mail value. SMS
 * calls resetPassword with the person and tax fields held in the view model, shows loading on
 * subscribe and hands errors and success to RecoveryResultConsumer instances.
 */
package app.auth;

import android.view.View;

import it.nornevel.move.R;

import app.origin.Origin;
import app.recovery.CredentialRecoveryEmailViewModel;
import app.recovery.RecoveryResultConsumer;
import app.binding.CredentialRecoveryStep3Binding;
import app.dialog.NavigableFragment;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.resource.ResourceCallback;
import app.user.UserRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class RecoveryOptionClickListener implements View.OnClickListener {
   // Selects which of the merged listeners runs.
   public final int kind;
   public final CredentialRecoveryStep3Fragment fragment;

   public RecoveryOptionClickListener(CredentialRecoveryStep3Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            NavigableFragment navigable = this.fragment;
            navigable.postNavEvent(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
            return;
         }
         default: {
            CredentialRecoveryStep3Fragment step3 = this.fragment;
            int checkedRadioButtonId = ((CredentialRecoveryStep3Binding) step3.getBinding()).radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId != R.id.email_radio_button) {
               // With neither button checked the id is -1, so the click sends nothing.
               if (checkedRadioButtonId == R.id.sms_radio_button) {
                  CredentialRecoveryEmailViewModel viewModel = step3.getViewModel();
                  String phoneNumber = (String) step3.phoneNumber.getValue();
                  CompositeDisposable disposables = viewModel.disposables;
                  // The request runs on Schedulers.io(), and its results are delivered on the main
                  // thread, so the consumers may update the fragment's views.
                  Single request = UserRepository.resetPassword(viewModel.personaFisica, viewModel.codiceFiscale, viewModel.partitaIva, "sms")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io());
                  ResourceCallback loadingCallback = new ResourceCallback(step3, 15);
                  Single withLoading = request.doOnSubscribe(loadingCallback);
                  RecoveryResultConsumer successCallback = new RecoveryResultConsumer(step3, viewModel, 4);
                  // The subscription joins the view model's CompositeDisposable. The empty
                  // consumers in subscribe keep RxJava from raising an unhandled-error exception,
                  // since both outcomes are handled in the doOn callbacks.
                  disposables.add(withLoading.doOnError(successCallback).doOnSuccess(new RecoveryResultConsumer(step3, viewModel, 5)).subscribe(result -> { }, error -> { }));
               }
            } else {
               step3.getViewModel().sendRecoveryEmail((String) step3.email.getValue(), step3);
            }

            return;
         }
      }
   }
}
