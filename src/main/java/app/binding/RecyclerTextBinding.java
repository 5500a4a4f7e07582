/*
 * Binds a scrolling layout with an icon, a title, a RecyclerView and a footer, exposing the title
 * under a second name. inflate creates R.layout.recycler_text and passes it to bind, which
 * requires all four children before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView title;
    public final RecyclerView list;
    /** The title under the name the device's service list uses (it shows the plate there). */
    public final TextView label;

    public RecyclerTextBinding(NestedScrollView root, AppCompatImageView icon, TextView title, RecyclerView list,
            TextView footer) {
        this.root = root;
        this.title = title;
        this.list = list;
        // label and title are one object, so text set through either name shows in the same view.
        this.label = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static RecyclerTextBinding bind(View rootView) {
    int id;
    missingId: {
      // Worked case: if the icon is present but footer missing, the icon, title and list lookups
      // succeed, id ends as R.id.footer and the message names footer.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The NestedScrollView cast matches root's declared type; any other root class throws
      // ClassCastException here.
      return new RecyclerTextBinding((NestedScrollView) rootView, icon, title, list, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecyclerTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a fresh binding on each call; nothing is cached, so two calls give two independent
   * view trees.
   */
  public static RecyclerTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
