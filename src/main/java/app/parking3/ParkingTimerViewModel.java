/*
 * Runs a parking countdown and exposes its start, ticks, finish and overtime as live data. It also
 * loads the count of free booking cancellations. startCountdown builds a CountdownTimer whose
 * java.util.Timer fires once a second; the callbacks it is given feed the mutable event fields.
 * Derived sources map those fields through MediatorLiveData. onCleared cancels the timer and
 * clears the Rx subscriptions, so neither keeps running after the view model is gone.
 */
package app.parking3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty0;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core2.SingleEvent;
import app.resource.DateUtils;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import app.dispatch.ParkingStatusRepository;
import app.mapping.MultiPurposeFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.disposables.CompositeDisposable;

public final class ParkingTimerViewModel extends ViewModel {
    /**
     * The running countdown, or null before the first startCountdown; it is replaced on each new
     * start.
     */
    public CountdownTimer countdown;
    /**
     * Holds the getUserState subscriptions; it is cleared in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<SingleEvent<Unit>> startEvent = new MutableLiveData<>();

    /** What the booking screen observes: the countdown started. */
    public final LiveData<SingleEvent<Unit>> startEventSource = startEvent;

    public final MutableLiveData<SingleEvent<Long>> tickEvent = new MutableLiveData<>();

    /** Each tick as "time is left": false once the countdown's remaining time is 0. */
    public final LiveData<Boolean> tickEventSource = mapped(tickEvent, event -> event.content > 0);

    public final MutableLiveData<SingleEvent<Unit>> finishEvent = new MutableLiveData<>();
    /**
     * The base of remainingTimeState's 15-minute window.
     */
    public long startTimeMillis;
    /** The booking's end, the countdown's target (startCountdown). */
    public long endTimeMillis;

    /** The countdown reached the end time (once). */
    public final LiveData<SingleEvent<Unit>> finishEventSource = finishEvent;
    /**
     * Receives overtime in milliseconds.
     */
    public final MutableLiveData<SingleEvent<Long>> tickRemainingEvent = new MutableLiveData<>();

    /** The time past the end, as HH:mm:ss. */
    public final LiveData<String> tickRemainingEventSource = mapped(tickRemainingEvent, event -> DateUtils.formatMillis(event.content));

    /**
     * freeSlotSource's initializer forces this lazy, so the live data exists as soon as the view
     * model is constructed.
     */
    public final Lazy freeSlotLiveData = LazyKt.lazy(FreeSlotLiveDataFactory.INSTANCE);

    /** The free booking cancellations left (getUserState). */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<Long> freeSlotSource = (MutableLiveData<Long>) freeSlotLiveData.getValue();

    /**
     * Measures elapsed time from SequenceHolder.sequence, not from its own creation, and compares
     * it with durationMillis. Callbacks are set by the owner after construction.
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

        /**
         * Only prepares the Timer and task; nothing runs until the owner schedules timerTask.
         */
        public CountdownTimer(long durationMillis) {
            this.durationMillis = durationMillis;
            Timer timer = new Timer();
            this.timer = timer;
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Example: sequence 1,000,000 and durationMillis 60,000. At 1,030,000 the
                    // difference is 30,000, so onTick gets 30,000. At 1,070,000 it is 70,000, so
                    // onFinish fires and onTickRemaining gets 10,000.
                    long difference = System.currentTimeMillis() - SequenceHolder.sequence;
                    boolean expired = true;
                    if (System.currentTimeMillis() - SequenceHolder.sequence <= durationMillis) {
                        expired = false;
                    }
                    // At exactly durationMillis elapsed, the run still counts as a tick with 0
                    // left.
                    if (!expired) {
                        Function1<? super Long, Unit> function1 = onTick;
                        if (function1 != null) {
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
                            // Overtime grows by about 1,000 on each later run.
                            function12.invoke(Long.valueOf(difference - durationMillis));
                        }
                    }
                }
            };
            this.timerTask = timerTask;
        }
    }

    /**
     * Returns whether now is within 15 minutes of startTimeMillis, and the milliseconds left until
     * then. Past the window the second value is negative. Example: start 1,000,000 and now
     * 1,600,000 give (true, 300,000).
     */
    public final Pair<Boolean, Long> remainingTimeState() {
        // 900000 ms = 15 minutes after the start time
        long window = 900000;
        long start = this.startTimeMillis;
        return new Pair<>(System.currentTimeMillis() <= start + window, start + window - System.currentTimeMillis());
    }

    /** A live data holding f of each value of source. */
    private static <T, R> LiveData<R> mapped(LiveData<T> source, Function1<T, R> f) {
        // A MediatorLiveData watches its source only while it has active observers, and it runs f
        // on the main thread.
        MediatorLiveData<R> result = new MediatorLiveData<>();
        result.addSource(source, value -> result.setValue(f.invoke(value)));
        return result;
    }

    /**
     * Counts down to endMillis (a previous countdown is cancelled): posts the start event now, then
     * every second a tick until the end, the finish event once at the end and the overtime after it.
     */
    @SuppressWarnings("unchecked")
    public final void startCountdown(long endMillis) {
        this.endTimeMillis = endMillis;
        // Cancelling the old Timer stops its thread, so two countdowns never post at once.
        if (this.countdown != null) {
            this.countdown.timer.cancel();
        }
        // The end time is passed as the duration that the timer compares with the time elapsed
        // since SequenceHolder.sequence.
        CountdownTimer timer = new CountdownTimer(endMillis);
        timer.onStart = new DefaultValueSetter(this);
        timer.onTick = new TimestampLambda(this);
        timer.onFinish = new ParkingEventPublisher(this);
        timer.onTickRemaining = new CostValuePublisher(this);
        this.countdown = timer;
        // CountdownTimer never calls onStart itself; the start event is posted here, before the
        // first tick.
        timer.onStart.invoke();
        // First run immediately, then every 1,000 ms, on the Timer's own background thread rather
        // than the main thread.
        timer.timer.schedule(timer.timerTask, 0, 1000);
    }

    /** Loads the user's parking state and posts its free booking cancellations on freeSlotSource. */
    @SuppressWarnings("unchecked")
    public final void getUserState(ResourceManager callback) {
        // Subscribes on the io scheduler and observes on the main thread, so setValue on
        // freeSlotSource runs where LiveData requires it.
        this.disposables.add(ParkingStatusRepository.INSTANCE.getUserState()
                .map(MultiPurposeFunction.UNDO_SLOT_TIMEOUT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(slots -> this.freeSlotSource.setValue((Long) slots), error -> {
                    // Without a callback, an error is dropped silently.
                    if (callback != null) {
                        callback.showError((Throwable) error);
                    }
                }));
    }

    @Override
    public void onCleared() {
        CountdownTimer countdownTimer = this.countdown;
        if (countdownTimer != null) {
            // Cancelling stops the Timer thread, which otherwise keeps firing callbacks into this
            // cleared view model.
            countdownTimer.timer.cancel();
        }
        this.disposables.clear();
        super.onCleared();
    }
}
