/*
 * Adds a fixed bottom gap, spacing, below every RecyclerView item except the last.
 */
package app.core2;


import kotlin.jvm.internal.Intrinsics;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration{
    public final int spacing;

    public SpacingItemDecoration(int spacing){
        this.spacing=spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,View view,RecyclerView parent,RecyclerView.State state){
        Intrinsics.checkNotNullParameter(outRect,"outRect");
        Intrinsics.checkNotNullParameter(view,"view");
        Intrinsics.checkNotNullParameter(parent,"parent");
        Intrinsics.checkNotNullParameter(state,"state");
        // A view being removed reports NO_POSITION (-1). With no adapter, count is 0, so count-1
        // is also -1 and such a view gets no gap.
        int pos=parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter=parent.getAdapter();
        int count=adapter==null ? 0 : adapter.getItemCount();
        // no bottom spacing after the last item
        if(pos!=count-1)
            outRect.bottom=spacing;
    }
}
