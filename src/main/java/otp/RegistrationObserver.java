/*
 * Reacts to LiveData changes for the business step-1 screen on ReviewFragment. Kind 0 mirrors a
 * Boolean onto the continue button's enabled state. Other kinds react to an event by moving on,
 * but only if the form is valid and step1Data has a ragione sociale. In that case step1Data is
 * merged into the shared RegistrationDataViewModel, then Step1Completed is sent.
 */
package otp;

import androidx.lifecycle.Observer;

import app.auth.viewmodel.RegistrationDataViewModel;
import app.auth.viewmodel.Step1ViewModel;
import app.binding.RegistrationBusinessStep1Binding;
import app.core2.SingleEvent;
import app.nav.event.NavigationEvent;
import it.nornevel.move.core.authentication.model.RegistrationBusinessDataKt;
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep1Data;
import it.nornevel.move.widget.Button;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RegistrationObserver implements Observer {
    /**
     * 0 = continue-button state, anything else = continue event.
     */
    public final int kind;
    public final ReviewFragment owner;

    public RegistrationObserver(ReviewFragment businessRegistrationFragment, int kind) {
        this.kind = kind;
        this.owner = businessRegistrationFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ReviewFragment fragment = this.owner;
                Boolean it = (Boolean) obj;
                ReviewFragment.Companion companion = ReviewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Button button = ((RegistrationBusinessStep1Binding) fragment.getBinding()).continueButton;
                // A null Boolean fails this check and throws, so the observed value must always be
                // set.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                button.setEnabled(it.booleanValue());
                return;
            }
            default: {
                ReviewFragment businessRegistrationFragment = this.owner;
                // Only the arrival of the event matters; its content is never read.
                SingleEvent singleEvent = (SingleEvent) obj;
                ReviewFragment.Companion companion = ReviewFragment.Companion;
                Intrinsics.checkNotNullParameter(businessRegistrationFragment, "this$0");
                Step1ViewModel viewModel = businessRegistrationFragment.getViewModel();
                boolean canContinue;
                // Continuing needs both a valid form (partita IVA and e-mail, isValid TRUE) and a
                // ragione sociale in step1Data; a null or FALSE check blocks it.
                if (Intrinsics.areEqual(viewModel.isValid().getValue(), Boolean.TRUE)) {
                    RegistrationBusinessStep1Data data = viewModel.step1Data.getValue();
                    // Example: with isValid TRUE but a step1Data whose ragione sociale is null,
                    // canContinue is false and nothing happens.
                    canContinue = (data == null ? null : data.getRagioneSociale()) != null;
                } else {
                    canContinue = false;
                }
                if (canContinue) {
                    RegistrationDataViewModel registrationDataViewModel = (RegistrationDataViewModel) businessRegistrationFragment.registrationDataViewModel.getValue();
                    Object value = businessRegistrationFragment.getViewModel().step1Data.getValue();
                    // Cannot fail here, because canContinue already required a non-null step1Data.
                    Intrinsics.checkNotNull(value);
                    RegistrationBusinessStep1Data step1Data = (RegistrationBusinessStep1Data) value;
                    Objects.requireNonNull(registrationDataViewModel);
                    // merge builds the new shared data from the old data and step1Data, and the
                    // result replaces the field. Navigation comes after, so the next step sees the
                    // merged values.
                    registrationDataViewModel.registrationData = RegistrationBusinessDataKt.merge(registrationDataViewModel.registrationData, step1Data);
                    businessRegistrationFragment.navigate(NavigationEvent.Step1Completed.INSTANCE);
                }
                return;
            }
        }
    }
}
