package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a time item layout; the variant number is stored as given and never read by
 * this class.
 */
public final class ItemTimeBinding implements ViewBinding {
  // Layout variant this binding was created for; all variants share the same views.
  public final int variant;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  public final TextView titleText;

  public ItemTimeBinding(ConstraintLayout container, TextView subtitleText,
      TextView titleText, int variant) {
    this.variant = variant;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public ConstraintLayout getContainer() { return container; }

  /**
   * Implements the interface method with the container's own type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return container;
  }
}
