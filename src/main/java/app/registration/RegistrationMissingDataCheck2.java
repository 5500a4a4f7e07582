/*
 * Zero-argument function returning true only when the fourth registration step fragment is hosted
 * by MissingMandatoryDataActivity.
 */
package app.registration;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

public final class RegistrationMissingDataCheck2 extends Lambda implements Function0 {
    public final RegistrationStep4Fragment fragment;

    public RegistrationMissingDataCheck2(RegistrationStep4Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke() {
        // Before attachment or after detachment getActivity is null, so the result is false.
        return Boolean.valueOf(fragment.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
