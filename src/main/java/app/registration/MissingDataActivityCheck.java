/*
 * Zero-argument Kotlin function telling registration step 2 whether it is hosted by
 * MissingMandatoryDataActivity, as a boxed Boolean.
 */
package app.registration;

import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MissingDataActivityCheck extends Lambda implements Function0 {
    public final RegistrationStep2Fragment fragment;

    public MissingDataActivityCheck(RegistrationStep2Fragment registrationStep2Fragment) {
        super(0);
        this.fragment = registrationStep2Fragment;
    }

    @Override
    public Object invoke() {
        // getActivity() is null once the fragment is detached, and instanceof then yields false.
        return Boolean.valueOf(this.fragment.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
