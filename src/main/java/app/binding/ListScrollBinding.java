/*
 * Holds a scroll root with a button and a list, built directly by a caller; getRoot() returns the
 * scroll view.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class ListScrollBinding implements ViewBinding {
    public final Button button;
    public final RecyclerView listView;
    public final NestedScrollView scrollView;

    /**
     * The recyclerView argument is stored as listView.
     */
    public ListScrollBinding(NestedScrollView rootView, Button button2, RecyclerView recyclerView) {
        this.scrollView = rootView;
        this.button = button2;
        this.listView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
