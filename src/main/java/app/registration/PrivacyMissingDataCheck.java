/*
 * Zero-argument Kotlin function telling the consents step whether it is hosted by
 * MissingMandatoryDataActivity, as a Boolean.
 */
package app.registration;

import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PrivacyMissingDataCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final ConsentsStepFragment fragment;

    public PrivacyMissingDataCheck(ConsentsStepFragment consentsStepFragment) {
        super(0);
        this.fragment = consentsStepFragment;
    }

    @Override
    public Boolean invoke() {
        // getActivity() is null once the fragment is detached, and instanceof then yields false.
        return Boolean.valueOf(this.fragment.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
