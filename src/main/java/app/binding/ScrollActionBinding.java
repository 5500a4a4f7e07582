/*
 * Binds the scroll_action layout. inflate() builds it, and bind() requires eight children of a
 * NestedScrollView root, throwing on the first one absent. Only the button is kept alongside the
 * root, so the other children are checked for presence and then dropped.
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

public final class ScrollActionBinding implements ViewBinding {
    public final NestedScrollView root;
    public final Button button;

    /**
     * Takes every view bind() finds, in lookup order, but stores only the root and the button; the
     * LinearLayout, the image and the five TextViews are not kept.
     */
    public ScrollActionBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, Button button, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = nestedScrollView;
        this.button = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollActionBinding bind(View rootView) {
    int id;
    // For example, if R.id.textView3 is absent, the five views already found are discarded and the
    // exception names textView3.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ScrollActionBinding((NestedScrollView) rootView, linearLayout, button, textView, appCompatImageView, textView2, textView3, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ScrollActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
