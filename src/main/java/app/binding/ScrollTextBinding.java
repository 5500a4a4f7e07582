package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollTextBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView textView;
    // The same view under the name the other half of this class gave it.
    public final TextView label;
    /** The same view again, as the privacy terms viewer reads it (DispatchingObserver). */
    public final TextView text;

    /**
     * Holds a scrollable layout with a single TextView.
     */
    public ScrollTextBinding(NestedScrollView nestedScrollView, TextView textView) {
        this.root = nestedScrollView;
        this.textView = textView;
        this.label = textView;
        this.text = textView;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ScrollTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new ScrollTextBinding((NestedScrollView) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScrollTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
