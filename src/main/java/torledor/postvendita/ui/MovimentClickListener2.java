/*
 * Click listener that forwards one movement model to a MovementsAdapter.MovementListener. The
 * callback it calls is chosen by the kind given at construction.
 */
package torledor.postvendita.ui;

import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;

public final class MovimentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final MovementsAdapter.MovementListener listener;
    public final TelepedaggiPVMovimentModel model;

    /**
     * The model is captured when the listener is created, so a click reports the movement bound at
     * that time.
     */
    public MovimentClickListener2(MovementsAdapter.MovementListener movementListener, TelepedaggiPVMovimentModel telepedaggiPVMovimentModel, int i) {
        this.kind = i;
        this.listener = movementListener;
        this.model = telepedaggiPVMovimentModel;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 calls onSelectCasello; every other kind, such as 1, calls onCheckboxClick. With a
        // null listener the click does nothing.
        switch (this.kind) {
            case 0:
                MovementsAdapter.MovementListener movementListener = this.listener;
                TelepedaggiPVMovimentModel telepedaggiPVMovimentModel = this.model;
                if (movementListener != null) {
                    movementListener.onSelectCasello(telepedaggiPVMovimentModel);
                    return;
                }
                return;
            default:
                MovementsAdapter.MovementListener movementListener2 = this.listener;
                TelepedaggiPVMovimentModel telepedaggiPVMovimentModel2 = this.model;
                if (movementListener2 != null) {
                    movementListener2.onCheckboxClick(telepedaggiPVMovimentModel2);
                    return;
                }
                return;
        }
    }
}
