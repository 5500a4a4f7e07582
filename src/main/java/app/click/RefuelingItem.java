/*
 * Describes a refueling entry: ItemDescriptor receives the item, the number 1 and a
 * RefuelingItemFactory wrapping cb, and both are null-checked afterwards.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemRefueling;
import kotlin.jvm.internal.Intrinsics;

public final class RefuelingItem extends ItemDescriptor {
    public RefuelingItem(LiveItemRefueling item, RefuelingListener cb) {
        super(1, item, new RefuelingItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }
}
