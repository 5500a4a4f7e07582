/*
 * Keeps the parking-access screen's state in lazily created LiveData holders. These are the user's
 * parking status, a needs-update flag, one-shot events for booking confirmed and canceled, access
 * confirmed and error, exit confirmed and error, and the loaded parking details. Each Lazy field
 * has a KProperty0 partner that reads the same holder. Requests run as RxJava chains off the main
 * thread, deliver their results on the main thread, and join one CompositeDisposable that
 * onCleared disposes. loadUserParkingStatus resolves the user's idQuisque, stored or fetched, and
 * maps it; combineWithUserViability joins the status holder with a viability stream.
 */
package app.parking3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty0;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthEvent;
import app.core2.SingleEvent;
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.UndoBookingActionItem;
import app.dispatch.ParkingStatusRepository;
import it.nornevel.move.core.parking.model.UserParkingStatus;
import java.util.Collections;
import java.util.List;
import kotlin.Pair;
import app.mapping.ResponseMapper2;
import app.mapping.ResponseMapper;
import app.resource.ResourceManager;
import di.providers.ProviderHolders;
import app.user.UserRepository;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class ParkingAccessViewModel extends AndroidViewModel {

    /**
     * Every subscription made here is added to this set. onCleared can then cancel requests still
     * in flight, so their callbacks no longer fire.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each pair below works the same way. The Lazy creates the MutableLiveData on its first
     * getValue, and the KProperty0 getter reads that same Lazy, so both views share one holder.
     */
    public final Lazy userParkingStatusLiveData = LazyKt.lazy(UserParkingStatusFactory.instance);
    public final KProperty0 userParkingStatusLiveData$delegate = new UserParkingStatusGetter(this);

    /**
     * Its factory seeds the holder with SingleEvent(true), so the first observer sees a pending
     * update.
     */
    public final Lazy userParkingStatusNeedsUpdateLiveData = LazyKt.lazy(UserParkingStatusNeedsUpdateFactory.instance);
    public final KProperty0 userParkingStatusNeedsUpdateLiveData$delegate = new UserParkingStatusNeedsUpdateGetter(this);

    public final Lazy parkingBookingConfirmedEvent = LazyKt.lazy(ParkingBookingConfirmedEventFactory.instance);
    public final KProperty0 parkingBookingConfirmedEventData$delegate = new ParkingBookingConfirmedEventGetter(this);

    public final Lazy parkingBookingCanceledEvent = LazyKt.lazy(ParkingBookingCanceledEventFactory.instance);
    public final KProperty0 parkingBookingCanceledEventData$delegate = new ParkingBookingCanceledEventGetter(this);

    public final Lazy parkingAccessConfirmedEvent = LazyKt.lazy(ParkingAccessConfirmedEventFactory.instance);
    public final KProperty0 parkingAccessConfirmedEventData$delegate = new ParkingAccessConfirmedEventGetter(this);

    public final Lazy parkingAccessErrorEvent = LazyKt.lazy(ParkingAccessErrorEventFactory.instance);
    public final KProperty0 parkingAccessErrorEventData$delegate = new ParkingAccessErrorEventGetter(this);

    public final Lazy parkingExitConfirmedEvent = LazyKt.lazy(ParkingExitConfirmedEventFactory.instance);
    public final KProperty0 parkingExitConfirmedEventData$delegate = new ParkingExitConfirmedEventGetter(this);

    public final Lazy parkingExitErrorEvent = LazyKt.lazy(ParkingExitErrorEventFactory.instance);
    public final KProperty0 parkingExitErrorEventData$delegate = new ParkingExitErrorEventGetter(this);

    public final Lazy parkingDetails = LazyKt.lazy(ParkingDetailsFactory.instance);
    public final KProperty0 parkingDetailsData$delegate = new ParkingDetailsGetter(this);

    public ParkingAccessViewModel(Application application) {
        super(application);
    }

    /**
     * Each call makes a new result holder, which UserParkingStatusCallback fills later (kind 0 on
     * success, kind 1 on error). The resource manager is optional and is used only when it is
     * non-null.
     */
    public final LiveData<SingleEvent<Boolean>> loadUserParkingStatus(ResourceManager resourceManager) {
        MutableLiveData<SingleEvent<Boolean>> result = new MutableLiveData<>();
        Integer integer = null;
        if (resourceManager != null) {
            ResourceManager.DefaultImpls.showLoading(resourceManager, false, 1, null);
        }
        CompositeDisposable disposables = this.disposables;
        UserRepository userRepository = UserRepository.INSTANCE;
        Maybe idSource;
        // Use the stored id when it is known, otherwise fetch it from the user profile
        if (UserRepository.mobUser.getIdQuisque() != null && !Intrinsics.areEqual(UserRepository.mobUser.getIdQuisque(), "-1")) {
            // A stored id counts only when it is non-null and not "-1". For example, "42" becomes
            // a Maybe of 42, while a non-numeric string makes Integer.parseInt throw here, before
            // anything is subscribed.
            String idQuisque = UserRepository.mobUser.getIdQuisque();
            idSource = Maybe.just(idQuisque != null ? Integer.valueOf(Integer.parseInt(idQuisque)) : integer);
        } else {
            // Only the first element of the API stream is taken, so an empty stream gives an empty
            // Maybe.
            Maybe profileSource = UserRepository.billingApi.api.getUserIdQuisque().firstElement().subscribeOn(ProviderHolders.d2Provider);
            ResponseMapper2 responseConsumer = ResponseMapper2.MAPPER_17;
            Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            Action emptyAction = Functions.EMPTY_ACTION;
            // The fetched id is stored on the user first (ResponseMapper2 kind 17), then taken out
            // of the response.
            idSource = profileSource.doOnSuccess(responseConsumer).map(ResponseMapper.ID_QUISQUE);
        }
        // An empty Maybe becomes a NoSuchElementException error, and that error goes to the error
        // callback.
        Single single = idSource.toSingle();
        ResponseMapper statusMapper = ResponseMapper.STATUS_MAPPER;
        // The id is mapped with STATUS_MAPPER before either callback sees it; observeOn delivers
        // both callbacks on the main thread.
        Single mapped = single.map(statusMapper).subscribeOn(ProviderHolders.d2Provider).observeOn(AndroidSchedulers.mainThread());
        UserParkingStatusCallback onSuccess = new UserParkingStatusCallback(resourceManager, result, 0);
        UserParkingStatusCallback onError = new UserParkingStatusCallback(resourceManager, result, 1);
        Disposable observer = mapped.subscribe(onSuccess, onError);
        disposables.add(observer);
        // Returned at once; it stays empty until one of the callbacks runs.
        return result;
    }

    /**
     * The car-park detail's start button: (enabled, steps still missing). Enabled while the user has
     * no booking, stop or exit in progress and is ready or has data still to give (the click asks
     * for it). Posted once both the parking status and the viability are known; nothing for a user
     * who is not signed in or owes a debt (the screen handles those).
     */
    public final LiveData<Pair<Boolean, List<AuthEvent>>> combineWithUserViability(LiveData<ParcheggiStrutturaUserViabilityState> viability) {
        MediatorLiveData<Pair<Boolean, List<AuthEvent>>> result = new MediatorLiveData<>();
        // The shared status holder; it is created here if nothing has read it yet.
        LiveData<UserParkingStatus> status = (LiveData<UserParkingStatus>) this.userParkingStatusLiveData.getValue();
        // Both sources call this, and it reads both current values, so the order in which they
        // arrive does not matter. Example: Free with MISSING_DATA steps [A] posts (true, [A]), and
        // a non-Free status with READY posts (false, []).
        Runnable update = () -> {
            UserParkingStatus s = status.getValue();
            ParcheggiStrutturaUserViabilityState v = viability.getValue();
            if (s == null || v == null) {
                return;
            }
            boolean free = s instanceof UserParkingStatus.Free;
            // Any viability other than MISSING_DATA or READY leaves the last posted pair in place.
            if (v instanceof ParcheggiStrutturaUserViabilityState.MISSING_DATA) {
                result.setValue(new Pair<>(free, ((ParcheggiStrutturaUserViabilityState.MISSING_DATA) v).getMissingSteps()));
            } else if (v instanceof ParcheggiStrutturaUserViabilityState.READY) {
                result.setValue(new Pair<>(free, Collections.<AuthEvent>emptyList()));
            }
        };
        // MediatorLiveData watches its sources only while it has active observers, so update runs
        // only while someone observes the result.
        result.addSource(status, value -> update.run());
        result.addSource(viability, value -> update.run());
        return result;
    }

    /** A booking was cancelled (deleteBooking): the cancellation's order, once. */
    public final LiveData<SingleEvent<UndoBookingActionItem>> getParkingBookingCanceledDelegate() {
        // Casting the lazy MutableLiveData to LiveData hides its setters from callers.
        return (LiveData) this.parkingBookingCanceledEvent.getValue();
    }

    /**
     * Cancels the booking: the cancellation is posted on the canceled event and the user's parking
     * status is flagged for reloading (ParkingResultObserver kind 5); an error goes to the screen.
     */
    public final void deleteBooking(String bookingId, ResourceManager callback) {
        // Every use of the callback is null-guarded, so with a null callback the request runs with
        // no loading indicator or error shown.
        if (callback != null) {
            ResourceManager.DefaultImpls.showLoading(callback, false, 1, null);
        }
        // The cancel call runs on the io scheduler and its response is mapped with
        // UNDO_BOOKING_PARKING_MAPPER. Results arrive on the main thread, and the subscription
        // joins disposables.
        this.disposables.add(ParkingStatusRepository.api.api.cancelBookingParking(bookingId)
                .map(app.dispatch.ResponseMapper.UNDO_BOOKING_PARKING_MAPPER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParkingResultObserver(this, callback, 5), error -> {
                    // The loading indicator is hidden before the error is shown; with a null
                    // callback the error is dropped.
                    if (callback != null) {
                        callback.hideLoading(false);
                        callback.showError((Throwable) error);
                    }
                }));
    }

    /** The booking was confirmed (ParkingResultObserver kind 4): the booking, once. */
    public final KProperty0 getParkingBookingConfirmed() {
        // Returns the property reference, not the holder; its get() creates the holder on the
        // first call.
        return this.parkingBookingConfirmedEventData$delegate;
    }

    /** The parking whose details were loaded last (ParkingResultObserver's default kind posts it). */
    public final KProperty0<LiveData<Parking>> getParkingDetailsDelegate() {
        // Same shape as getParkingBookingConfirmed: callers call get() to reach the holder.
        return this.parkingDetailsData$delegate;
    }

    public final MutableLiveData<SingleEvent<Boolean>> getUserParkingStatusNeedsUpdateLiveData() {
        // The mutable type is returned so callers can post a new flag.
        return (MutableLiveData<SingleEvent<Boolean>>) this.userParkingStatusNeedsUpdateLiveData.getValue();
    }

    /** The exit was confirmed (ParkingResultObserver kind 2), once. */
    public final LiveData<SingleEvent<kotlin.Unit>> getParkingExitConfirmedLiveData() {
        return (LiveData) this.parkingExitConfirmedEvent.getValue();
    }

    /** The exit request failed (ParkingResultObserver kind 3): its error, once. */
    public final LiveData<SingleEvent<Throwable>> getParkingExitErrorLiveData() {
        return (LiveData) this.parkingExitErrorEvent.getValue();
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        // Once disposed, the CompositeDisposable disposes anything added to it later straight
        // away, so subscriptions started after clearing are cancelled at once.
        this.disposables.dispose();
        super.onCleared();
    }
}
