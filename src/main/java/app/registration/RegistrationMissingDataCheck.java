/*
 * Zero-argument Kotlin function telling registration step 1 whether it is hosted by
 * MissingMandatoryDataActivity, as a boxed Boolean.
 */
package app.registration;

import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RegistrationMissingDataCheck extends Lambda implements Function0 {
    public final RegistrationStep1Fragment owner;

    public RegistrationMissingDataCheck(RegistrationStep1Fragment registrationStep1Fragment) {
        super(0);
        this.owner = registrationStep1Fragment;
    }

    @Override
    public Object invoke() {
        // getActivity() is null once the fragment is detached, and instanceof then yields false.
        return Boolean.valueOf(this.owner.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
