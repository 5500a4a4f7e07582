/*
 * Describes a LiveItemNoTlpd entry as view type 6, with a NoTlpdItemCreator for its holder; item
 * and cb are null-checked after the superclass call.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import it.nornevel.move.core.home.model.LiveItemNoTlpd;

public final class NoTlpdItemFactory extends ItemDescriptor {
    public NoTlpdItemFactory(LiveItemNoTlpd item, NoTlpdListener cb) {
        super(6, item, new NoTlpdItemCreator(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }
}
