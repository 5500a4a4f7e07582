/*
 * Builds one of two backend requests as an RxJava mapping step, with the constructor fixing which
 * one. When built from a position and parking id, apply expects an ApiEnvironment and looks up
 * parking zones around that position. A not-found error is remapped, and the result is converted
 * into the app's parking list. When built from a parking id and a string id, apply expects a
 * LocationResult2 and sends a refueling check-in carrying the current coordinates. The kind and
 * payload fields are set together by each constructor, and apply casts the payload on the strength
 * of the kind.
 */
package app.dispatch;

import android.location.Location;

import com.EldaZa.us.mobility.network.model.CheckinRefuelingDetailRequest;
import com.EldaZa.us.mobility.network.model.CheckinRefuelingRequest;
import com.google.android.gms.maps.model.LatLng;


import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;

import app.mapping.MultiTypeMapper;

import app.refueling.RefuelingConstants;

import app.repository.BookingParkingRepository;

import ui.LocationResult2;
import io.reactivex.functions.Function;

public final class RefuelingFunction implements Function {

    /**
     * Picks the branch in apply: 0 runs the zone lookup, and 1 (or any value other than 0) runs
     * the check-in.
     */
    public final int kind;
    /**
     * Holds a LatLng when kind is 0 and a String id when kind is 1; apply casts it without
     * checking, so the two must match.
     */
    public final Object payload;
    public final int parkingId;

    /**
     * Check-in mode: the parking id and this id become the first two arguments of
     * checkinRefueling.
     */
    public RefuelingFunction(int parkingId, String id) {
        this.kind = 1;
        this.parkingId = parkingId;
        this.payload = id;
    }

    /**
     * Zone-lookup mode; latLng may be null, in which case the request carries no coordinates.
     */
    public RefuelingFunction(LatLng latLng, int parkingId) {
        this.kind = 0;
        this.payload = latLng;
        this.parkingId = parkingId;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.kind;
        switch (n) {
            case 0:
                {
                    LatLng latLng = (LatLng) this.payload;
                    int parkingId = this.parkingId;
                    // The upstream value must be an ApiEnvironment; its name and pathPrefix are
                    // passed as the first two request arguments.
                    BookingParkingRepository.ApiEnvironment environment = (BookingParkingRepository.ApiEnvironment) object;
                    BookingParkingRepository bookingParkingRepository = BluLinesRepository.api;
                    // A null latLng sends null for both latitude and longitude instead of failing.
                    Double latitude = latLng == null ? null : Double.valueOf(latLng.latitude);
                    Double longitude = latLng != null ? Double.valueOf(latLng.longitude) : null;
                    Integer boxedParkingId = parkingId;
                    // singleOrError turns the response stream into a Single. Any error, including
                    // the one for an empty stream, goes through parkingNotFoundMapper before the
                    // list mapping is applied.
                    return bookingParkingRepository.api.getBluLinesParkingZones(environment.name, environment.pathPrefix, "POSIZIONE", latitude, longitude, boxedParkingId, null)
                            .singleOrError().onErrorResumeNext(MultiTypeMapper.parkingNotFoundMapper)
                            .map(BluLinesModelMappersKt.mapBluLinesParkingList());
                }
            default:
                {
                    int parkingId = this.parkingId;
                    String id = (String) this.payload;
                    LocationResult2 locationResult = (LocationResult2) object;
                    RefuelingConstants refuelingConstants = RefuelingConstants.INSTANCE;
                    BookingParkingRepository repository = RefuelingConstants.repository;
                    // The request only wraps a detail object, and the only detail set is the pair
                    // of coordinates.
                    CheckinRefuelingRequest request = new CheckinRefuelingRequest();
                    CheckinRefuelingDetailRequest checkinRefuelingDetailRequest = new CheckinRefuelingDetailRequest();
                    // A LocationResult2 whose location is null sends null latitude and longitude.
                    Location latitudeSource = locationResult.location;
                    checkinRefuelingDetailRequest.setLatitude(latitudeSource == null ? null : Double.valueOf(latitudeSource.getLatitude()));
                    Location longitudeSource = locationResult.location;
                    checkinRefuelingDetailRequest.setLongitude(longitudeSource != null ? Double.valueOf(longitudeSource.getLongitude()) : null);
                    request.setRefueling(checkinRefuelingDetailRequest);
                    // The check-in's answer (its token and pumps) goes on to the refueling flow.
                    return repository.api.checkinRefueling(parkingId, id, request).singleOrError();
                }
        }
    }
}
