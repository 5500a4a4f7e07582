package app.binding;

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

    /**
     * The cards and inner NestedScrollView are not stored; the nested LinearItemBinding and
     * TabBinding bindings are kept whole.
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
        this.cardButton = null;
        this.list = null;
        this.itemTitle = null;
    }

    /**
     * Variant 1. Has the same types as CardButtonListBinding but a different parameter order: list
     * comes before itemTitle. The two extra labels are accepted but not kept.
     */
    public CardListBinding(FrameLayout root, CardButton cardButton, RecyclerView list, TextView itemTitle,
            TextView firstLabel, TextView secondLabel) {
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
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
