/*
 * Zero-argument function reporting whether the fifth registration step fragment currently sits
 * inside MissingMandatoryDataActivity.
 */
package app.registration;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

public final class ContactMissingDataCheck extends Lambda<Boolean> implements Function0<Boolean> {

    public final RegistrationStep5Fragment fragment;

    public ContactMissingDataCheck(RegistrationStep5Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Boolean invoke() {
        // A detached fragment has a null activity, which fails instanceof and yields false.
        return Boolean.valueOf(fragment.getActivity() instanceof MissingMandatoryDataActivity);
    }
}
