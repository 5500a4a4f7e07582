package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;

import viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button actionButton;
    public final LinearItemBinding itemBinding;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView titleText;
    public final TabBinding tabBinding;
    public final TextView subtitleText;
    public final TextView bottomText;

    /**
     * The cards and inner NestedScrollView are not stored; the nested LinearItemBinding and
     * TabBinding bindings are kept whole.
     */
    public CardListBinding(ConstraintLayout constraintLayout, Button button, Card card, LinearItemBinding linearItemBinding, RecyclerView recyclerView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, Card card2, TextView textView, TabBinding tabBinding, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.actionButton = button;
        this.itemBinding = linearItemBinding;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.titleText = textView;
        this.tabBinding = tabBinding;
        this.subtitleText = textView2;
        this.bottomText = textView3;
    }

    @Override // viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
