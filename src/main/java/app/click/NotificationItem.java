/*
 * Describes a notification entry: ItemDescriptor receives the notification, the number 7 and a
 * NotificationItemFactory wrapping cb, and item and cb are null-checked afterwards.
 */
package app.click;

import it.nornevel.move.core.home.model.LiveItemNotification;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationItem extends ItemDescriptor {

    public NotificationItem(LiveItemNotification item, NotificationCallback cb) {
        super(7, item, new NotificationItemFactory(cb));
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(cb, "cb");
    }

}
