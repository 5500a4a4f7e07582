package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

/**
 * Same view types as CardListBinding but with itemTitle before list; check the parameter order
 * when building one.
 */
public final class CardButtonListBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardButton cardButton;
    public final TextView itemTitle;
    public final RecyclerView list;

    public CardButtonListBinding(FrameLayout root, CardButton cardButton, TextView itemTitle, RecyclerView list,
            TextView firstLabel, TextView secondLabel) {
        this.root = root;
        this.cardButton = cardButton;
        this.itemTitle = itemTitle;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
