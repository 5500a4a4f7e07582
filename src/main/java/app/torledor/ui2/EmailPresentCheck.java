/*
 * Evaluates, each time it is invoked, against the profile captured at construction. Missing user
 * data, a null e-mail or an empty string all give false. An e-mail of one or more characters gives
 * true, even if it is only spaces.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tells whether the profile has a non-empty e-mail.
 */
public final class EmailPresentCheck extends Lambda implements Function0 {
    public final TelepedaggiProfileModel profile;

    @Override
    public Object invoke() {
        TelepedaggiPVUserDataModel userData = profile.getUserData();
        boolean z = false;
        if (userData != null) {
            String email = userData.getEmail();
            if (email != null && (email.length() > 0)) {
                z = true;
            }
        }
        return z ? Boolean.TRUE : Boolean.FALSE;
    }

    public EmailPresentCheck(TelepedaggiProfileModel telepedaggiProfileModel) {
        super(0);
        this.profile = telepedaggiProfileModel;
    }
}
