/*
 * Adapts the info dialog's two buttons to two callbacks. Neither callback is checked for null, so
 * a null one throws only when its button is clicked.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import dialogs.BackgroundLocationInfoDialog;

public final class InfoDialogListener implements BackgroundLocationInfoDialog.Listener {
    public final Function0<Unit> negativeAction;
    public final Function0<Unit> positiveAction;

    /**
     * Order matters: the first argument is the positive action and the second is the negative one,
     * matching how BackgroundLocationInfoFunction passes them.
     */
    public InfoDialogListener(Function0<Unit> function0, Function0<Unit> function02) {
        this.positiveAction = function0;
        this.negativeAction = function02;
    }

    @Override
    public void onNegativeClick() {
        this.negativeAction.invoke();
    }

    @Override
    public void onPositiveClick() {
        this.positiveAction.invoke();
    }
}
