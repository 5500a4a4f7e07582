package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the title and list; the icon and footer are accepted but not stored.
 */
public final class RecyclerTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView title;
    public final RecyclerView list;

    public RecyclerTextBinding(NestedScrollView root, AppCompatImageView icon, TextView title, RecyclerView list,
            TextView footer) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
