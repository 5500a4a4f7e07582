/*
 * Describes a LiveItemParkingStrisceBlu entry: ItemDescriptor receives the item, the number 4 and
 * a ParkingStrisceBluItemFactory wrapping cb, and both are null-checked afterwards.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingStrisceBluItem extends ItemDescriptor {

    public ParkingStrisceBluItem(LiveItemParkingStrisceBlu item, ParkingStrisceBluListener cb) {
        super(4, item, new ParkingStrisceBluItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }

}
