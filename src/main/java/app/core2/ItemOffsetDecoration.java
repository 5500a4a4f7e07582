/*
 * Sets each RecyclerView item's offsets from a supplied function that receives the item's view
 * holder and the adapter's item count.
 */
package app.core2;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public final Function2<RecyclerView.ViewHolder, Integer, Rect> offsetProvider;

    public ItemOffsetDecoration(Function2<? super RecyclerView.ViewHolder, ? super Integer, Rect> offsetProvider) {
        super();
        this.offsetProvider = (Function2<RecyclerView.ViewHolder, Integer, Rect>) offsetProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call zeroes outRect, so the early return below leaves the item with no offsets.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter there is no item count to pass, so the function is not called.
        if (adapter == null) return;
        Function2<RecyclerView.ViewHolder, Integer, Rect> offsetProvider = this.offsetProvider;
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        Intrinsics.checkNotNullExpressionValue(childViewHolder, "parent.getChildViewHolder(view)");
        int itemCount = adapter.getItemCount();
        // Copies the returned rectangle's values; passing the count lets the function single out
        // positions such as the last item, whose position equals the count minus one.
        outRect.set(offsetProvider.invoke(childViewHolder, itemCount));
    }
}
