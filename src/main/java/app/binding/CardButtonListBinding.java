/*
 * Binds a FrameLayout-rooted layout holding a CardButton, a title TextView and a RecyclerView,
 * plus two labels that bind also requires. Both inflate overloads create R.layout.card_button_list
 * and hand it to bind, which builds the binding from the views it found. The three kept views are
 * each exposed under a second name, so two sets of field names reach the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

public final class CardButtonListBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardButton cardButton;
    public final TextView itemTitle;
    public final RecyclerView list;
    /** The vehicle picker's names for the same views (VehicleSelectDialog): the arguments follow its ids' order. */
    public final CardButton addVehicle;
    /**
     * This field is the same TextView as itemTitle, not a separate button view; text or listeners
     * set through either name act on that one view.
     */
    public final TextView closeButton;
    public final RecyclerView platesList;

    public CardButtonListBinding(FrameLayout root, CardButton cardButton, TextView itemTitle, RecyclerView list,
            TextView firstLabel, TextView secondLabel) {
        this.root = root;
        this.cardButton = cardButton;
        this.itemTitle = itemTitle;
        this.list = list;
        this.addVehicle = cardButton;
        this.closeButton = itemTitle;
        this.platesList = list;
    }

    @Override
    public View getRoot() {
        return root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CardButtonListBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order follows the constructor's argument order; if both cardButton and list are
      // absent, only cardButton is named because the first miss ends the search.
      id = R.id.cardButton;
      CardButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      // The cast requires the bound view to be a FrameLayout, which is how root is typed.
      return new CardButtonListBinding((FrameLayout) rootView, cardButton, itemTitle, list, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CardButtonListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardButtonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added by addView; this way bind
    // runs on the layout's own root rather than on the parent that the inflater returns after
    // attaching.
    View root = inflater.inflate(R.layout.card_button_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
