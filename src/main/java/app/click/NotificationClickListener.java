/*
 * Click handler for a notification row. It keeps the view holder and the notification it shows,
 * and kind decides how a click reaches the holder's callback: either the whole notification as a
 * notification click, or the notification's two ids as an action.
 */
package app.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import it.nornevel.move.core.home.model.LiveItemNotification;

public final class NotificationClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance runs.
    public final int kind;
    public final LiveNotificationViewHolder presenter;
    public final LiveItemNotification itemNotification;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 hands the whole notification to onNotificationClick.
            case 0: {
                LiveNotificationViewHolder holder = this.presenter;
                LiveItemNotification itemNotification = this.itemNotification;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(itemNotification, "$itemNotification");
                holder.callback.onNotificationClick(itemNotification);
                return;
            }
            // Any kind other than 0 lands here and sends only getIdNotifica and getIdRecord to
            // onAction, in that order.
            default: {
                LiveNotificationViewHolder holder = this.presenter;
                LiveItemNotification notification = this.itemNotification;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(notification, "$this_with");
                holder.callback.onAction(notification.getIdNotifica(), notification.getIdRecord());
                return;
            }
        }
    }

    /**
     * Nothing is null-checked here; a null holder or notification only throws when a click
     * arrives.
     */
    public NotificationClickListener(LiveNotificationViewHolder presenter, LiveItemNotification itemNotification, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.itemNotification = itemNotification;
    }
}
