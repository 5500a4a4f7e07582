/*
 * View model for the blue-lines parking screen. It starts listening for location updates as soon
 * as it is built, asks the backend for quotations and for the user's running stops, and exposes
 * its results through LiveData. The constructor and fetchActiveParking put their Rx subscriptions
 * into one CompositeDisposable. onCleared stops location updates and disposes that container, so
 * those subscriptions end when the screen's owner is gone.
 */
package app.parking3;

import android.app.Application;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationRequest;

import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;

import app.core2.SingleEvent;
import app.dispatch.BluLinesRepository;
import app.repository.BookingParkingRepository;
import app.resource.ResourceManager;
import extensions.ViewExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import ui.LocationUpdateRequester;
import ui.LocationHolder;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import payment.history.PaymentActionRunnable;

import java.util.List;
import java.util.Objects;
import io.reactivex.disposables.CompositeDisposable;

public final class ParkingViewModel extends AndroidViewModel {
    public boolean isLoading;
    public int count;
    /** The last quoted amount of the blue-lines stop (BluLinesParkingFragment.bindStopState), in cents. */
    public int selectedCityIndex;
    public MutableLiveData<Location> locationLiveData = new MutableLiveData<>();

    /**
     * Shared by the constructor and fetchActiveParking. Once it is disposed in onCleared, any
     * later add disposes the new subscription at once instead of keeping it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final Lazy cityLiveData$delegate;
    public final Lazy errorLiveData$delegate;
    public final Lazy stateLiveData$delegate;
    public MutableLiveData<BluLinesCityItem> cityItemLiveData;

    public ParkingViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        // Each of these three LiveData is built on the first call of its getter, not here.
        // Kotlin's default lazy is synchronized, so two threads calling a getter still get the
        // same instance.
        this.cityLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.errorLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.stateLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
        this.cityItemLiveData = new MutableLiveData<>();
        LocationUpdateRequester requester = new LocationUpdateRequester(100);
        // Location updates start in the constructor, and ParkingActiveCallback kind 0 receives
        // them. Errors go to the no-op handler, so a failing location source ends the stream
        // without any visible effect.
        this.disposables.add(Observable.create(requester).subscribe(new ParkingActiveCallback(this, 0), ResponseMapper.noOpErrorHandler, PaymentActionRunnable.emptyAction, Functions.emptyConsumer()));
    }

    /**
     * Builds a quotation request from the given end date, plate, parking and stall code. It then
     * sends the request, maps the response, and converts the stream to LiveData together with the
     * resource manager. Each call sends a new request.
     */
    public final LiveData<Pair<Integer, List<String>>> quoteParking(ResourceManager resourceManager, long endDate, String licensePlate, String parkingId, String stalloCode) {
        BluLinesRepository repository = BluLinesRepository.INSTANCE;
        BluLinesParkingQuotationRequest parkingQuotationRequest = new BluLinesParkingQuotationRequest();
        parkingQuotationRequest.setEndDate(endDate);
        parkingQuotationRequest.setLicense(licensePlate);
        parkingQuotationRequest.setParkingId(parkingId);
        parkingQuotationRequest.setStalloCode(stalloCode);
        BookingParkingRepository api = BluLinesRepository.api;
        // Throws NullPointerException before anything is sent if the repository's api has not been
        // set.
        Objects.requireNonNull(api);
        return ViewExtensions.toLiveData(api.api.getBluLinesParkingQuotation(3, parkingQuotationRequest).map(BluLinesModelMappersKt.mapBluLinesParkingQuotationResponseToInt()), resourceManager);
    }

    /** A blue-lines stop of the user is running (fetchActiveParking): the map's zone card then offers no new one. */
    public volatile boolean readOnly;

    /** Loads the user's running blue-lines stops and sets readOnly while there is one; an error leaves it as it was. */
    public final void fetchActiveParking() {
        // The stream has subscribeOn and no observeOn, so the result lambda runs on an io thread;
        // this is why readOnly is volatile. A null or empty list sets readOnly back to false.
        this.disposables.add(BluLinesRepository.api.api.getBluLinesActiveParking().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> this.readOnly = response.getActiveParking() != null && !response.getActiveParking().isEmpty(),
                        ResponseMapper.noOpErrorHandler));
    }

    /** The zone's city (nothing posts it yet; SelectPaymentMethodFragment observes it). */
    public final MutableLiveData<BluLinesCityItem> getCityLiveData() {
        return (MutableLiveData) this.cityLiveData$delegate.getValue();
    }

    /** The stop that a start or an extension returned (TorledorCallback kind 7, ParkingActiveCallback kind 2). */
    public final MutableLiveData<it.nornevel.move.core.parking.model.BluLinesActiveParkingItem> getErrorLiveData() {
        return (MutableLiveData) this.errorLiveData$delegate.getValue();
    }

    public final MutableLiveData<SingleEvent<Boolean>> getStateLiveData() {
        return (MutableLiveData) this.stateLiveData$delegate.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        LocationHolder.LocationRepository.removeLocationUpdates();
        // Disposing after removing location updates cancels the location subscription and any
        // active-parking request still pending.
        this.disposables.dispose();
    }
}
