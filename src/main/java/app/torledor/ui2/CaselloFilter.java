/*
 * Stateless predicate over toll-booth models, shared through INSTANCE. It throws for null and
 * returns Boolean.FALSE for every other argument.
 */
package app.torledor.ui2;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaselloFilter extends Lambda implements Function1 {

    public static final CaselloFilter INSTANCE = new CaselloFilter();

    public CaselloFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TelepedaggiPVCaselloModel) obj, "it");
        return Boolean.FALSE;
    }
}
