/*
 * Handles a click on one movement row by saving the row's current adapter position in
 * TelepedaggiPVMovimentAdapter's static selectedPosition and then passing the row's item to the
 * listener. The type given at construction (0 for the row, 1 for its radio button) picks a switch
 * branch, but both branches do the same two steps.
 */
package torledor.postvendita.ui;

import android.view.View;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVMovimentModel;

public final class MovimentClickListener implements View.OnClickListener {

    public final int type;
    public final TelepedaggiPVMovimentAdapter.MovimentViewHolder holder;
    public final TelepedaggiPVMovimentAdapter.OnMovimentClickListener listener;
    public final TelepedaggiPVMovimentModel item;

    public MovimentClickListener(TelepedaggiPVMovimentAdapter.MovimentViewHolder holder, TelepedaggiPVMovimentAdapter.OnMovimentClickListener listener, TelepedaggiPVMovimentModel item, int type) {
        this.type = type;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The position is read when the click happens, not when the row was bound, so a
                // row that has moved since binding records where it is now.
                TelepedaggiPVMovimentAdapter.selectedPosition = holder.getAdapterPosition();
                // The selection is saved before the callback runs, so the listener can read the
                // new selectedPosition.
                listener.onMovimentClick(item);
                return;
            }
            default: {
                TelepedaggiPVMovimentAdapter.selectedPosition = holder.getAdapterPosition();
                listener.onMovimentClick(item);
                return;
            }
        }
    }

}
