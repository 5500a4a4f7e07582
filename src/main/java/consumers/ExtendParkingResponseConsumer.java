package consumers;

import app.dispatch.BluLinesRepository;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

/**
 * A blue-lines stop was extended (SelectPaymentMethodFragment): its end-of-parking alarm is
 * cancelled and set again for the new end date.
 */
public final class ExtendParkingResponseConsumer implements Consumer<BluLinesActiveParkingItem> {
    public static final ExtendParkingResponseConsumer INSTANCE = new ExtendParkingResponseConsumer();

    @Override
    public void accept(BluLinesActiveParkingItem item) {
        String id = item.getParkingId() != null ? item.getParkingId() : "";
        BluLinesRepository.INSTANCE.cancelParkingExpiringAlarm(id);
        BluLinesRepository.INSTANCE.scheduleParkingExpiringAlarm(MobApplication.Companion.getAppContext(), item.getEndDate(), id);
    }
}
