/*
 * Binds a scrolling card with a text area, a label, a frame and a button. bind() requires five
 * children in order and builds the binding, which exposes the text area under two names and the
 * label as title. There is no inflate(), so the root must already exist.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.TextArea;

public final class TextAreaCardBinding implements ViewBinding {
    public final Button button;
    public final FrameLayout frameLayout;
    public final NestedScrollView scrollView;
    public final TextArea textArea;
    /** Same view as textArea (parking ActionObserver). */
    public final TextArea billingAddressArea;
    /** The billing address's title, labelText (ParkingStructurePaymentFragment). */
    public final TextView title;

    /**
     * Does no lookups; going through bind() is what guarantees every argument is non-null.
     */
    public TextAreaCardBinding(NestedScrollView rootView, Button button, Card card, TextArea textArea, FrameLayout frameLayout, TextView labelText) {
        this.scrollView = rootView;
        this.button = button;
        this.textArea = textArea;
        this.frameLayout = frameLayout;
        this.billingAddressArea = textArea;
        this.title = labelText;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static TextAreaCardBinding bind(View rootView) {
    // id tracks the current lookup, so the failure path can name the missing child.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.card;
      Card card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.textArea;
      TextArea textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // The label is checked last, so a layout missing both card and labelText reports card.
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      // The root must be a NestedScrollView; otherwise this cast throws ClassCastException.
      return new TextAreaCardBinding((NestedScrollView) rootView, button, card, textArea, frameLayout, labelText);
    }
    // Reached only through a break; getResourceName converts the int id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
