package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

/**
 * Binds a FrameLayout that holds a card button, a list and an item title; the two extra labels are
 * accepted but not kept.
 */
public final class CardListBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardButton cardButton;
    public final RecyclerView list;
    public final TextView itemTitle;

    /**
     * Has the same types as CardButtonListBinding but a different parameter order: list comes
     * before itemTitle.
     */
    public CardListBinding(FrameLayout root, CardButton cardButton, RecyclerView list, TextView itemTitle,
            TextView firstLabel, TextView secondLabel) {
        this.root = root;
        this.cardButton = cardButton;
        this.list = list;
        this.itemTitle = itemTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
