package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a scrolling list screen. Only the scroll root, the title and the list are
 * stored; the statistics screen passes its empty-state text as the title, also held as
 * telepedaggipvStatisticDataEmpty.
 */
public final class ScrollListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView telepedaggipvStatisticDataEmpty;

    public ScrollListBinding(NestedScrollView rootView, TextView titleView, TextView subtitleView, RecyclerView listView, TextView emptyText, TextView footerText) {
        // The NestedScrollView root is what getRoot returns.
        this.scrollView = rootView;
        this.titleText = titleView;
        this.telepedaggipvStatisticDataEmpty = titleView;
        this.recyclerView = listView;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
