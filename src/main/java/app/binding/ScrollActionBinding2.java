/*
 * Binds the scroll_action2 layout. inflate builds it, with the parent only supplying layout
 * params. bind requires seven children under a NestedScrollView root, checked in a fixed order.
 * Only the button and the label and title texts are kept; the content area, header icon, detail
 * row and message text must exist but are dropped after the check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ScrollActionBinding2 implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button button;

  public final TextView labelText;

  public final TextView titleText;

  /**
   * The parameters beyond the three kept views exist only so that bind can require those children;
   * they are not stored.
   */
  public ScrollActionBinding2(NestedScrollView rootView, Button button,
      LinearLayout contentArea, AppCompatImageView headerIcon,
      ConstraintLayout detailRow, TextView messageText,
      TextView labelText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollActionBinding2 bind(View rootView) {
    int id;
    // After a break, id holds the first missing child's id in this order; for example, it is
    // R.id.headerIcon when the button and content area exist but the icon does not.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.contentArea;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }
      id = R.id.detailRow;
      ConstraintLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Throws ClassCastException here if the root is not a NestedScrollView.
      return new ScrollActionBinding2((NestedScrollView) rootView, button, contentArea, headerIcon, detailRow, messageText, labelText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollActionBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollActionBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches the root itself; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.scroll_action2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
