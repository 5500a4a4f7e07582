package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import o1.a_2;

/**
 * Keeps only the root, the action button and the check result text; the other constructor
 * arguments are accepted and then dropped.
 */
public final class ScrollableFormBinding implements a_2 {
  public final NestedScrollView rootView;

  public final Button actionButton;

  public final TextView checkResultText;

  /**
   * Argument order differs from field order, so callers must pass views in the parameter order
   * shown.
   */
  public ScrollableFormBinding(NestedScrollView rootView,
      TextView checkResultText, LinearLayout contentArea,
      TextView footerText, AppCompatImageView headerIcon,
      Button actionButton, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkResultText = checkResultText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
