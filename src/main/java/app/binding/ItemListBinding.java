/*
 * Binds the item_list layout: a card with a header, a menu row, an empty state, a footer button
 * and a list under a ConstraintLayout root. inflate() builds the layout, and bind() looks up every
 * required child in order and creates the binding through the constructor. bind() then assigns six
 * extra support-landing views to non-final fields. Several fields take views whose ids carry
 * different names, so code uses the field name and the layout uses the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;

public final class ItemListBinding implements ViewBinding {
    /**
     * Found under the id footer.
     */
    public final Button actionButton;
    /**
     * Found under the id emptyText.
     */
    public final CardButton cardButton;
    /**
     * Found under the id emptyButton.
     */
    public final TextView footerText;
    /**
     * The RecyclerView found under the id error.
     */
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    /**
     * Found under the id loading.
     */
    public final TextView subtitleText;
    /**
     * Found under the id lightTheme.
     */
    public final TextView titleText;
    /** The support landing's views (TelepedaggiSupportLandingFragment, DispatchingObserver kind 21); set by bind(). */
    public ConstraintLayout contrattoSelectedItemBox;
    public TextView assistenzaCardFooter;
    public ImageView contrattoImageView;
    public TextView assistenzaLabel;
    public TextView telepedaggiSupportReportingEmptyListText;
    public TextView telepedaggiProfileDocSeeAllLayout;

    /**
     * A binding made directly with this constructor leaves the six support-landing fields null
     * until they are assigned.
     */
    public ItemListBinding(ConstraintLayout rootView, Card card, TextView headerTitle, ImageView menuIcon, ConstraintLayout menuDivider, TextView menuTitle, TextView menuSubtitle, ImageView actionContainer, TextView bar, TextView lightTheme, ConstraintLayout emptyState, TextView emptyIcon, TextView emptyTitle, Button footer, TextView loading, CardButton emptyText, TextView emptyButton, RecyclerView error) {
        this.rootLayout = rootView;
        this.titleText = lightTheme;
        this.actionButton = footer;
        this.subtitleText = loading;
        this.cardButton = emptyText;
        this.footerText = emptyButton;
        this.listView = error;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static ItemListBinding bind(View rootView) {
    // id always names the lookup in progress, so the failure path reports the exact missing id.
    int id;
    missingId: {
      // Checks run in a fixed order and stop at the first miss: with card present and menuIcon
      // absent, the message names menuIcon.
      id = R.id.card;
      Card card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }
      id = R.id.menuDivider;
      ConstraintLayout menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }
      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }
      id = R.id.menuSubtitle;
      TextView menuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuSubtitle == null) {
        break missingId;
      }
      id = R.id.actionContainer;
      ImageView actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
      id = R.id.bar;
      TextView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      id = R.id.lightTheme;
      TextView lightTheme = ViewBindings.findChildViewById(rootView, id);
      if (lightTheme == null) {
        break missingId;
      }
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.emptyIcon;
      TextView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      id = R.id.footer;
      Button footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.emptyText;
      CardButton emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.emptyButton;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }
      id = R.id.error;
      RecyclerView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The support landing's views are required too. A layout without contrattoSelectedItemBox
      // fails here, even after all the earlier children were found.
      id = R.id.contrattoSelectedItemBox;
      ConstraintLayout contrattoSelectedItemBox = ViewBindings.findChildViewById(rootView, id);
      if (contrattoSelectedItemBox == null) {
        break missingId;
      }
      id = R.id.assistenzaCardFooter;
      TextView assistenzaCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaCardFooter == null) {
        break missingId;
      }
      id = R.id.contrattoImageView;
      ImageView contrattoImageView = ViewBindings.findChildViewById(rootView, id);
      if (contrattoImageView == null) {
        break missingId;
      }
      id = R.id.assistenzaLabel;
      TextView assistenzaLabel = ViewBindings.findChildViewById(rootView, id);
      if (assistenzaLabel == null) {
        break missingId;
      }
      id = R.id.telepedaggiSupportReportingEmptyListText;
      TextView telepedaggiSupportReportingEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiSupportReportingEmptyListText == null) {
        break missingId;
      }
      id = R.id.telepedaggiProfileDocSeeAllLayout;
      TextView telepedaggiProfileDocSeeAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (telepedaggiProfileDocSeeAllLayout == null) {
        break missingId;
      }
      // The constructor runs before the six assignments below, so nothing inside it can see the
      // support views; they are set on the finished object.
      ItemListBinding binding = new ItemListBinding((ConstraintLayout) rootView, card, headerTitle, menuIcon, menuDivider, menuTitle, menuSubtitle, actionContainer, bar, lightTheme, emptyState, emptyIcon, emptyTitle, footer, loading, emptyText, emptyButton, error);
      binding.contrattoSelectedItemBox = contrattoSelectedItemBox;
      binding.assistenzaCardFooter = assistenzaCardFooter;
      binding.contrattoImageView = contrattoImageView;
      binding.assistenzaLabel = assistenzaLabel;
      binding.telepedaggiSupportReportingEmptyListText = telepedaggiSupportReportingEmptyListText;
      binding.telepedaggiProfileDocSeeAllLayout = telepedaggiProfileDocSeeAllLayout;
      return binding;
    }
    // Reached only by a break, with id still set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemListBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is nothing to attach to and no parent to
    // supply layout params.
    return inflate(inflater, null, false);
  }

  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so bind() always works on the inflated root rather than on the parent.
    // A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
