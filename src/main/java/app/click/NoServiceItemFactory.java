/*
 * Describes a LiveItemNoService entry as view type 1, with a NoServiceItemCreator that builds its
 * holder; item and cb are null-checked after the superclass call.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import it.nornevel.move.core.home.model.LiveItemNoService;

public final class NoServiceItemFactory extends ItemDescriptor {
    public NoServiceItemFactory(LiveItemNoService item, ServiceCallback cb) {
        super(1, item, new NoServiceItemCreator(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }
}
