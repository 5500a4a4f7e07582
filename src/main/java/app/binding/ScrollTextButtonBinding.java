/*
 * Binds the scroll_text_button layout. inflate() builds it, and bind() requires six children of a
 * NestedScrollView root, throwing on the first one absent. The binding keeps the root, two of the
 * three TextViews and the button.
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

public final class ScrollTextButtonBinding implements ViewBinding {
    public final NestedScrollView root;
    /**
     * Filled from R.id.textView2 in bind().
     */
    public final TextView messageText;
    /** The first TextView, at the top: the modal's title (WrongCredentialsModalFragment's second action). */
    public final TextView title;
    public final Button button;

    /**
     * messageText is the second TextView argument, title the first; the third is not stored.
     */
    public ScrollTextButtonBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, TextView textView, AppCompatImageView appCompatImageView, TextView textView2, TextView textView3, Button button) {
        this.root = nestedScrollView;
        this.messageText = textView2;
        this.title = textView;
        this.button = button;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollTextButtonBinding bind(View rootView) {
    int id;
    // For example, if R.id.button is absent, all five views before it were found and are dropped,
    // and the message names button.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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
      // R.id.textView3 must exist in the layout even though the constructor discards it; removing
      // it from the layout would make bind() throw.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // R.id.textView goes to the third argument and becomes title, while R.id.textView2 goes to
      // the fifth and becomes messageText, so swapping them here would swap the fields. The root
      // cast needs a NestedScrollView.
      return new ScrollTextButtonBinding((NestedScrollView) rootView, linearLayout, textView, appCompatImageView, textView2, textView3, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  public static ScrollTextButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollTextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scroll_text_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
