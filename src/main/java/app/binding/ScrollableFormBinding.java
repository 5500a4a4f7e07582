/*
 * Binds the scrollable_form layout. inflate builds it, and bind looks up six children of a
 * NestedScrollView root in order, throwing with the resource name of the first one missing. The
 * header icon, content area and title must be present but are not kept in fields.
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

/**
 * Keeps the root, the action button, the check result text and the footer text (the "already
 * registered" modal's login and assistance links); the other constructor arguments are dropped.
 */
public final class ScrollableFormBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final Button actionButton;

  public final TextView checkResultText;

  public final TextView footerText;

  /**
   * The argument order differs from the field order: the check text comes second and the action
   * button sixth, as bind passes them.
   */
  public ScrollableFormBinding(NestedScrollView rootView,
      TextView checkResultText, LinearLayout contentArea,
      TextView footerText, AppCompatImageView headerIcon,
      Button actionButton, TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkResultText = checkResultText;
    this.footerText = footerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollableFormBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves the missing child's id; for example,
    // it is R.id.footerText when only the check text and content area were found.
    missingId: {
      id = R.id.checkResultText;
      TextView checkResultText = ViewBindings.findChildViewById(rootView, id);
      if (checkResultText == null) {
        break missingId;
      }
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
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast to NestedScrollView throws ClassCastException for any other root type.
      return new ScrollableFormBinding((NestedScrollView) rootView, checkResultText, contentArea, footerText, headerIcon, actionButton, titleText);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollableFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollableFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only sets layout params, and attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.scrollable_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
