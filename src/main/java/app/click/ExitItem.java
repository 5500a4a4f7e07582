/*
 * Describes an exit entry: ItemDescriptor receives the exit, the number 2 and an ExitItemFactory
 * wrapping cb, before item and cb are null-checked.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrutturaExit;
import kotlin.jvm.internal.Intrinsics;

public final class ExitItem extends ItemDescriptor {

    public ExitItem(LiveItemParkingStrutturaExit item, ParkingExitListener cb) {
        super(2, item, new ExitItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }

}
