/*
 * Covers several tab-related layouts with one class. Each constructor tags the binding with a
 * variant and stores root and section as Object: 4 for two LinearLayouts, 3 for two TabLayouts, 0
 * for a LinearLayout with an image, 2 for a CardButton with a TextView. getRoot and getRootLayout
 * cast rootView according to that tag. bind reuses the given view as both root and section, so it
 * always builds variant 4.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;
import it.nornevel.move.widget.TabLayout;

import java.util.Objects;

public final class TabBinding implements ViewBinding {
  // Which layout this binding was created for; selects the root view.
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object section;

  public TabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout section) {
    variant = 4;
    this.rootView = rootView;
    this.section = section;
  }

  /**
   * Throws NullPointerException with the message rootView on null input. A view that is not a
   * LinearLayout throws ClassCastException at the cast below. No child lookup is made, since the
   * root doubles as section.
   */
  public static TabBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    LinearLayout section = (LinearLayout) rootView;

    return new TabBinding((LinearLayout) rootView, section);
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 0 and 4 both end in getRootLayout, which casts rootView to LinearLayout, while 2
    // and 3 cast to the type their constructors stored.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (CardButton) rootView;
      case 3:
        return (TabLayout) rootView;
      default:
        return getRootLayout();
    }
  }

  /**
   * Casts rootView to LinearLayout whatever the variant. That cast is only known to hold for
   * variants 0 and 4, whose constructors stored a LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public TabBinding(@NonNull TabLayout rootView, @NonNull TabLayout section) {
    variant = 3;
    this.rootView = rootView;
    this.section = section;
  }

  public TabBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView section) {
    variant = 0;
    this.rootView = rootView;
    this.section = section;
  }

  public TabBinding(@NonNull CardButton rootView, @NonNull TextView section) {
    variant = 2;
    this.rootView = rootView;
    this.section = section;
  }
}
