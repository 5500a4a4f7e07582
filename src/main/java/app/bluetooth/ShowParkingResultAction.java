/*
 * Timeout listener for a success modal: when the timeout fires, it posts the follow-up navigation
 * event held in the result to the ParkingActivity.
 */
package app.bluetooth;

import it.nornevel.move.core.parking.ParkingActivity;

import app.nav.event.NavigationEvent;
import app.nav.event.NavEventData;

import transition.ModalGenericSuccessFragment;

public final class ShowParkingResultAction implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final ParkingActivity activity;

    public final NavigationEvent result;

    public ShowParkingResultAction(ParkingActivity activity, NavigationEvent result) {
        this.activity = activity;
        this.result = (NavigationEvent) result;
    }

    @Override
    public void onTimeout() {
        // The cast requires result to be an OperationSuccessDoNext; any other NavigationEvent
        // fails with ClassCastException here at timeout, not at construction.
        activity.postNavEvent(((NavigationEvent.OperationSuccessDoNext) (Object) result).nextEvent);
    }
}
