/*
 * Keeps the shared state for one parking service: a singleton, a static city list that skips
 * loading once set, and a static BookingParkingRepository built from the PlacesConfig api
 * configuration when the class loads. Cities come either from that list or from the network after
 * SessionManager's token check. Expiry alarms are scheduled and cancelled through
 * PreferencesHelper by parking id. Closing quotations are fetched as a Triple, which stopParking
 * trims to a Pair.
 */
package app.dispatch;

import kotlin.Pair;
import kotlin.Triple;
import android.content.Context;

import datatransport.store.MultiOperationFunction;

import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationRequest;

import app.network2.PlacesConfig;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.parking.model.BluLinesCityItem;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;
import it.nornevel.move.core.push.BluLinesParkingExpiringReceiver;

import java.util.ArrayList;

import app.repository.BookingParkingRepository;

import app.parking.SessionManager;

import ui.PreferencesHelper;
import io.reactivex.Single;
import timber.log.Timber;

public final class BluLinesRepository {
    public static final BluLinesRepository INSTANCE = new BluLinesRepository();
    /**
     * While this is null, every loadCities call runs the token check and the network load; once
     * set, it is returned as is through Single.just.
     */
    public static ArrayList<BluLinesCityItem> cityItems;
    public static final BookingParkingRepository api = new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);


    public static Single loadCities(BluLinesRepository repository, Context context, String token, int i) {
        // cached cities are returned directly, otherwise they are loaded after the token check
        return cityItems == null ? SessionManager.INSTANCE.checkTokenStatus(context).flatMap(new MultiOperationFunction(null, 4)) : Single.just(cityItems);
    }

    public final void scheduleParkingExpiringAlarm(Context context, long expiringTime, String parkingId) {
        Timber.d("BluLinesRepository, setAlarmBluLinesParkingExpiring " + expiringTime, new Object[0]);
        PreferencesHelper.INSTANCE.scheduleParkingExpiry(context, expiringTime, parkingId);
    }

    public final void cancelParkingExpiringAlarm(String str) {
        Timber.d("BluLinesRepository, unregisterForBluLinesParkingExpiringAlarm old " + str, new Object[0]);
        // The alarm to cancel is identified by an intent built by BluLinesParkingExpiringReceiver
        // from the application instance and the given parking id.
        PreferencesHelper.INSTANCE.cancelParkingAlarm(MobApplication.Companion.getInstance(), BluLinesParkingExpiringReceiver.createIntent(MobApplication.Companion.getInstance(), str));
    }


    public final Single<Triple<Integer, String, Long>> requestClosingQuotation(String parkId, Long endDate) {
        BluLinesExtendParkingQuotationRequest bluLinesExtendParkingQuotationRequest = new BluLinesExtendParkingQuotationRequest();
        bluLinesExtendParkingQuotationRequest.setEndDate(endDate);
        // The extend-quotation endpoint is reused for closing; only the end date and this
        // operation type are set on the request.
        bluLinesExtendParkingQuotationRequest.setOperationType("CHIUSURA");
        // firstOrError keeps only the first response and turns an empty stream into an error
        // before the mapper builds the Triple.
        return api.api.getBluLinesExtendQuotation(3, parkId, bluLinesExtendParkingQuotationRequest).firstOrError().map(BluLinesModelMappersKt.mapBluLinesClosingParkingQuotationResponseToInt());
    }

    /**
     * A fresh closing quotation for the parking (ParkingActionClickListener's confirm): the amount
     * and its text as the Pair that DispatchingCallback kind 12 compares before closing.
     */
    public final Single<Pair<Integer, Object>> stopParking(String parkId, Long endDate) {
        // Drops the Triple's third Long and keeps the Integer and String in the same order.
        return requestClosingQuotation(parkId, endDate).map(quote -> new Pair<>(quote.getFirst(), quote.getSecond()));
    }

}
