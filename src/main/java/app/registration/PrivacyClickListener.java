/*
 * Click listener serving two buttons of the consents step, chosen by the action given at
 * construction: action 0 stores the privacy consent and starts registration, observing its result;
 * any other value navigates to the consents screen.
 */
package app.registration;

import android.view.View;

import app.dialog.LiveDataObserver;

import app.dialog.NavigableFragment;

import app.nav.event.NavigationEvent;

import it.nornevel.move.core.privacy.model.LivelloPrivacy;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyClickListener implements View.OnClickListener {
    /**
     * 0 selects the register path; every other value, negatives included, takes the default
     * branch.
     */
    public final int action;
    public final ConsentsStepFragment fragment;

    public PrivacyClickListener(ConsentsStepFragment consentsStepFragment, int i) {
        this.action = i;
        this.fragment = consentsStepFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ConsentsStepFragment consentsStepFragment = this.fragment;
                ConsentsStepFragment.Companion companion = ConsentsStepFragment.Companion;
                Intrinsics.checkNotNullParameter(consentsStepFragment, "this$0");
                // The consent code from LivelloPrivacy.CONSENSO_04 is set on the view model before
                // register() is called.
                consentsStepFragment.getViewModel().setPrivacyConsent(LivelloPrivacy.CONSENSO_04.getCode());
                // The returned LiveData is observed with the view lifecycle owner, so observation
                // ends when the fragment's view is destroyed.
                consentsStepFragment.getViewModel().register(consentsStepFragment).observe(consentsStepFragment.getViewLifecycleOwner(), new LiveDataObserver(consentsStepFragment));
                return;
            default:
                NavigableFragment navigableFragment = this.fragment;
                ConsentsStepFragment.Companion companion2 = ConsentsStepFragment.Companion;
                Intrinsics.checkNotNullParameter(navigableFragment, "this$0");
                // Consensi is a singleton event, posted through the same fragment seen as a
                // NavigableFragment.
                navigableFragment.postNavEvent(NavigationEvent.Consensi.INSTANCE);
                return;
        }
    }
}
