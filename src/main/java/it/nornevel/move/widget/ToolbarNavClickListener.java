package it.nornevel.move.widget;

import kotlin.jvm.functions.Function0;
import android.view.View;


/**
 * Click listener that passes a stored callback to the toolbar's left / right
 * icon click handlers.
 */
public final class ToolbarNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 target;

    public ToolbarNavClickListener(Function0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 runs the left icon action; any other value runs the right one.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> Toolbar.runLeftIconAction(target, view);
            default -> Toolbar.runRightIconAction(target, view);
        }
    }
}
