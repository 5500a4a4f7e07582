package app.subscriptions;

import app.auth.viewmodel.ParkingRunnable;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * After the expiring-parking setting is saved: moves the active parking's end reminder to the new
 * setting (ParkingRunnable cancels it, or schedules it again with the new timer).
 */
public final class ReminderUpdateTask implements Function<BluLinesActiveParkingItem, CompletableSource> {
    public final SubscriptionsViewModel viewModel;
    public final SubscriptionAction action;

    public ReminderUpdateTask(SubscriptionsViewModel viewModel, SubscriptionAction action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public CompletableSource apply(BluLinesActiveParkingItem parkingItem) {
        return Completable.fromAction(new ParkingRunnable(viewModel, action, parkingItem));
    }
}
