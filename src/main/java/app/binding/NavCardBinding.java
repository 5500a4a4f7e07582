/*
 * Holds a LinearLayout root with a card, an action button and a nav bar, as passed by the caller;
 * getRoot() returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

public final class NavCardBinding implements ViewBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final LinearLayout containerLayout;
    public final NavBar navBar;

    /**
     * The numbered parameter names cardView2, actionButton2 and navBar2 become the plain field
     * names.
     */
    public NavCardBinding(LinearLayout rootView, CardView cardView2, ImageView iconImage, TextView titleText, TextView subtitleText, Button actionButton2, ImageView badgeImage, NavBar navBar2, TextView hintText) {
        this.containerLayout = rootView;
        this.cardView = cardView2;
        this.actionButton = actionButton2;
        this.navBar = navBar2;
    }

    @Override
    public View getRoot() {
        return this.containerLayout;
    }
}
