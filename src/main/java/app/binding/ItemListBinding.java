package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.Card;
import it.nornevel.move.widget.CardButton;

/**
 * Holds a list screen. Its fields are filled from arguments whose names differ from the field
 * names, so go by position and type.
 */
public final class ItemListBinding implements ViewBinding {
    public final Button actionButton;
    public final CardButton cardButton;
    public final TextView footerText;
    public final RecyclerView listView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText comes from lightTheme, actionButton from footer, subtitleText from loading,
     * cardButton from emptyText, footerText from emptyButton and listView from error.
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
}
