/*
 * Holds the views of a scrolling list layout: a NestedScrollView root, a RecyclerView and a
 * TextView for the empty state. The constructor stores them once and getRoot returns the scroll
 * view. Nothing here switches visibility between the list and the text; callers decide that.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyStateText;

  public ListBinding2(@NonNull NestedScrollView rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
