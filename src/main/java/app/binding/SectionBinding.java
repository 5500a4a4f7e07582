/*
 * Holds one of three section layouts in a single class, with no lookup of its own. Each
 * constructor takes views already found, stores them and sets variant 3, 2 or 0. getRoot uses that
 * number to cast the Object-typed root: to LinearLayout for variant 0 and to ConstraintLayout
 * otherwise. No constructor stores its labelText argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {
  // Layout variant set by the constructor; decides the type of the root view.
  public final int variant;

  public final Object rootView;

  /**
   * A View in variant 3, a RecyclerView in variant 2 and a LinearLayout in variant 0.
   */
  public final Object contentView;

  /**
   * A Button in variants 3 and 0, and a plain View in variant 2.
   */
  public final Object primaryView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * A Button in variants 3 and 0 and an ImageView in variant 2; detailView is a TextView in all
   * three but typed Object.
   */
  public final Object secondaryView;

  public final Object detailView;

  public SectionBinding(ConstraintLayout rootView, View contentView, Button primaryView,
      TextView titleText, TextView subtitleText, TextView labelText, TextView detailView,
      Button secondaryView) {
    this.variant = 3;
    this.rootView = rootView;
    this.contentView = contentView;
    this.primaryView = primaryView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailView = detailView;
    this.secondaryView = secondaryView;
  }

  public SectionBinding(ConstraintLayout rootView, RecyclerView contentView,
      TextView titleText, TextView subtitleText, TextView labelText, View primaryView,
      ImageView secondaryView, TextView detailView) {
    this.variant = 2;
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.detailView = detailView;
  }

  public SectionBinding(LinearLayout rootView, LinearLayout contentView, Button primaryView,
      TextView titleText, TextView subtitleText, Button secondaryView, TextView labelText,
      TextView detailView) {
    this.variant = 0;
    this.rootView = rootView;
    this.contentView = contentView;
    this.primaryView = primaryView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryView = secondaryView;
    this.detailView = detailView;
  }

  @Override
  public View getRoot() {
    // Variants 2 and 3 take the default branch, which matches the ConstraintLayout roots their
    // constructors accept.
    switch (variant) {
      case 0:
      case 1:
        return (LinearLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
