/*
 * Describes a head item for the list: its priority becomes the view type and HeadViewHolderFactory
 * builds its view holder.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.core.home.model.LiveItemHead;

public final class HeadItemDescriptor extends ItemDescriptor {
    public HeadItemDescriptor(LiveItemHead item) {
        // getPriority runs before the null check below, so a null item fails at that call.
        super(item.getPriority(), item, HeadViewHolderFactory.INSTANCE);
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
