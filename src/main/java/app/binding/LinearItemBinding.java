/*
 * Wraps a LinearLayout that holds one required TextView. bindContratto looks for the contratto id
 * and tags the binding variant 2, while bind looks for the item id and tags it variant 3. Both
 * throw, naming the id, when the child is missing, and getRoot returns the LinearLayout under its
 * own type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.nornevel.move.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearItemBinding implements ViewBinding {
  // Layout variant this binding was created for; all variants share the same views.
  public final int variant;

  public final LinearLayout rootView;

  public final TextView item;

  public LinearItemBinding(LinearLayout rootView, TextView item, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.item = item;
  }

  public static LinearItemBinding bindContratto(View rootView) {
    TextView contratto = (TextView) ViewBindings.findChildViewById(rootView, R.id.contratto);
    if (contratto == null) {
      String missingId = rootView.getResources().getResourceName(R.id.contratto);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast after the lookup, so a root that is not a LinearLayout throws
    // ClassCastException only once the child has been found.
    return new LinearItemBinding((LinearLayout) rootView, contratto, 2);
  }

  public static LinearItemBinding bind(View rootView) {
    TextView item = (TextView) ViewBindings.findChildViewById(rootView, R.id.item);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Differs from bindContratto only in the id looked up and the variant number, 3 instead of 2.
    return new LinearItemBinding((LinearLayout) rootView, item, 3);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
