/*
 * Zero-argument function that returns whether the given profile has a non-empty email in its user
 * data.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HasEmailCheck extends Lambda implements Function0 {
    public final TelepedaggiProfileModel profile;

    public HasEmailCheck(TelepedaggiProfileModel telepedaggiProfileModel) {
        super(0);
        profile = telepedaggiProfileModel;
    }

    @Override
    public final Object invoke() {
        String email;
        boolean hasEmail = false;
        TelepedaggiPVUserDataModel userData = profile.getUserData();
        // True only when the user data and the email are both present and the email has at least
        // one character. A single space, for example, counts as an email.
        if (!(userData == null || (email = userData.getEmail()) == null || email.length() <= 0)) {
            hasEmail = true;
        }
        return hasEmail;
    }
}
