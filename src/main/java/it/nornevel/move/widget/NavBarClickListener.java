package it.nornevel.move.widget;

import kotlin.jvm.functions.Function1;
import android.view.View;


/**
 * Click listener that passes a stored callback to the nav bar's and text
 * field's icon click handlers.
 */
public final class NavBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 target;

    public NavBarClickListener(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 and 1 go to the nav bar icons; every other value goes to the text field icon
     * handler.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> NavBar.invokeIconStartClick(target, view);
            case 1 -> NavBar.invokeIconEndClick(target, view);
            default -> TextField.dispatchIconClick(target, view);
        }
    }
}
