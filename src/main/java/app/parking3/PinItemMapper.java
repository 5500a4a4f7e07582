/*
 * Called by the combination in CalculatorViewModel with the current parkings and prices lists,
 * either of which may be null. It first indexes the prices by parking id, then builds one pin per
 * parking in the parkings' order, each with its price string or null. The result is null when the
 * parkings are null, whatever the prices.
 */
package app.parking3;

import it.nornevel.move.core.parking.model.Parking;
import it.nornevel.move.core.parking.model.ParkingMapPinItem;
import it.nornevel.move.core.parking.model.ParkingPrice;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the parkings with their prices (matched by parking id) into map pin items.
 */
public final class PinItemMapper extends Lambda implements Function2 {

    public static final PinItemMapper INSTANCE;

    @Override
    public Object invoke(Object obj, Object obj2) {
        List parkingsList = (List) obj;
        List parkingPricesList = (List) obj2;
        ArrayList pinItems = null;
        Map parkingPriceByIdMap;
        if (parkingPricesList == null) {
            parkingPriceByIdMap = null;
        } else {
            ArrayList pricesWithId = new ArrayList();
            for (Object item : parkingPricesList) {
                // Prices with no parking id are dropped, as they could never match a parking.
                if (((ParkingPrice) item).getParkingId() != null) {
                    pricesWithId.add(item);
                }
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(pricesWithId, 10));
            // Any computed capacity below 16 is raised to 16; a later price with the same parking
            // id replaces an earlier one.
            parkingPriceByIdMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object item : pricesWithId) {
                parkingPriceByIdMap.put(((ParkingPrice) item).getParkingId(), item);
            }
        }
        if (parkingPriceByIdMap == null){
            // Null prices become an empty map, so every pin then gets a null price.
            parkingPriceByIdMap = MapsKt.emptyMap();
        }
        if (parkingsList != null) {
            pinItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(parkingsList, 10));
            for (Object item : parkingsList) {
                Parking parkingObj = (Parking) item;
                // The lookup boxes the parking id as a Long, so a match needs the prices' ids to
                // be Longs as well.
                ParkingPrice price = (ParkingPrice) parkingPriceByIdMap.get(Long.valueOf(parkingObj.getParkingId()));
                pinItems.add(new ParkingMapPinItem(parkingObj, price == null ? null : price.getPrice()));
            }
        }
        return pinItems;
    }

    public PinItemMapper() {
        super(2);
    }

    static {
        PinItemMapper pinItemMapper = new PinItemMapper();
        INSTANCE = pinItemMapper;
    }
}
