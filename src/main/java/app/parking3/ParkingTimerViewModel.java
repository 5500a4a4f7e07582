package app.parking3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty0;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;
import app.resource.SequenceHolder;

import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.disposables.CompositeDisposable;

public final class ParkingTimerViewModel extends ViewModel {
    public CountdownTimer countdown;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<Unit>> startEvent = new MutableLiveData<>();

    public final KProperty0 startEventSource = new ParkingTimerViewModel$startEventSource$1(this);

    public final MutableLiveData<SingleEvent<Long>> tickEvent = new MutableLiveData<>();

    public final KProperty0 tickEventSource = new ParkingTimerViewModel$tickEventSource$1(this);

    public final MutableLiveData<SingleEvent<Unit>> finishEvent = new MutableLiveData<>();
    public long startTimeMillis;

    public final KProperty0 finishEventSource = new ParkingTimerViewModel$finishEventSource$1(this);
    public final MutableLiveData<SingleEvent<Long>> tickRemainingEvent = new MutableLiveData<>();

    public final KProperty0 tickRemainingEventSource = new ParkingTimerViewModel$tickRemainingEventSource$1(this);

    /**
     * The free-slot LiveData is created lazily on first access.
     */
    public final Lazy freeSlotLiveData = LazyKt.lazy(FreeSlotLiveDataFactory.INSTANCE);

    public final KProperty0 freeSlotSource = new ParkingTimerViewModel$freeSlotSource$1(this);

    /**
     * Holds the timer and callbacks. The task is built here but is not scheduled in this
     * constructor.
     */
    public static final class CountdownTimer {
        public final long durationMillis;
        public boolean finished;
        public final Timer timer;
        public final TimerTask timerTask;
        public Function0<Unit> onFinish;
        public Function1<? super Long, Unit> onTick;
        public Function1<? super Long, Unit> onTickRemaining;
        public Function0<Unit> onStart;

        public CountdownTimer(long durationMillis) {
            this.durationMillis = durationMillis;
            Timer timer = new Timer();
            this.timer = timer;
            // The task compares the current time against SequenceHolder.sequence, not against
            // startTimeMillis. Before expiry it reports the time left, and afterwards the
            // overtime.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    long difference = System.currentTimeMillis() - SequenceHolder.sequence;
                    boolean expired = true;
                    // Elapsed time equal to durationMillis still counts as running, not expired.
                    if (System.currentTimeMillis() - SequenceHolder.sequence <= durationMillis) {
                        expired = false;
                    }
                    if (!expired) {
                        Function1<? super Long, Unit> function1 = onTick;
                        if (function1 != null) {
                            // Example: durationMillis 60000, elapsed 45000, so the tick receives
                            // 15000.
                            function1.invoke(Long.valueOf(Math.abs(durationMillis - difference)));
                        }
                    } else {
                        // The finish callback fires only once; overtime ticks follow on every run.
                        if (!finished) {
                            Function0<Unit> function0 = onFinish;
                            if (function0 != null) {
                                function0.invoke();
                            }
                            finished = true;
                        }
                        Function1<? super Long, Unit> function12 = onTickRemaining;
                        if (function12 != null) {
                            // Example: durationMillis 60000, elapsed 75000, so the overtime tick
                            // receives 15000.
                            function12.invoke(Long.valueOf(difference - durationMillis));
                        }
                    }
                }
            };
            this.timerTask = timerTask;
        }
    }

    /**
     * Returns whether we are still within 15 minutes of startTimeMillis, and the milliseconds
     * left, which turn negative once past.
     */
    public final Pair<Boolean, Long> remainingTimeState() {
        // 900000 ms = 15 minutes after the start time
        long window = 900000;
        long start = this.startTimeMillis;
        // The clock is read twice, so the flag and the remainder may differ by a few milliseconds
        // at the boundary.
        return new Pair<>(Boolean.valueOf(System.currentTimeMillis() <= start + window), Long.valueOf(start + window - System.currentTimeMillis()));
    }

    @Override
    public void onCleared() {
        // The timer must be cancelled here, otherwise its thread keeps calling callbacks after the
        // view model is gone.
        CountdownTimer countdownTimer = this.countdown;
        if (countdownTimer != null) {
            countdownTimer.timer.cancel();
        }
        this.disposables.clear();
        super.onCleared();
    }
}
