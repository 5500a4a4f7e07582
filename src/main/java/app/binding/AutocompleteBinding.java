/*
 * Binds a layout whose ConstraintLayout root holds one Autocomplete widget; both inflate overloads
 * create R.layout.autocomplete and route the new view through bind, so every binding comes from
 * the same lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Autocomplete;

public final class AutocompleteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Autocomplete autocomplete;

    public AutocompleteBinding(ConstraintLayout root, Autocomplete autocomplete) {
        this.root = root;
        this.autocomplete = autocomplete;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static AutocompleteBinding bind(View rootView) {
    int id;
    // A successful lookup returns from inside this block, so the shared throw after it runs only
    // after a break, with id still naming the lookup that failed.
    missingId: {
      id = R.id.autocomplete;
      Autocomplete autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }
      return new AutocompleteBinding((ConstraintLayout) rootView, autocomplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AutocompleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached until the optional addView; attachToParent true with a null parent fails
    // at that addView.
    View root = inflater.inflate(R.layout.autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
