/*
 * Handles the two buttons on business registration step 2. Kind 0 opens the assistance screen. Any
 * other kind copies the screen's step2Data into the shared registration data and then reports
 * Step2Completed.
 */
package otp;

import android.view.View;

import app.auth.viewmodel.RegistrationDataViewModel;
import app.origin.Origin;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavigationEvent;
import app.dialog.NavigableFragment;
import it.nornevel.move.core.authentication.model.RegistrationBusinessDataKt;
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep2Data;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class Step2ClickListener implements View.OnClickListener {
    /**
     * 0 = assistance; every other value takes the continue path.
     */
    public final int kind;
    public final RegistrationBusinessStep2Fragment owner;

    public Step2ClickListener(RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment, int kind) {
        this.kind = kind;
        this.owner = registrationBusinessStep2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NavigableFragment fragment = this.owner;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.navigate(new NavigationEvent.ServizioAssistenzaFragment(new AssistanceNavEventData(Origin.FROM_MENU, null)));
                return;
            }
            default: {
                RegistrationBusinessStep2Fragment fragment = this.owner;
                RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RegistrationDataViewModel registrationDataViewModel = fragment.getRegistrationDataViewModel();
                Object obj = fragment.getViewModel().step2Data.getValue();
                // Precondition: step2Data must hold a value when continue is clicked, otherwise
                // this check throws.
                Intrinsics.checkNotNull(obj);
                RegistrationBusinessStep2Data registrationBusinessStep2Data = (RegistrationBusinessStep2Data) obj;
                Objects.requireNonNull(registrationDataViewModel);
                // The merged result replaces the shared registrationData before navigating, so
                // step 3 reads the step-2 fields.
                registrationDataViewModel.registrationData = RegistrationBusinessDataKt.merge(registrationDataViewModel.registrationData, registrationBusinessStep2Data);
                fragment.navigate(NavigationEvent.Step2Completed.INSTANCE);
                return;
            }
        }
    }
}
