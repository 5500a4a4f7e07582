/*
 * Zero-argument function that returns, as a Boolean, whether the captured
 * RegistrationStep3Fragment is hosted by MissingMandatoryDataActivity. It is false when the
 * fragment is detached, because getActivity() then returns null and instanceof fails.
 */
package app.registration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

public final class MissingDataActivityCheck2 extends Lambda implements Function0 {
    public final RegistrationStep3Fragment this_with;

    public MissingDataActivityCheck2(RegistrationStep3Fragment registrationStep3Fragment) {
        super(0);
        this.this_with = registrationStep3Fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return Boolean.valueOf(this.this_with.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
