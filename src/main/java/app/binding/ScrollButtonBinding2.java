/*
 * Holds a scrolling layout's NestedScrollView root and its action Button. The constructor also
 * receives a LinearLayout, two TextViews and an arrow image that sit inside the button, but keeps
 * only the root and the button in fields. getRoot returns the scroll view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;

public final class ScrollButtonBinding2 implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button actionButton;

  public ScrollButtonBinding2(@NonNull NestedScrollView rootView, @NonNull Button actionButton,
      @NonNull LinearLayout rootView_LinearLayout, @NonNull TextView submitButtonText,
      @NonNull AppCompatImageView arrowRightImage, @NonNull TextView submitButtonTextPlaceholder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
