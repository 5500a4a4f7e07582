/*
 * Picks one of three operations by kind around a single long value: kind 0 deletes old events from
 * an SQLiteDatabase, kind 1 books a parking for a license String, and any other kind loads a
 * parking for an ApiEnvironment. The same apply serves SQLiteEventStore.Function and RxJava
 * Function.
 */
package datatransport.store;


import kotlin.jvm.internal.Intrinsics;
import android.database.sqlite.SQLiteDatabase;

import com.EldaZa.us.mobility.network.model.BookingParkingRequest;

import app.dispatch.ParkingCache;

import java.util.Objects;

import app.mapping.MultiPurposeFunction;
import app.mapping.MultiTypeMapper;
import app.mapping.ResponseMapper2;

import app.repository.BookingParkingRepository;
import io.reactivex.functions.Function;
import persistence.SQLiteEventStore;

// Runs one of several operations, chosen by kind, on the stored long value.
public final class TimedOperationFunction implements SQLiteEventStore.Function, Function {
    public final long value;
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                long timestamp = this.value;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                String[] strArr = {String.valueOf(timestamp)};
                // Deletes rows with timestamp_ms strictly below value and returns the deleted
                // count boxed as Integer; with value 1000 a row at 999 goes and one at 1000 stays.
                return Integer.valueOf(sQLiteDatabase.delete("events", "timestamp_ms < ?", strArr));
            case 1:
                long parkingId = this.value;
                String bookingLicense = (String) obj;
                ParkingCache parkingCache = ParkingCache.NO_INSTANCE;
                Intrinsics.checkNotNullParameter(bookingLicense, "bookingLicense");
                BookingParkingRepository bookingParkingRepository = ParkingCache.dispatcher;
                // ParkingCache.dispatcher must be set before this branch runs, or requireNonNull
                // throws NullPointerException.
                Objects.requireNonNull(bookingParkingRepository);
                BookingParkingRequest bookingParkingRequest = new BookingParkingRequest();
                bookingParkingRequest.setParkingId(parkingId);
                bookingParkingRequest.setLicense(bookingLicense);
                // singleOrError yields a one-value stream that fails if the source emits zero or
                // several items; on success the mapped booking item is passed to
                // bookingItemCacheClearer.
                return bookingParkingRepository.api.bookParking(bookingParkingRequest).singleOrError()
                        .map(MultiPurposeFunction.BOOKING_ITEM_MAPPER)
                        .doOnSuccess(MultiTypeMapper.bookingItemCacheClearer);
            // Kind 2 and any other kind not 0 or 1 land here, repeating the same dispatcher null
            // check.
            default:
                long id = this.value;
                BookingParkingRepository.ApiEnvironment apiEnvironment = (BookingParkingRepository.ApiEnvironment) obj;
                Intrinsics.checkNotNullParameter(apiEnvironment, "scope");
                BookingParkingRepository bookingParkingRepository2 = ParkingCache.dispatcher;
                Objects.requireNonNull(bookingParkingRepository2);
                // Here value is used as the id of the parking to load.
                return bookingParkingRepository2.api.getParking(apiEnvironment.name, apiEnvironment.pathPrefix, id).singleOrError()
                        .map(ResponseMapper2.MAPPER_25);
        }
    }

    /**
     * Parameters come as (value, kind); kind is not validated.
     */
    public TimedOperationFunction(long value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
