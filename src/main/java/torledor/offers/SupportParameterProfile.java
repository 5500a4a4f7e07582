/*
 * Mutable pair of a support-parameter model and a profile model, stored as given with no null
 * checks, so either field may be null.
 */
package torledor.offers;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

public final class SupportParameterProfile {
    public TelepedaggiPVSupportParameterModel support;
    public TelepedaggiProfileModel profile;

    public SupportParameterProfile(TelepedaggiPVSupportParameterModel assistance, TelepedaggiProfileModel profile) {
        this.support = assistance;
        this.profile = profile;
    }
}
