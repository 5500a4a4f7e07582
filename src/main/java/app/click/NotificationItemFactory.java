/*
 * Creates a LiveNotificationViewHolder for each parent ViewGroup passed to invoke, and hands every
 * holder the same NotificationCallback given at construction.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationItemFactory extends Lambda<RecyclerView.ViewHolder> implements Function1<ViewGroup, RecyclerView.ViewHolder> {

    public final NotificationCallback callback;

    public NotificationItemFactory(NotificationCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder invoke(ViewGroup viewGroup) {
        // A null parent throws here, before any holder is built.
        Intrinsics.checkNotNullParameter(viewGroup, "it");
        return new LiveNotificationViewHolder(viewGroup, callback);
    }
}
