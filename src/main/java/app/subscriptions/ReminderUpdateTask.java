package app.subscriptions;

import app.parking4.ParkingNotifier;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;

import java.util.Date;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import ui.PreferencesHelper;

/**
 * After the expiring-parking setting is saved: moves the active parking's end reminder to the new
 * setting (cancels it, or schedules it again with the new timer). This is the work of
 * app.auth.viewmodel.ParkingRunnable's kind 2, kept here beside its one caller while that hub waits
 * on screens of other parts.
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
        return Completable.fromAction(() -> {
            ParkingExpiringSubscription subscription = (ParkingExpiringSubscription) action;
            String bluLinesId = parkingItem.getBluLinesId();
            String reminderId = bluLinesId != null ? bluLinesId : "";
            // The old reminder is cancelled first, so the item never has two.
            ParkingNotifier.cancelReminder(reminderId);
            if (!subscription.subscribed) {
                return;
            }
            try {
                // Remind "timer" minutes before the parking ends, or in two seconds if that moment has passed.
                long alarm = parkingItem.getEndDate() - Integer.parseInt(subscription.timer) * 60000L;
                long now = new Date().getTime();
                long triggerAt = now > alarm ? now + 2000 : alarm;
                PreferencesHelper.INSTANCE.scheduleParkingExpiry(MobApplication.Companion.getAppContext(), triggerAt, reminderId);
            } catch (Exception e) {
            }
        });
    }
}
