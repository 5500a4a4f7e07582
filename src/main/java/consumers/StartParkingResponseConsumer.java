package consumers;

import app.dispatch.BluLinesRepository;
import io.reactivex.functions.Consumer;
import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

/**
 * A blue-lines stop was started (SelectPaymentMethodFragment): the end-of-parking alarm is set for
 * its end date, under the stop's id (the id TerminaSostaFragment cancels it by).
 */
public final class StartParkingResponseConsumer implements Consumer<BluLinesActiveParkingItem> {
    public static final StartParkingResponseConsumer INSTANCE = new StartParkingResponseConsumer();

    @Override
    public void accept(BluLinesActiveParkingItem item) {
        BluLinesRepository.INSTANCE.scheduleParkingExpiringAlarm(MobApplication.Companion.getAppContext(), item.getEndDate(), item.getParkingId());
    }
}
