package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import o1.a_2;

/**
 * Keeps only the root, the button and the label text; the other arguments are accepted and
 * dropped.
 */
public final class ScrollActionBinding2 implements a_2 {
  public final NestedScrollView rootView;

  public final Button button;

  public final TextView labelText;

  public ScrollActionBinding2(NestedScrollView rootView, Button button,
      LinearLayout contentArea, AppCompatImageView headerIcon,
      ConstraintLayout detailRow, TextView messageText,
      TextView labelText) {
    this.rootView = rootView;
    this.button = button;
    this.labelText = labelText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
