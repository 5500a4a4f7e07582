/*
 * No-argument lambda that answers whether the held profile has a non-empty email in its user data.
 * Missing user data, a null email or an empty string all give false.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

public final class HasEmailLambda extends Lambda implements Function0 {
    public final TelepedaggiProfileModel profile;

    public HasEmailLambda(final TelepedaggiProfileModel telepedaggiProfileModel) {
        super(0);
        profile = telepedaggiProfileModel;
    }

    @Override
    public Object invoke() {
        // profile is dereferenced directly, so it must be non-null.
        final TelepedaggiPVUserDataModel user = profile.getUserData();
        String email;
        return user != null && (email = user.getEmail()) != null && email.length() > 0;
    }
}
