/*
 * Handles two clicks on the privacy consent form. Action 0 reads the four option checkboxes and
 * turns the combination into a LivelloPrivacy code. It stores that code on the registration view
 * model and starts registration, observing the result with a LiveDataObserver on the fragment's
 * view lifecycle. Any other action opens the ConsentsStepFragment screen by its TAG.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.dialog.LiveDataObserver;
import app.binding.CheckboxFormBinding;
import it.nornevel.move.core.privacy.model.LivelloPrivacy;
import app.auth.viewmodel.BaseViewModel;
import app.auth.viewmodel.RegistrationViewModel;

import java.util.Objects;

public final class PrivacyClickListener2 implements View.OnClickListener {
    public final int action;
    public final PrivacyConsentFragment fragment;

    public PrivacyClickListener2(PrivacyConsentFragment privacyConsentFragment, int i) {
        this.action = i;
        this.fragment = privacyConsentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Holds the chosen privacy code whatever constant it came from; every path that reaches
        // setPrivacyConsent assigns it.
        String CONSENSO_08;
        switch (this.action) {
            case 0:
                PrivacyConsentFragment this$0 = this.fragment;
                PrivacyConsentFragment.Companion companion = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                RegistrationViewModel authViewModel = this$0.getAuthViewModel();
                BaseViewModel consensiViewModel = (BaseViewModel) this$0.consensiViewModel.getValue();
                boolean isChecked = ((CheckboxFormBinding) this$0.getBinding()).option1.isChecked();
                boolean isChecked2 = ((CheckboxFormBinding) this$0.getBinding()).option2.isChecked();
                boolean isChecked3 = ((CheckboxFormBinding) this$0.getBinding()).option3.isChecked();
                boolean isChecked4 = ((CheckboxFormBinding) this$0.getBinding()).option4.isChecked();
                Objects.requireNonNull(consensiViewModel);
                // Seven combinations are recognised for option1 to option4: none gives
                // CONSENSO_00, 1 alone gives CONSENSO_01, 1+2 gives CONSENSO_O2, 1+2+3 gives
                // CONSENSO_03, all four give CONSENSO_04, 1+3 gives CONSENSO_05 and 1+3+4 gives
                // CONSENSO_08.
                if (isChecked || isChecked2 || isChecked3 || isChecked4) {
                    if (isChecked && !isChecked2 && !isChecked3 && !isChecked4) {
                        CONSENSO_08 = LivelloPrivacy.CONSENSO_01.getCode();
                    } else if (isChecked && isChecked2 && !isChecked3 && !isChecked4) {
                        CONSENSO_08 = LivelloPrivacy.CONSENSO_O2.getCode();
                    } else if (isChecked && isChecked2 && isChecked3 && !isChecked4) {
                        CONSENSO_08 = LivelloPrivacy.CONSENSO_03.getCode();
                    } else if (isChecked && isChecked2 && isChecked3 && isChecked4) {
                        CONSENSO_08 = LivelloPrivacy.CONSENSO_04.getCode();
                    } else if (isChecked && !isChecked2 && isChecked3 && !isChecked4) {
                        CONSENSO_08 = LivelloPrivacy.CONSENSO_05.getCode();
                    } else {
                        // Any other combination returns here without saving a code or starting
                        // registration; examples are option2 ticked alone, or options 1, 2 and 4
                        // ticked.
                        if (!(isChecked && !isChecked2 && isChecked3 && isChecked4)) {
                            return;
                        }
                        CONSENSO_08 = (isChecked && !isChecked2 && isChecked3 && isChecked4) ? LivelloPrivacy.CONSENSO_08.getCode() : "Livello privacy non gestito";
                    }
                } else {
                    CONSENSO_08 = LivelloPrivacy.CONSENSO_00.getCode();
                }
                // setPrivacyConsent is called before register, so the new code is stored on the
                // view model before registration starts.
                authViewModel.setPrivacyConsent(CONSENSO_08);
                // Observing with the view lifecycle owner means the LiveDataObserver stops
                // receiving results once the fragment's view is destroyed.
                this$0.getAuthViewModel().register(this$0).observe(this$0.getViewLifecycleOwner(), new LiveDataObserver(this$0));
                return;
            default:
                PrivacyConsentFragment this$02 = this.fragment;
                PrivacyConsentFragment.Companion companion2 = PrivacyConsentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ConsentsStepFragment.Companion companion3 = ConsentsStepFragment.Companion;
                ConsentsStepFragment.Companion companion4 = ConsentsStepFragment.Companion;
                this$02.openScreen(ConsentsStepFragment.TAG);
                return;
        }
    }
}
