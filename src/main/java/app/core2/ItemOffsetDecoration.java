package app.core2;

import a6.l0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hj.p_2;

/**
 * Lets a caller choose each item's spacing from its view holder and the adapter's item count, so
 * edges such as the last row can get different offsets.
 */
public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public final p_2<RecyclerView.ViewHolder, Integer, Rect> offsetProvider;

    public ItemOffsetDecoration(p_2<? super RecyclerView.ViewHolder, ? super Integer, Rect> offsetProvider) {
        super();
        this.offsetProvider = (p_2<RecyclerView.ViewHolder, Integer, Rect>) offsetProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        l0_2.e(outRect, "outRect");
        l0_2.e(view, "view");
        l0_2.e(parent, "parent");
        l0_2.e(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter there is no item count, so the offsets stay as the superclass set them.
        if (adapter == null) return;
        p_2<RecyclerView.ViewHolder, Integer, Rect> offsetProvider = this.offsetProvider;
        RecyclerView.ViewHolder childViewHolder = parent.getChildViewHolder(view);
        l0_2.d(childViewHolder, "parent.getChildViewHolder(view)");
        int itemCount = adapter.getItemCount();
        // The provider's rectangle replaces every side of outRect.
        outRect.set(offsetProvider.i(childViewHolder, itemCount));
    }
}
