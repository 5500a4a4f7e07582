/*
 * Runs the timer and the cost for an active parking stop. startStopTimer, keyed by stopId, starts
 * a StopTimer that reports elapsed milliseconds once a second to a TimestampPoster bound to this
 * model. It also posts the formatted cost and subscribes to a refresh of the active cost, whose
 * results go to DispatchingCallback. A repeat call for the same stop does nothing, while a new
 * stop cancels the old timer and disposes the old subscription first; onCleared releases both.
 */
package app.parking3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import it.nornevel.move.core.parking.model.ActiveStopItem;

import app.auth.viewmodel.ViewModelCallback;
import app.callbacks.DispatchingCallback;
import app.dispatch.ParkingStatusRepository;
import app.dispatch.TorledorResponseMapper;
import app.flowables.Flowable;
import app.flowables.FlowableMap;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import di.providers.ProviderHolders;
import app.parking.PrefetchTask;
import extensions.ViewExtensions;

import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public final class ParkingStopViewModel extends AndroidViewModel {
    public final MutableLiveData<String> parkingTimerLiveData = new MutableLiveData<>();
    public final KProperty0 parkingTimerDelegate = new ParkingStopTimerGetter(this);
    public final MutableLiveData<String> parkingCostFormattedLiveData = new MutableLiveData<>();
    public final KProperty0 parkingCostFormattedDelegate = new ParkingCostFormattedGetter(this);
    public final MutableLiveData<Long> parkingCostValueLiveData = new MutableLiveData<>();
    public final KProperty0 parkingCostValueDelegate = new ParkingCostValueGetter(this);
    /**
     * Null until the first start; each new item's stop id is compared against it.
     */
    public Long stopId;
    public StopTimer stopTimer;
    public Disposable disposable;

    public ParkingStopViewModel(Application application) {
        super(application);
    }

    public final void startStopTimer(ActiveStopItem activeStopItem, ResourceManager resourceManager) {
        Long l = this.stopId;
        // Example: the first call for stop 7 starts everything, and a second call for 7 returns
        // with no cost repost or reload. A call for 8 restarts everything. If the item's stop id
        // is null, stopId stays null and every call restarts.
        if (l == null || !Intrinsics.areEqual(l, activeStopItem.getStopId())) {
            this.stopId = activeStopItem.getStopId();
            StopTimer stopTimer = this.stopTimer;
            if (stopTimer != null) {
                // Cancelled before it is replaced, so the old timer stops posting ticks.
                stopTimer.timer.cancel();
            }
            StopTimer stopTimer2 = new StopTimer(activeStopItem.getStopParkingStartTimeMillis());
            stopTimer2.tickListener = new TimestampPoster(this);
            // Fixed rate with no delay: the first tick runs at once, then one follows every 1000
            // ms. Ticks run on the Timer's own thread, not the main thread.
            stopTimer2.timer.scheduleAtFixedRate(stopTimer2.timerTask, 0L, 1000L);
            this.stopTimer = stopTimer2;
            this.parkingCostFormattedLiveData.postValue(ViewExtensions.formatAmount(String.valueOf(activeStopItem.getCost().getAmount()), null, false));
            if (resourceManager != null) {
                ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
            }
            // A fresh flag for each start, false at first, shared with DispatchingCallback.
            Ref.BooleanRef objectRef = new Ref.BooleanRef();
            Disposable disposable = this.disposable;
            if (disposable != null) {
                // The previous cost subscription is dropped so its results cannot land after the
                // new stop's.
                disposable.dispose();
            }
            ParkingStatusRepository parkingStatusRepository = ParkingStatusRepository.INSTANCE;
            PrefetchTask prefetchTask = PrefetchTask.refreshParking;
            // Results are mapped with ACTIVE_COST and delivered on the main thread. Errors go to
            // ViewModelCallback kind 12, and completion does nothing.
            this.disposable = new FlowableMap(new Flowable<>(prefetchTask, 0), TorledorResponseMapper.ACTIVE_COST).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingCallback(objectRef, resourceManager, this), new ViewModelCallback(resourceManager, 12), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        StopTimer stopTimer = this.stopTimer;
        if (stopTimer != null) {
            // Cancelling ends the Timer's thread, which would otherwise keep running after the
            // view model is gone.
            stopTimer.timer.cancel();
        }
        super.onCleared();
    }

    /**
     * Owns one Timer and its task. The Timer's thread starts when the object is built, but the
     * task runs only after it is scheduled.
     */
    public static final class StopTimer {
        /**
         * Read on each tick; while it is null, ticks are skipped, so startStopTimer sets it before
         * scheduling.
         */
        public Function1<? super Long, Unit> tickListener;
        public final TimerTask timerTask;
        public final long startTime;
        public final Timer timer;

        public StopTimer(long j) {
            this.startTime = j;
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                @Override // java.util.TimerTask
                public void run() {
                    // Reports the elapsed time since the stop started on every tick
                    long currentTimeMillis = System.currentTimeMillis() - SequenceHolder.sequence;
                    StopTimer stopTimer = StopTimer.this;
                    Function1<? super Long, Unit> function1 = stopTimer.tickListener;
                    if (function1 != null) {
                        // The elapsed time is the clock minus SequenceHolder.sequence minus
                        // startTime, made non-negative by Math.abs. Example: an adjusted clock of
                        // 1,000,060,000 with a start of 1,000,000,000 reports 60,000 ms.
                        function1.invoke(Long.valueOf(Math.abs(currentTimeMillis - stopTimer.startTime)));
                    }
                }
            };
        }
    }
}
