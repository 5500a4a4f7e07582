/*
 * Passes each checked change of a MenuFilterPaymentView checkbox, with the button and its new
 * state, to one of four static sync handlers of that view, picked by the kind given at
 * construction.
 */
package it.nornevel.move.widget;

import android.widget.CompoundButton;

/**
 * Checked-change listener for the per-service checkboxes.
 */
public final class MenuFilterPaymentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final MenuFilterPaymentView target;

    public MenuFilterPaymentCheckListener(MenuFilterPaymentView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Kinds 0, 1 and 2 pick the handlers whose names end in Bollo, Parking and
        // ParkingStrisceBlu; any other value picks the Refueling one.
        switch (kind) {
            case 0 -> MenuFilterPaymentView.syncAllServicesWithoutBollo(target, button, isChecked);
            case 1 -> MenuFilterPaymentView.syncAllServicesWithoutParking(target, button, isChecked);
            case 2 -> MenuFilterPaymentView.syncAllServicesWithoutParkingStrisceBlu(target, button, isChecked);
            default -> MenuFilterPaymentView.syncAllServicesWithoutRefueling(target, button, isChecked);
        }
    }
}
