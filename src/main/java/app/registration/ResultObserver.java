/*
 * LiveData observer for the second registration step, whose type picks how a Boolean single event
 * is handled. Type 0 copies the typed email and password into the shared registration data and
 * posts CredentialsStored. Every other type posts EmailStepEvent. Both read the content through
 * getContentIfNotHandled and act only when it is non-null, whatever the Boolean's value.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

import app.auth.viewmodel.RegistrationViewModel;
import app.binding.FragmentRegistrationStep2Binding;
import app.core2.SingleEvent;
import app.nav.event.NavigationEvent;


import it.nornevel.move.core.authentication.model.RegistrationData;

import java.util.Locale;
import java.util.Objects;


public final class ResultObserver implements Observer {
    public final int type;
    public final RegistrationStep2Fragment owner;

    public ResultObserver(RegistrationStep2Fragment fragment, int type) {
        this.type = type;
        owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                RegistrationStep2Fragment fragment = owner;
                SingleEvent event = (SingleEvent) obj;
                RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                Objects.requireNonNull(fragment);
                Boolean it = (Boolean) event.getContentIfNotHandled();
                // A false content still proceeds; only null stops the step.
                if (it != null) {
                    RegistrationViewModel sharedViewModel = fragment.getSharedViewModel();
                    String email = StringsKt.trim(String.valueOf(((FragmentRegistrationStep2Binding) fragment.getBinding()).emailInput.getText())).toString().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(email, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    // The password is trimmed but keeps its case.
                    String password = StringsKt.trim(String.valueOf(((FragmentRegistrationStep2Binding) fragment.getBinding()).passwordInput.getText())).toString();
                    Objects.requireNonNull(sharedViewModel);
                    Intrinsics.checkNotNullParameter(password, "password");
                    RegistrationData registrationData = sharedViewModel.registrationData;
                    // With no registration data nothing is stored, yet the navigation event below
                    // is still posted.
                    if (registrationData != null) {
                        registrationData.setEmail(email);
                    }
                    if (registrationData != null) {
                        registrationData.setPassword(password);
                    }
                    fragment.postNavEvent(NavigationEvent.CredentialsStored.INSTANCE);
                }
                return;
            }
            default: {
                RegistrationStep2Fragment fragment = owner;
                SingleEvent event = (SingleEvent) obj;
                RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                Objects.requireNonNull(fragment);
                Boolean it = (Boolean) event.getContentIfNotHandled();
                if (it != null) {
                    fragment.postNavEvent(NavigationEvent.EmailStepEvent.INSTANCE);
                }
                return;
            }
        }
    }
}
