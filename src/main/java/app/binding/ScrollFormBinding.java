package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import o1.a_2;

/**
 * Keeps only the root, the action button and the title text; the other arguments are dropped.
 */
public final class ScrollFormBinding implements a_2 {
  public final NestedScrollView rootView;

  public final Button actionButton;

  public final TextView titleText;

  /**
   * titleText and messageText are both TextViews, so their order must be kept by callers.
   */
  public ScrollFormBinding(NestedScrollView rootView,
      LinearLayout contentArea, TextView footerText,
      AppCompatImageView headerIcon, TextView titleText,
      TextView messageText, Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
