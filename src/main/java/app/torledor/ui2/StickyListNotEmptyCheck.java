/*
 * Wraps a sticky model list in a no-argument function that reports whether the list has any
 * element; it is evaluated on each invoke, so later changes to the list are seen.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel;

import java.util.Collection;
import java.util.List;

public final class StickyListNotEmptyCheck extends Lambda<Boolean> implements Function0<Boolean> {

    public final List<TelepedaggiPVStickyModel> it;

    public StickyListNotEmptyCheck(List<TelepedaggiPVStickyModel> list) {
        super(0);
        this.it = list;
    }

    @Override
    public Boolean invoke() {
        Collection<TelepedaggiPVStickyModel> collection = this.it;
        // Throws NullPointerException if the list was null.
        Intrinsics.checkNotNullExpressionValue(collection, "it");
        return !collection.isEmpty();
    }
}
