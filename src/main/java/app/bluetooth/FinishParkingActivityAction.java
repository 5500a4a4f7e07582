/*
 * Timeout listener for a success modal: when the timeout fires, it finishes the ParkingActivity
 * given at construction.
 */
package app.bluetooth;

import it.nornevel.move.core.parking.ParkingActivity;

import transition.ModalGenericSuccessFragment;

public final class FinishParkingActivityAction implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final ParkingActivity activity;

    public FinishParkingActivityAction(ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        activity.finish();
    }
}
