/*
 * Keeps the state of the parking map's price calculator: the parkings, their prices for a chosen
 * number of hours, the pins that join both, and whether the calculator and map show. loadParkings
 * fills the parkings. setHourValue stores a changed hour count and calls loadPrices, which takes
 * the default vehicle plate and lets PlatePriceMapper price the parkings inside bounds, delivering
 * to a ListObserver on the main thread. PlatePriceMapper reads the parkings already held, so
 * prices follow the parkings' arrival. Most LiveData are created lazily, some behind KProperty0
 * wrappers over the same instances, and every subscription joins disposables, released with the
 * executor in onCleared.
 */
package app.parking3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.auth.viewmodel.ViewModelCallback;
import app.binding.ParkingMapBinding;
import app.core2.SingleEvent;
import app.parking.ui2.ParkingMapFragment;
import app.qbox.ScanResult2;
import it.nornevel.move.R;
import it.nornevel.move.core.parking.model.ParkingMapPinItem;
import kotlin.jvm.internal.PropertyReference0Impl;
import app.dispatch.ParkingCache;
import app.dispatch.VehicleRepository;
import app.core2.RegistrationDataExtensionsKt;
import app.map.MapConstants;
import app.resource.ResourceManager;
import app.resource.SequenceHolder;
import com.EldaZa.us.utility.utils.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingPrice;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty0;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class CalculatorViewModel extends AndroidViewModel {
    /**
     * Created unset on first access; loadParkings fills it, and both PlatePriceMapper and the pin
     * combination read it.
     */
    public final Lazy parkingsLiveData = LazyKt.lazy(ParkingsLiveDataInitializer.INSTANCE);

    /**
     * Also created unset; loadPrices posts an empty list here when the hour value is zero or less.
     */
    public final Lazy pricesLiveData = LazyKt.lazy(PricesLiveDataInitializer.INSTANCE);

    /**
     * Built on first access from the two lazies above, so reading the pins also creates the
     * parkings and prices LiveData.
     */
    public final Lazy combinedPinsLiveData = LazyKt.lazy(new CombinedPinsInitializer());

    /**
     * Starts at 0 (HourValueInitializer); hourValueProperty reads this same instance through
     * getHourValueMutableLiveData.
     */
    public final Lazy hourValueLiveData = LazyKt.lazy(HourValueInitializer.INSTANCE);
    public final KProperty0 hourValueProperty = new HourValueLiveDataProperty(this);

    private final class CombinedPinsInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return RegistrationDataExtensionsKt.combineWith(getParkingsLiveData(), getPricesLiveData(), PinItemMapper.INSTANCE);
        }


        CombinedPinsInitializer() {
            super(0);
        }
    }

    /**
     * Maps the hour value through FieldExtractor kind 0, giving false only while the hours are
     * exactly 0.
     */
    public final Lazy hourMappedLiveData = LazyKt.lazy(new HourMappedInitializer());

   private final class HourMappedInitializer extends Lambda implements Function0 {
       HourMappedInitializer() {
            super(0);
        }

       @Override
        public Object invoke() {
            return Transformations.map(getHourValueLiveData(), FieldExtractor.INSTANCE_0::apply);
        }
    }

    /**
     * Starts false; setVisibility and getCalculatorExpandedLiveData both reach it through
     * visibilityProperty.
     */
    public final Lazy visibilityLiveData = LazyKt.lazy(VisibilityInitializer.INSTANCE);
    public final KProperty0 visibilityProperty = new VisibilityLiveDataProperty(this);

    /**
     * The lazy MutableLiveData itself, for writing; getHourValueLiveData returns the same instance
     * typed read-only.
     */
    public final MutableLiveData<Integer> getHourValueMutableLiveData() {
        return (MutableLiveData) this.hourValueLiveData.getValue();
    }

    public final LiveData<Integer> getHourValueLiveData() {
        return (LiveData) this.hourValueProperty.get();
    }

    /**
     * Example: with 2 saved, a call with 2 does nothing, while 3 posts the new value and reloads
     * prices for 3 hours. postValue applies the value later on the main thread, so getValue can
     * still return the old hour right after this call.
     */
    public final void setHourValue(int hourModified, Context context, ResourceManager resourceManager) {
        Integer hourValueSaved = this.getHourValueMutableLiveData().getValue();
        boolean shouldRefresh = false;
        if (hourValueSaved == null || hourModified != hourValueSaved.intValue()) {
            shouldRefresh = true;
        }

        if (shouldRefresh) {
            this.getHourValueMutableLiveData().postValue(hourModified);
            this.loadPrices(hourModified, context, resourceManager);
        }
    }


    public final MutableLiveData<List<Parking>> getParkingsLiveData() {
        return (MutableLiveData) this.parkingsLiveData.getValue();
    }

    public final MutableLiveData<List<ParkingPrice>> getPricesLiveData() {
        return (MutableLiveData) this.pricesLiveData.getValue();
    }

    /**
     * Shows the loader only when a ResourceManager is given; the one-argument setHourValue passes
     * none.
     */
    public final void loadPrices(int hourValue, Context context, ResourceManager resourceManager) {
        if (resourceManager != null) {
            ResourceManager.Companion.showLoading(resourceManager, false, 1, (Object) null);
        }

        // Zero or negative hours skip the request: the loader is hidden and the prices become an
        // empty list.
        if (hourValue > 0) {
            // The start date sent with each price request is the current time minus
            // SequenceHolder.sequence.
            final long startTime = System.currentTimeMillis() - SequenceHolder.sequence;
            PlatePriceMapper map = new PlatePriceMapper(this, startTime, (long) hourValue);

            // Gets the default vehicle plate, expands it into the zipped prices of the visible
            // parkings on the io scheduler, and delivers the result or the error on the main
            // thread.
            Disposable disposable = VehicleRepository.defaultVehicle$default(VehicleRepository.instance, context, null, 2)
                    .toObservable().concatMap(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ListObserver(this, resourceManager, 1), new ViewModelCallback(resourceManager, 14));

            // the previous price request is cancelled before tracking the new one
            Disposable previousDisposable = this.priceDisposable;
            // Without this, an earlier, slower request could still deliver prices for the old hour
            // count after the new one.
            if (previousDisposable != null) {
                previousDisposable.dispose();
                this.disposables.remove(previousDisposable);
            }

            this.priceDisposable = disposable;
            this.disposables.add(disposable);
        } else {
            if (resourceManager != null) {
                ResourceManager.Companion.hideLoading(resourceManager, false, 1, (Object) null);
            }

            // PinItemMapper then finds no price for any parking, so every pin is built with a null
            // price.
            this.getPricesLiveData().postValue((List) EmptyList.INSTANCE);
        }

    }

    @Override
    public void onCleared() {
        // Disposing first stops pending parking and price deliveries before the executor running
        // price requests is shut down.
        this.disposables.dispose();
        this.executor.shutdown();
        super.onCleared();
    }

    public CalculatorViewModel(Application application) {
        super(application);
        this.priceCache = new HashMap<>();
        // PlatePriceMapper subscribes each price request on this pool of five threads.
        this.executor = Executors.newFixedThreadPool(5);
        // Only parkings whose coordinates fall inside these bounds are priced by PlatePriceMapper.
        this.bounds = MapConstants.italyBounds;
    }

    /** The car parks of the map (ParkingCache.loadParkings); ListObserver kind 0 publishes them. */
    public final void loadParkings(Context context, ResourceManager resourceManager) {
        ResourceManager.Companion.showLoading(resourceManager, false, 1, (Object) null);
        // Kept in disposables so onCleared can stop it; unlike price requests, an earlier parking
        // load is not cancelled here.
        this.disposables.add(ParkingCache.loadParkings(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver(this, resourceManager, 0), new ViewModelCallback(resourceManager, 14)));
    }

    /** The slider's hour from the map screen, with the application as context and no loader. */
    public final void setHourValue(int hourModified) {
        setHourValue(hourModified, getApplication(), null);
    }

    /** Pins for the map: each parking with the price for the chosen hours. */
    public final LiveData<List<ParkingMapPinItem>> getCombinedPins() {
        return (LiveData) this.combinedPinsLiveData.getValue();
    }

    /** True while the calculator is open (the close button sets it false). */
    public final LiveData<Boolean> getCalculatorExpandedLiveData() {
        return (LiveData) this.visibilityProperty.get();
    }

    /**
     * Posts through the same lazy LiveData that getCalculatorExpandedLiveData returns, so the
     * title update sees it once the main thread applies it.
     */
    public final void setVisibility(boolean expanded) {
        ((MutableLiveData<Boolean>) this.visibilityProperty.get()).postValue(expanded);
    }

    /** The calculator title follows whether the calculator is open. */
    public final void updateMapWithParkingCaption(ParkingMapFragment fragment) {
        // A value not yet set counts as closed and shows the closed title.
        Boolean expanded = getCalculatorExpandedLiveData().getValue();
        ((ParkingMapBinding) fragment.getBinding()).calculatorTitle.setText(expanded != null && expanded
                ? R.string.parcheggi_struttura_map_calcolatrice_titolo_open : R.string.parcheggi_struttura_map_calcolatrice_titolo);
    }

    public final void updateUserLoggedStatus(boolean logged) {
        this.userLogged = logged;
    }

    /** The last Qbox scan result found near the user (QboxParkingViewModel.qboxFoundEvent). */
    public final void setQboxDebt(SingleEvent<ScanResult2> qboxFound) {
        this.qboxDebt = qboxFound;
    }

    /**
     * The map and its search button show once the pins are known, the progress until then.
     * pinsChanged is true when the pins, hours, vehicle or a search may have changed them; the
     * debt and detail updates pass false and keep the current visibility.
     */
    public final void updateParkingPolygons(boolean pinsChanged) {
        Boolean shown = this.parkingPolygonsVisibility.getValue();
        // Example: with pinsChanged true and no pins combined yet, the map stays hidden; with
        // pinsChanged false and no value set yet, it is also hidden.
        boolean visible = pinsChanged ? getCombinedPins().getValue() != null : shown != null && shown;
        this.parkingPolygonsVisibility.postValue(visible);
    }

    public final KProperty0<LiveData<Boolean>> getParkingPolygonsVisibility() {
        return this.parkingPolygonsVisibilityProperty;
    }

    /**
     * Starts false, so the map and its search button stay hidden until updateParkingPolygons finds
     * pins.
     */
    public final MutableLiveData<Boolean> parkingPolygonsVisibility = new MutableLiveData<>(Boolean.FALSE);
    /**
     * An anonymous property reference over the field above; getParkingPolygonsVisibility returns
     * this wrapper, not the LiveData itself.
     */
    public final KProperty0 parkingPolygonsVisibilityProperty = new PropertyReference0Impl(this, CalculatorViewModel.class,
            "parkingPolygonsVisibility", "getParkingPolygonsVisibility()Landroidx/lifecycle/MutableLiveData;", 0) {
        @Override
        public Object get() {
            return parkingPolygonsVisibility;
        }
    };
    public boolean userLogged;
    public SingleEvent<ScanResult2> qboxDebt;

    public LatLngBounds bounds;
    /**
     * PlatePriceMapper looks prices up here by a key of parking id, hours and plate, and hands
     * this map with the key to ContinuationTask.
     */
    public final HashMap<String, ParkingPrice> priceCache;
    public final ExecutorService executor;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public Disposable disposable;
    /**
     * The current price subscription, disposed when a newer loadPrices call replaces it.
     */
    public Disposable priceDisposable;
    public LatLng location;
    public Float zoom;

}
