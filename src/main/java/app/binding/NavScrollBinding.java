package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import it.nornevel.move.widget.Button;
import it.nornevel.move.widget.NavBar;

/**
 * Holds a scrolling screen with a nav bar. The parameter names do not match what they hold: button
 * comes from contentContainer, titleText from headerContainer and navBar from contentText.
 */
public final class NavScrollBinding implements ViewBinding {
    public final Button button;
    public final NavBar navBar;
    public final NestedScrollView scrollView;
    public final TextView titleText;

    /**
     * Only the types constrain these arguments. The subtitle container, image, info text and menu
     * argument are not stored.
     */
    public NavScrollBinding(NestedScrollView rootView, Button contentContainer, LinearLayout subtitleContainer, TextView headerContainer, AppCompatImageView imageIcon, NavBar contentText, TextView infoText, TextView menuButton) {
        this.scrollView = rootView;
        this.button = contentContainer;
        this.titleText = headerContainer;
        this.navBar = contentText;
    }

    @Override
    public View getRoot() {
        return this.scrollView;
    }
}
