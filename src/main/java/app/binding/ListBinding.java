package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

/**
 * Binds a scrolling root around a single RecyclerView. getRoot returns the scroll view.
 */
public final class ListBinding implements ViewBinding {

	@NonNull
	public final NestedScrollView root;

	@NonNull
	public final RecyclerView recyclerView;

	public ListBinding(@NonNull NestedScrollView root, @NonNull RecyclerView recyclerView) {
		this.root = root;
		this.recyclerView = recyclerView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
