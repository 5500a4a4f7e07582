package app.bluetooth;

import it.nornevel.move.core.parking.ParkingActivity;

import app.nav.event.NavigationEvent;
import app.nav.event.NavEventData;

import transition.ModalGenericSuccessFragment;

/**
 * When the success modal times out, navigation moves on to the next event carried by the result.
 */
public final class ShowParkingResultAction implements ModalGenericSuccessFragment.OnTimeoutListener {
    public final ParkingActivity activity;

    public final NavigationEvent<NavEventData> result;

    public ShowParkingResultAction(ParkingActivity activity, NavigationEvent<? extends NavEventData> result) {
        this.activity = activity;
        this.result = (NavigationEvent<NavEventData>) result;
    }

    @Override
    public void onTimeout() {
        // The cast succeeds only if result is an OperationSuccessDoNext; any other event throws
        // ClassCastException when the timeout fires.
        activity.postNavEvent(((NavigationEvent.OperationSuccessDoNext) (Object) result).nextEvent);
    }
}
