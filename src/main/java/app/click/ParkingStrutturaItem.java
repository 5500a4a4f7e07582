/*
 * Describes a parking structure entry: ItemDescriptor receives the item, the number 4 and a
 * ParkingStrutturaItemFactory wrapping cb, and item and cb are null-checked afterwards.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStruttura;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingStrutturaItem extends ItemDescriptor {

    public ParkingStrutturaItem(LiveItemParkingStruttura item, ParkingStrutturaListener cb) {
        super(4, item, new ParkingStrutturaItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }

}
