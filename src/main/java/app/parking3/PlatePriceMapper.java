/*
 * Turns the vehicle plate from loadPrices into one Observable of prices for the parkings
 * CalculatorViewModel can see. It filters the view model's parkings by its bounds, builds one
 * source per parking, taken from the shared priceCache when a price is there or else from a
 * network request run on the view model's executor, and zips them all through ResultCombiner. The
 * view model's priceCache, executor and bounds are the shared state read here.
 */
package app.parking3;

import app.dispatch.ParkingCache;
import app.dispatch.ResultCombiner;
import app.dispatch.ResultMapper;
import app.tasks.ContinuationTask;
import com.EldaZa.us.mobility.network.model.CalculateParkingPriceDetailRequest;
import com.EldaZa.us.mobility.network.model.CalculateParkingPriceRequest;
import com.google.android.gms.maps.model.LatLng;
import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingPrice;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Maps a VehiclePlate to the zipped prices of the parkings inside the current map bounds.
 */
public final class PlatePriceMapper implements Function {
    public final CalculatorViewModel viewModel;
    public final long startDate;
    public final long durationHours;

    public PlatePriceMapper(CalculatorViewModel viewModel, long startDate, long durationHours) {
        this.viewModel = viewModel;
        this.startDate = startDate;
        this.durationHours = durationHours;
    }

    @Override
    public final Object apply(Object input) {
        VehiclePlate veicolo = (VehiclePlate) input;
        List<Parking> parkings = this.viewModel.getParkingsLiveData().getValue();
        // Before loadParkings has delivered, there is nothing to price and null is returned.
        if (parkings == null) {
            return null;
        }
        ArrayList<Parking> visibleParkings = new ArrayList<>();
        for (Parking parking : parkings) {
            Double parkingLat = parking.getParkingLat();
            Double parkingLon = parking.getParkingLon();
            // A missing latitude or longitude is tested as 0.0, so such a parking counts only if
            // the bounds include that point.
            if (this.viewModel.bounds.contains(new LatLng(parkingLat != null ? parkingLat.doubleValue() : 0.0d, parkingLon != null ? parkingLon.doubleValue() : 0.0d))) {
                visibleParkings.add(parking);
            }
        }
        ArrayList priceSources = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleParkings, 10));
        for (Parking parking : visibleParkings) {
            long parkingId = parking.getParkingId();
            String license = veicolo.getLicense();
            // Example: parking 42, 3 hours and plate AB123CD give the key 42#3@AB123CD, so a
            // different hour count or plate asks again.
            String cacheKey = parkingId + "#" + durationHours + '@' + license;
            ParkingPrice parkingPrice = this.viewModel.priceCache.get(cacheKey);
            Observable priceSource;
            String cachedPrice = parkingPrice != null ? parkingPrice.getPrice() : null;
            // An empty price string counts as no price and leads to a fresh request.
            if (cachedPrice != null && cachedPrice.length() != 0) {
                // a cached price is reused without a new request
                priceSource = Observable.just(parkingPrice);
            } else {
                CalculateParkingPriceRequest request = new CalculateParkingPriceRequest();
                request.setDetail(new CalculateParkingPriceDetailRequest());
                request.getDetail().setDurationHour(durationHours);
                request.getDetail().setStartDate(startDate);
                request.getDetail().setLicense(license);
                Observable priceRequest = ParkingCache.dispatcher.api.calculateParkingPrice(parkingId, request)
                        .map(app.mapping.ResultMapper.PARKING_PRICE)
                        .doOnNext(new ContinuationTask(this.viewModel.priceCache, cacheKey))
                        .subscribeOn(Schedulers.from(this.viewModel.executor));
                // A failed request yields NULL_ON_ERROR_MAPPER's value instead of an error, so one
                // failing parking does not end the zip for all.
                priceSource = priceRequest.onErrorReturn(ResultMapper.NULL_ON_ERROR_MAPPER);
            }
            priceSources.add(priceSource);
        }
        // Emits once every source has a value, combined in the order of visibleParkings; with no
        // visible parkings, zip completes without emitting.
        return Observable.zip(priceSources, ResultCombiner.INSTANCE);
    }
}
