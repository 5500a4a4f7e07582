/*
 * Gathers the views of three unrelated layouts in one class, told apart by variant: 0 for a
 * ConstraintLayout screen with two lists, 1 for a FrameLayout card list and 2 for a
 * NestedScrollView claims screen. Each constructor sets its own fields and nulls every field of
 * the other variants, so callers must check variant before reading one. bind() builds variant 0
 * and bindClaims() builds variant 2, each looking children up by id and throwing on the first one
 * absent. No method in this class builds variant 1.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import it.nornevel.move.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binds two layouts: variant 0, a ConstraintLayout screen with two lists and nested item and tab
 * bindings; variant 1, a FrameLayout that holds a card button, a list and an item title. The
 * fields of the other variant are null.
 */
public final class CardListBinding implements ViewBinding {
    // 0 for the ConstraintLayout screen, 1 for the FrameLayout card list.
    public final int variant;
    /**
     * Typed as ViewGroup so it can hold the ConstraintLayout, FrameLayout or NestedScrollView root
     * of whichever variant was built; getRoot returns it for all three.
     */
    public final ViewGroup root;
    public final Button actionButton;
    public final LinearItemBinding itemBinding;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView titleText;
    public final TabBinding tabBinding;
    public final TextView subtitleText;
    public final TextView bottomText;
    public final CardButton cardButton;
    public final RecyclerView list;
    public final TextView itemTitle;
    /** Variant 2, the claims landing (layout fragment_torledor_post_vendita_garanzie_sinistri). */
    public final Header header;
    public final TextView telepedaggiPVSinistriEmptyListText;
    public final RecyclerView claimsList;
    public final TextView vediTutti;
    public final TextView denunciaSinistro;
    public final ReportingLoadingBinding telepedaggipvClaimsLoading;
    public final RecyclerView listaGaranzie;
    public final TextView vediDocumenti;

    /** The claims landing's header: the contract's title. */
    public static final class Header {
        public final TextView title;

        public Header(TextView title) {
            this.title = title;
        }
    }

    /**
     * Variant 0. The two Cards and the NestedScrollView are accepted but not kept.
     */
    public CardListBinding(ConstraintLayout constraintLayout, Button button, Card card, LinearItemBinding linearItemBinding, RecyclerView recyclerView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, Card card2, TextView textView, TabBinding tabBinding, TextView textView2, TextView textView3) {
        this.variant = 0;
        this.root = constraintLayout;
        this.actionButton = button;
        this.itemBinding = linearItemBinding;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.titleText = textView;
        this.tabBinding = tabBinding;
        this.subtitleText = textView2;
        this.bottomText = textView3;
        // Each final field must be assigned exactly once in every constructor, so the fields of
        // variants 1 and 2 are set to null explicitly.
        this.cardButton = null;
        this.list = null;
        this.itemTitle = null;
        this.header = null;
        this.telepedaggiPVSinistriEmptyListText = null;
        this.claimsList = null;
        this.vediTutti = null;
        this.denunciaSinistro = null;
        this.telepedaggipvClaimsLoading = null;
        this.listaGaranzie = null;
        this.vediDocumenti = null;
    }

    /**
     * Variant 1. Has the same types as CardButtonListBinding but a different parameter order: list
     * comes before itemTitle. The two extra labels are accepted but not kept.
     */
    public CardListBinding(FrameLayout root, CardButton cardButton, RecyclerView list, TextView itemTitle,
            TextView firstLabel, TextView secondLabel) {
        // Variant 1 keeps the FrameLayout root, the card button, the list and the item title.
        // Every other field ends up null, including the variant-2 header.
        this.variant = 1;
        this.root = root;
        this.cardButton = cardButton;
        this.list = list;
        this.itemTitle = itemTitle;
        this.actionButton = null;
        this.itemBinding = null;
        this.firstList = null;
        this.secondList = null;
        this.titleText = null;
        this.tabBinding = null;
        this.subtitleText = null;
        this.bottomText = null;
        this.header = null;
        this.telepedaggiPVSinistriEmptyListText = null;
        this.claimsList = null;
        this.vediTutti = null;
        this.denunciaSinistro = null;
        this.telepedaggipvClaimsLoading = null;
        this.listaGaranzie = null;
        this.vediDocumenti = null;
    }

    /** Variant 2, the claims landing; the fields of the other variants are null. */
    public CardListBinding(NestedScrollView root, TextView title, TextView emptyText, RecyclerView claimsList,
            TextView vediTutti, TextView denunciaSinistro, ReportingLoadingBinding loading, RecyclerView listaGaranzie,
            TextView vediDocumenti) {
        this.variant = 2;
        this.root = root;
        // The title is wrapped in a Header, so callers read it as header.title.
        this.header = new Header(title);
        this.telepedaggiPVSinistriEmptyListText = emptyText;
        this.claimsList = claimsList;
        this.vediTutti = vediTutti;
        this.denunciaSinistro = denunciaSinistro;
        this.telepedaggipvClaimsLoading = loading;
        this.listaGaranzie = listaGaranzie;
        this.vediDocumenti = vediDocumenti;
        this.actionButton = null;
        this.itemBinding = null;
        this.firstList = null;
        this.secondList = null;
        this.titleText = null;
        this.tabBinding = null;
        this.subtitleText = null;
        this.bottomText = null;
        this.cardButton = null;
        this.list = null;
        this.itemTitle = null;
    }

    /** Binds the claims landing (variant 2). */
    public static CardListBinding bindClaims(View rootView) {
        // The order of ids fixes the index each view is read back from below: index 0 becomes
        // header.title and index 5 becomes the nested loading binding. Adding or moving an id
        // means updating those indexes and casts.
        int[] ids = {R.id.claimsHeaderTitle, R.id.telepedaggiPVSinistriEmptyListText, R.id.claimsList, R.id.vediTutti,
                R.id.denunciaSinistro, R.id.telepedaggipvClaimsLoading, R.id.listaGaranzie, R.id.vediDocumenti};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The loop stops at the first id not found, so the exception names that id and later
            // ids are never looked up.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view that is found but has another type makes its cast throw ClassCastException. The
        // loading view is bound only after all eight lookups pass, so a failure inside
        // ReportingLoadingBinding.bind comes after every id here has been checked.
        return new CardListBinding((NestedScrollView) rootView, (TextView) views[0], (TextView) views[1],
                (RecyclerView) views[2], (TextView) views[3], (TextView) views[4], ReportingLoadingBinding.bind(views[5]),
                (RecyclerView) views[6], (TextView) views[7]);
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }

  /**
   * Looks up each child in turn; the first one missing ends the bind with an exception naming its id.
   */
  public static CardListBinding bind(View rootView) {
    // For example, if R.id.card is absent, id still holds R.id.card when the break runs. The
    // message then ends with that resource's name in the package:type/entry form getResourceName
    // returns.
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
      id = R.id.linearItemBinding;
      View linearItemBindingView = ViewBindings.findChildViewById(rootView, id);
      if (linearItemBindingView == null) {
        break missingId;
      }
      // The nested item layout is bound as soon as its root is found, before the remaining
      // lookups. A failure inside LinearItemBinding.bind therefore surfaces ahead of any later
      // missing id.
      LinearItemBinding linearItemBinding = LinearItemBinding.bind(linearItemBindingView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.card2;
      Card card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.tabBinding;
      View tabBindingView = ViewBindings.findChildViewById(rootView, id);
      if (tabBindingView == null) {
        break missingId;
      }
      // As with the item layout above, the tab layout is bound right after it is found.
      TabBinding tabBinding = TabBinding.bind(tabBindingView);
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout here; a FrameLayout or NestedScrollView root fails
      // this cast.
      return new CardListBinding((ConstraintLayout) rootView, button, card, linearItemBinding, recyclerView, recyclerView2, nestedScrollView, card2, textView, tabBinding, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
