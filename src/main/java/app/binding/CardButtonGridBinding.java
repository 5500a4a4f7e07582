/*
 * Keeps the seven CardButtons of a scrolling layout as final fields next to its NestedScrollView
 * root, with the seventh reachable under two names that refer to one object. The constructor also
 * receives the layout's icons and labels, interleaved with the buttons.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.CardButton;

public final class CardButtonGridBinding implements ViewBinding {
    public final NestedScrollView root;
    public final CardButton firstButton;
    public final CardButton secondButton;
    public final CardButton thirdButton;
    public final CardButton fourthButton;
    public final CardButton fifthButton;
    public final CardButton sixthButton;
    public final CardButton seventhButton;
    /** The seventh button under its layout id's name (DispatchingObserver kind 4 reads it). */
    public final CardButton torledorMovementsCardButton;

    /**
     * Argument order is not grouped by kind: for example thirdButton is followed by thirdLabel and
     * then secondIcon and thirdIcon, so a caller must match this exact sequence; many arguments
     * share a type, so a swap still compiles.
     */
    public CardButtonGridBinding(NestedScrollView root, CardButton firstButton, ImageView firstIcon,
            TextView firstLabel, CardButton secondButton, TextView secondLabel, CardButton thirdButton,
            TextView thirdLabel, ImageView secondIcon, ImageView thirdIcon, CardButton fourthButton,
            TextView fourthLabel, CardButton fifthButton, ImageView fourthIcon, TextView fifthLabel,
            CardButton sixthButton, CardButton seventhButton, ImageView fifthIcon, TextView sixthLabel,
            TextView seventhLabel, TextView eighthLabel) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        // Both fields get the same object, so a listener set through either name acts on the one
        // seventh button.
        this.torledorMovementsCardButton = seventhButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
