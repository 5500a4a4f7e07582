/*
 * Base record for one list entry: the item itself, the view type it reports, and the function that
 * creates its view holder from a parent ViewGroup.
 */
package app.click;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemDescriptor {
    public final Object item;
    public final int viewType;
    public final Function1<ViewGroup, LiveViewHolder> viewHolderProvider;

    public ItemDescriptor(int viewType, Object item, Function1<? super ViewGroup, ? extends RecyclerView.ViewHolder> viewHolderProvider) {
        // Only the provider is null-checked; item may be null.
        Intrinsics.checkNotNullParameter(viewHolderProvider, "viewHolderProvider");
        this.viewType = viewType;
        this.item = item;
        this.viewHolderProvider = (Function1<ViewGroup, LiveViewHolder>) viewHolderProvider;
    }
}
