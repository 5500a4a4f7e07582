package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a scrolling layout with a title and a list.
 */
public final class RecyclerFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView list;
    public final TextView title;

    /**
     * The list comes before the title, which is the opposite of RecyclerTextBinding.
     */
    public RecyclerFormBinding(NestedScrollView root, RecyclerView list, TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
