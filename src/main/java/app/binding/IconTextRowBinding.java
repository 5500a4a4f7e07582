/*
 * Binds a one-row layout, an icon followed by a text label under a LinearLayout root. inflate
 * creates R.layout.icon_text_row and hands the new view to bind, which searches for the icon first
 * and then the label before building the binding.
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
import androidx.viewbinding.ViewBinding;

public final class IconTextRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView icon;
    public final TextView label;

    public IconTextRowBinding(LinearLayout root, AppCompatImageView icon, TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static IconTextRowBinding bind(View rootView) {
    // Declared without a value; every path that reaches the throw assigns it first, which the
    // compiler checks through the labeled block.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The LinearLayout cast fails with ClassCastException if the row's root is of another type.
      return new IconTextRowBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the row gets no layout params from a container and is not
   * attached to one.
   */
  public static IconTextRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
