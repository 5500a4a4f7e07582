/*
 * Binds a NestedScrollView-rooted layout made of a RecyclerView and a title; inflate creates
 * R.layout.recycler_form and bind searches for the list before the title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFormBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RecyclerView list;
    public final TextView title;

    public RecyclerFormBinding(NestedScrollView root, RecyclerView list, TextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static RecyclerFormBinding bind(View rootView) {
    int id;
    // A label on a plain block, so break jumps past the return to the error path; the local
    // variable reusing the name below does not clash, since labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new RecyclerFormBinding((NestedScrollView) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null, as the one-argument inflate passes; only
    // the attach path dereferences it.
    View root = inflater.inflate(R.layout.recycler_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
