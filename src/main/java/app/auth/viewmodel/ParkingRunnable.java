/*
 * RxJava Action that runs one of several unrelated jobs chosen by kind, with its three Object
 * fields holding that job's arguments as the matching constructor set them. Kind 0 finishes
 * Step2ViewModel's e-mail check, kind 1 finishes a Torledor removal, and kind 2 schedules or
 * cancels a parking-expiry reminder. Kinds 5, 6, 11 and 12 forward a paging load to a data source.
 * Each constructor fixes kind, so the casts in run match what the fields hold.
 */
package app.auth.viewmodel;

import kotlin.jvm.functions.Function0;
import app.subscriptions.ParkingExpiringSubscription;
import app.subscriptions.SubscriptionAction;
import app.subscriptions.SubscriptionsViewModel;
import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import app.torledor.TorledorRepository;
import app.resource.ResourceManager;
import ui.PreferencesHelper;
import app.torledor.vm.TorledorViewModel;
import app.core2.SingleEvent;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import torledor.pagination.TorledorPagedDataSource;
import app.parking4.ParkingNotifier;

import java.util.Date;
import io.reactivex.functions.Action;
import androidx.paging.PageKeyedDataSource;

public final class ParkingRunnable implements Action {
    /**
     * Selects the branch in run; only the constructors set it.
     */
    public final int kind;
    /**
     * target, param and extra are untyped, and their meaning for each kind follows the constructor
     * that set them.
     */
    public final Object target;
    public final Object param;
    public final Object extra;

    @Override
    public final void run() {
        // Any kind without its own case, 12 among them, takes the default branch, which is
        // TorledorPagedDataSource.loadAfter.
        switch (this.kind) {
            case 0: {
                ResourceManager manager = (ResourceManager) this.target;
                Step2ViewModel viewModel = (Step2ViewModel) this.param;
                String email = (String) this.extra;
                ResourceManager.DefaultImpls.hideLoading$default(manager, false, 1, null);
                // Reports the e-mail as taken and records which e-mail was checked.
                viewModel.getEmailTaken().postValue(Boolean.TRUE);
                viewModel.setLastEmail(email);
                return;
            }
            case 1: {
                ResourceManager resourceManager = (ResourceManager) this.target;
                Function0 onRemoved = (Function0) this.param;
                TorledorViewModel viewModel = (TorledorViewModel) this.extra;
                ResourceManager.DefaultImpls.hideLoading$default(resourceManager, false, 1, null);
                // The repository's static pending flag is cleared before the callback runs, so
                // onRemoved already sees it false.
                TorledorRepository.pending = false;
                onRemoved.invoke();
                // setValue, unlike postValue, must be called on the main thread.
                viewModel.getRemoveProcessMutable().setValue(new SingleEvent<>(Boolean.TRUE));
                return;
            }
            case 2: {
                SubscriptionAction action = (SubscriptionAction) this.param;
                BluLinesActiveParkingItem parkingItem = (BluLinesActiveParkingItem) this.extra;
                // Precondition: the action must be a ParkingExpiringSubscription, or this cast
                // throws ClassCastException.
                ParkingExpiringSubscription subscription = (ParkingExpiringSubscription) action;
                boolean subscribed = subscription.subscribed;
                String timer = subscription.timer;
                String empty = "";
                // Unsubscribing cancels the reminder keyed by the parking's id, with a null id
                // mapped to the empty string.
                if (!subscribed) {
                    String bluLinesId = parkingItem.getBluLinesId();
                    ParkingNotifier.cancelReminder(bluLinesId != null ? bluLinesId : empty);
                } else {
                    // Any exception in this block, such as parseInt on a null or non-numeric
                    // timer, is caught and ignored, leaving the old reminder cancelled and none
                    // scheduled.
                    try {
                        String bluLinesId = parkingItem.getBluLinesId();
                        // Any existing reminder for this id is cancelled before the new one is
                        // scheduled.
                        ParkingNotifier.cancelReminder(bluLinesId == null ? "" : bluLinesId);
                        // Remind "timer" minutes before the parking ends, or in two seconds if that moment has passed.
                        long alarm = parkingItem.getEndDate() - Integer.parseInt(timer) * 60000;
                        // Example: the parking ends at 10:30 and timer is "15", so alarm is 10:15;
                        // if this runs at 10:20, alarm has passed and triggerAt becomes now plus
                        // 2000 ms.
                        long triggerAt = new Date().getTime() > alarm ? 2000 + new Date().getTime() : alarm;
                        String itemId = parkingItem.getBluLinesId();
                        String reminderId = itemId != null ? itemId : empty;
                        PreferencesHelper.INSTANCE.scheduleParkingExpiry(MobApplication.Companion.getAppContext(), triggerAt, reminderId);
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 5: {
                TelepedaggiInvoiceDataSource dataSource = (TelepedaggiInvoiceDataSource) this.target;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.param;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.extra;
                // Kinds 5 and 6 run the invoice source's initial and next-page loads with the
                // paging library's params and callback.
                dataSource.loadInitial(params, callback);
                return;
            }
            case 6: {
                TelepedaggiInvoiceDataSource dataSource = (TelepedaggiInvoiceDataSource) this.target;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.param;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.extra;
                dataSource.loadAfter(params, callback);
                return;
            }
            case 11: {
                // Kinds 11 and 12 do the same for TorledorPagedDataSource.
                TorledorPagedDataSource dataSource = (TorledorPagedDataSource) this.target;
                PageKeyedDataSource.LoadInitialParams params = (PageKeyedDataSource.LoadInitialParams) this.param;
                PageKeyedDataSource.LoadInitialCallback callback = (PageKeyedDataSource.LoadInitialCallback) this.extra;
                dataSource.loadInitial(params, callback);
                return;
            }
            default: {
                TorledorPagedDataSource dataSource = (TorledorPagedDataSource) this.target;
                PageKeyedDataSource.LoadParams params = (PageKeyedDataSource.LoadParams) this.param;
                PageKeyedDataSource.LoadCallback callback = (PageKeyedDataSource.LoadCallback) this.extra;
                dataSource.loadAfter(params, callback);
                return;
            }
        }
    }

    /**
     * Kind 2; the view model goes into target, and run's branch does not read it.
     */
    public ParkingRunnable(SubscriptionsViewModel viewModel, SubscriptionAction action, BluLinesActiveParkingItem parkingItem) {
        this.kind = 2;
        this.target = viewModel;
        this.param = action;
        this.extra = parkingItem;
    }

    public ParkingRunnable(ResourceManager resourceManager, Function0 onRemoved, TorledorViewModel viewModel) {
        this.kind = 1;
        this.target = resourceManager;
        this.param = onRemoved;
        this.extra = viewModel;
    }

    public ParkingRunnable(ResourceManager manager, Step2ViewModel viewModel, String email) {
        this.kind = 0;
        this.target = manager;
        this.param = viewModel;
        this.extra = email;
    }

    public ParkingRunnable(TelepedaggiInvoiceDataSource dataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 5;
        this.target = dataSource;
        this.param = params;
        this.extra = callback;
    }

    public ParkingRunnable(TelepedaggiInvoiceDataSource dataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 6;
        this.target = dataSource;
        this.param = params;
        this.extra = callback;
    }

    public ParkingRunnable(TorledorPagedDataSource dataSource, PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        this.kind = 11;
        this.target = dataSource;
        this.param = params;
        this.extra = callback;
    }

    public ParkingRunnable(TorledorPagedDataSource dataSource, PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        this.kind = 12;
        this.target = dataSource;
        this.param = params;
        this.extra = callback;
    }
}
