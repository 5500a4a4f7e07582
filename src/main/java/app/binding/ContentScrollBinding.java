/*
 * Binds the content_scroll layout. inflate builds the tree under a NestedScrollView, and bind
 * requires eleven children, looked up in a fixed order and stopping at the first one missing. Six
 * are kept in final fields: the title, submit button, subtitle, check box, label and list. The
 * footer, the header layout and row, the body text and the logo are checked only for presence and
 * then dropped.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ContentScrollBinding implements ViewBinding {
  public final NestedScrollView rootView;

  public final TextView titleText;

  public final Button submitButton;

  public final TextView subtitleText;

  public final CheckBox checkBox;

  public final TextView labelText;

  /**
   * This binding only exposes the list; it sets no adapter or layout manager.
   */
  public final RecyclerView itemList;

  /**
   * Accepts all eleven children and the root but stores only six; the rest are parameters so that
   * bind can require them.
   */
  public ContentScrollBinding(NestedScrollView rootView,
      TextView titleText, Button submitButton,
      LinearLayout footer, LinearLayout headerLayout,
      LinearLayout headerRow, TextView subtitleText,
      TextView bodyText, CheckBox checkBox,
      TextView labelText, RecyclerView itemList,
      ImageView logoImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.itemList = itemList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ContentScrollBinding bind(View rootView) {
    int id;
    // id holds the last id tried, so after a break it names the first child missing in this order.
    // For example, it is R.id.footer if the title and submit button exist but the footer does not.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.headerRow;
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a NestedScrollView.
      return new ContentScrollBinding((NestedScrollView) rootView, titleText, submitButton, footer, headerLayout, headerRow, subtitleText, bodyText, checkBox, labelText, itemList, logoImage);
    }
    // The message carries the full resource name from getResourceName, which itself throws if the
    // id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ContentScrollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView attaches the root when asked to and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
