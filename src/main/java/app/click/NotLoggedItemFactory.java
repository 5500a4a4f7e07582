/*
 * Describes a LiveItemNotLogged entry as view type 0, with a NotLoggedItemCreator that builds its
 * holder; item and cb are null-checked after the superclass call.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;
import it.nornevel.move.core.home.model.LiveItemNotLogged;

public final class NotLoggedItemFactory extends ItemDescriptor {
    public NotLoggedItemFactory(LiveItemNotLogged item, TorledorCallback cb) {
        super(0, item, new NotLoggedItemCreator(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }
}
