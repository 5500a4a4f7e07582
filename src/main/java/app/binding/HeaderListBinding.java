/*
 * Holds the views of a layout made of a ConstraintLayout root, a title TextView and a
 * RecyclerView. The constructor stores the three references once in final fields, and getRoot
 * returns the root so a host can attach the whole layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  public HeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitleText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerTitleText = headerTitleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
