/*
 * Binds a scrolling single-input form, a TextField among seven text and container views under a
 * NestedScrollView. bind looks up all eight children in layout-id order, and the constructor keeps
 * the root, the input and the label, with the input reachable under two names. inflate creates
 * R.layout.text_field_form and routes it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.TextField;

public final class TextFieldFormBinding implements ViewBinding {
    public final NestedScrollView root;
    /**
     * dataInput and addressField are one object, so reads or listeners through either name act on
     * the same field.
     */
    public final TextField dataInput;
    /** The same field, under the name the IBAN step reads. */
    public final TextField addressField;
    public final TextView label;

    /**
     * Argument order follows bind's lookup order; most arguments are TextViews, so a direct caller
     * passing them in another order still compiles but binds the wrong views.
     */
    public TextFieldFormBinding(NestedScrollView root, TextView title, TextView subtitle, TextField dataInput,
            LinearLayout containerLayout, TextView infoText, TextView complement, TextView label,
            TextView errorText) {
        this.root = root;
        this.dataInput = dataInput;
        this.addressField = dataInput;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static TextFieldFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // The input is the third lookup; a layout missing title or subtitle fails before the
      // TextField is ever searched for.
      id = R.id.dataInput;
      TextField dataInput = ViewBindings.findChildViewById(rootView, id);
      if (dataInput == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.complement;
      TextView complement = ViewBindings.findChildViewById(rootView, id);
      if (complement == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // All eight views reaching this call are non-null, so the kept fields can be used without
      // null checks.
      return new TextFieldFormBinding((NestedScrollView) rootView, title, subtitle, dataInput, containerLayout, infoText, complement, label, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TextFieldFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextFieldFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so bind always receives the form's own
    // NestedScrollView.
    View root = inflater.inflate(R.layout.text_field_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
