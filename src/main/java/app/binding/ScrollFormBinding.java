/*
 * Binds the scroll_form layout under a NestedScrollView. bind looks up six children in order and
 * stops at the first one missing, throwing with its resource name. Only the action button and the
 * title text are kept in fields; the content area, footer text, header icon and message text are
 * required but dropped. inflate builds the tree and hands it straight to bind.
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
import androidx.core.widget.NestedScrollView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button actionButton;

  public final TextView titleText;

  /**
   * Four of the seven view arguments are not stored.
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
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollFormBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so the message after a break names the view that was missing.
    missingId: {
      id = R.id.contentArea;
      LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.headerIcon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root must be a NestedScrollView, or this cast throws.
      return new ScrollFormBinding((NestedScrollView) rootView, contentArea, footerText, headerIcon, titleText, messageText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; attachToParent true adds it with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
