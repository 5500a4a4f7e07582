/*
 * Zero-argument check on a profile model that returns a boxed Boolean telling whether its business
 * data carries a non-empty email.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

public final class HasEmailLambda2 extends Lambda implements Function0 {
    public final TelepedaggiProfileModel profile;

    public HasEmailLambda2(TelepedaggiProfileModel telepedaggiProfileModel) {
        super(0);
        this.profile = telepedaggiProfileModel;
    }

    @Override
    public Object invoke() {
        TelepedaggiPVUserBusinessDataModel userBusinessData = this.profile.getUserBusinessData();
        boolean z10 = false;
        // No business data, a null email or an empty email all give false; any email of at least
        // one character, even a single space, gives true.
        if (userBusinessData != null) {
            String email = userBusinessData.getEmail();
            if (email != null && email.length() > 0) {
                z10 = true;
            }
        }
        return z10;
    }
}
