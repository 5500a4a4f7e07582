/*
 * Handles clicks on three LoginFragment controls, chosen by variant. Variant 0 triggers the
 * secondary login action. Variant 1 is the registration link. Inside MissingMandatoryDataActivity
 * it goes back, inside AuthenticationActivity it opens registration, and elsewhere it only logs.
 * Any other variant reads the name and email fields and posts a one-shot event to the view model's
 * missingDataLiveData telling whether either field is empty.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.binding.RegistrationBinding;
import app.core2.SingleEvent;
import timber.log.Timber;
import app.nav.event.NavigationEvent;
import app.recovery.CredentialRecoveryDataViewModel;

import it.nornevel.move.core.authentication.AuthenticationActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import java.util.Objects;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int variant;
    public final LoginFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.variant) {
            case 0: {
                LoginFragment fragment = this.owner;
                int flag = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigate(NavigationEvent.LoginSecondaryAction.INSTANCE);
                return;
            }
            case 1: {
                LoginFragment fragment = this.owner;
                int flag = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null once the fragment is detached, and then the click does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    if (activity instanceof MissingMandatoryDataActivity) {
                        activity.onBackPressed();
                        return;
                    } else if (activity instanceof AuthenticationActivity) {
                        fragment.navigate(NavigationEvent.Registration.INSTANCE);
                        return;
                    } else {
                        Timber.d("registrationLabel not handled for " + activity, new Object[0]);
                        return;
                    }
                }
                return;
            }
            default: {
                LoginFragment fragment = this.owner;
                int flag = LoginFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String inputName = String.valueOf(((RegistrationBinding) fragment.getBinding()).nameEditText.getText());
                // A non-empty name is written back into the field as read; an empty one is left
                // untouched.
                if (inputName.length() > 0) {
                    ((RegistrationBinding) fragment.getBinding()).nameEditText.setText(inputName);
                }
                String nameInput = String.valueOf(((RegistrationBinding) fragment.getBinding()).nameEditText.getText());
                String emailInput = String.valueOf(((RegistrationBinding) fragment.getBinding()).emailEditText.getText());
                ((RegistrationBinding) fragment.getBinding()).checkBox.isChecked();
                CredentialRecoveryDataViewModel viewModel = fragment.getViewModel();
                // Throws NullPointerException if the fragment has no view model, before any event
                // is posted.
                Objects.requireNonNull(viewModel);
                // Signals whether any of the two fields is still empty
                if (!(nameInput.length() == 0) && !(emailInput.length() == 0)) {
                    // postValue hands the event to the main thread. FALSE means both fields have
                    // text, as with name "Ann" and email "x".
                    viewModel.missingDataLiveData.postValue(new SingleEvent<>(Boolean.FALSE));
                    return;
                } else {
                    // TRUE when at least one string has length zero, e.g. name "Ann" with an empty
                    // email. A field holding only spaces still counts as filled.
                    viewModel.missingDataLiveData.postValue(new SingleEvent<>(Boolean.TRUE));
                    return;
                }
            }
        }
    }

    public RegistrationClickListener(LoginFragment fragment, int i) {
        this.variant = i;
        this.owner = fragment;
    }
}
