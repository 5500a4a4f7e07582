package it.nornevel.move.core.parking.model

import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponse
import com.EldaZa.us.mobility.network.model.BluLinesActiveParkingDetailResponseV2
import com.EldaZa.us.mobility.network.model.BluLinesCitiesResponse
import com.EldaZa.us.mobility.network.model.BluLinesClosingParkingResponse
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationResponse
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingResponse
import com.EldaZa.us.mobility.network.model.BluLinesParkingQuotationResponse
import com.EldaZa.us.mobility.network.model.BluLinesParkingResponse
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingHistoryResponse
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingResponse
import com.EldaZa.us.mobility.network.model.RefuelingActiveServiceResponseV2
import app.user.ParkingPayloadHandler
import io.reactivex.functions.Function

private const val EXTENSION = "ESTENSIONE"

/**
 * An unknown or empty status string is read as END.
 */
fun getActiveParkingStatusFromString(status: String): BluLinesActiveParkingStatus =
    BluLinesActiveParkingStatus.values().firstOrNull { it.name == status } ?: BluLinesActiveParkingStatus.END

private fun List<BluLinesStartParkingHistoryResponse>?.hasExtension() =
    this?.any { it.transactionType == EXTENSION } == true

/**
 * A zone without an id fails the whole mapping; missing features give an empty feature list.
 */
fun mapBluLinesParkingList(): Function<BluLinesParkingResponse, List<BluLinesItem>> = Function { resp ->
    resp.parkings.orEmpty().map { zone ->
        BluLinesItem(
            zone.parkingId!!, zone.name, zone.description, zone.cityCode, zone.cityName, zone.vendorId,
            zone.vendorName, zone.vendorUrl, zone.news, zone.stalloCodeRequested ?: false,
            ArrayList(zone.features.orEmpty().map { BluLinesFeaturesItem(it.geometry, it.fillColor, it.colorStroke) })
        )
    }
}

/**
 * A city without a code fails the whole mapping; a missing ticket flag reads as false.
 */
fun mapBluLinesCitiesList(): Function<BluLinesCitiesResponse, List<BluLinesCityItem>> = Function { resp ->
    resp.cityPage?.cities.orEmpty().map { city ->
        BluLinesCityItem(
            city.cityCode!!, city.name, city.county, city.latitude, city.longitude,
            city.ticketRequested ?: false, city.ticketRequestedDescription, city.url
        )
    }
}

/** The amount and the notes of a new parking's estimate; either is null when missing. */
fun mapBluLinesParkingQuotationResponseToInt(): Function<BluLinesParkingQuotationResponse, Pair<Int?, List<String>?>> =
    Function { resp -> Pair(resp.estimate?.totalAmount, resp.estimate?.news) }

/** The amount, the change note and the requested end of a closing estimate, 0 or "" when missing. */
fun mapBluLinesClosingParkingQuotationResponseToInt(): Function<BluLinesExtendParkingQuotationResponse, Triple<Int, String, Long>> =
    Function { resp ->
        Triple(resp.estimate?.totalAmount ?: 0, resp.estimate?.changes.orEmpty(), resp.estimate?.endDateRequest ?: 0L)
    }

/**
 * The active and the zone id are required; the other text fields default to "", dates and amount
 * to 0. The position sent with the request is kept on the item.
 */
fun mapBluLinesStartParkingResponseToBluLinesActiveParkingItem(
    latitude: String,
    longitude: String
): Function<BluLinesStartParkingResponse, BluLinesActiveParkingItem> =
    // ParkingPayloadHandler's mapping role: its two strings take the item's last two places.
    @Suppress("UNCHECKED_CAST")
    (ParkingPayloadHandler(latitude, longitude, 1) as Function<BluLinesStartParkingResponse, BluLinesActiveParkingItem>)

/** As the start mapping; the item is extended when the history holds an extension. */
fun mapBluLinesExtendParkingResponseToBluLinesActiveParkingItem(): Function<BluLinesExtendParkingResponse, BluLinesActiveParkingItem> =
    Function { resp ->
        val parking = resp.activeParking
        BluLinesActiveParkingItem(
            parking?.activeParkingId!!, getActiveParkingStatusFromString(parking.activeParkingStatus.orEmpty()),
            parking.parkingId!!, parking.licensePlate.orEmpty(), parking.stalloCode.orEmpty(),
            parking.startDate ?: 0L, parking.endDate ?: 0L, parking.totalAmount ?: 0,
            isExtended = parking.activeParkingHistory.hasExtension()
        )
    }

/** The closed parking and its order id ("" when missing). */
fun mapBluLinesClosingParkingResponseToBluLinesActiveParkingItem(): Function<BluLinesClosingParkingResponse, Pair<BluLinesActiveParkingItem, String>> =
    Function { resp ->
        val parking = resp.activeParking
        val item = BluLinesActiveParkingItem(
            parking?.activeParkingId!!, getActiveParkingStatusFromString(parking.activeParkingStatus.orEmpty()),
            parking.parkingId!!, parking.licensePlate.orEmpty(), parking.stalloCode.orEmpty(),
            parking.startDate ?: 0L, parking.endDate ?: 0L, parking.totalAmount ?: 0,
            isExtended = parking.activeParkingHistory.hasExtension()
        )
        Pair(item, resp.order?.orderId.orEmpty())
    }

fun mapBluLinesActiveParkingResponseToBluLinesActiveParkingItem(parking: BluLinesActiveParkingDetailResponse): BluLinesActiveParkingItem =
    BluLinesActiveParkingItem(
        parking.activeParkingId!!, getActiveParkingStatusFromString(parking.activeParkingStatus.orEmpty()),
        parking.parkingId!!, parking.licensePlate.orEmpty(), parking.stalloCode.orEmpty(),
        parking.startDate ?: 0L, parking.endDate ?: 0L, parking.totalAmount ?: 0,
        parking.bluLinesParkingName, parking.bluLinesDescription, parking.bluLinesCityCode,
        parking.bluLinesStalloCodeRequested, parking.bluLinesVendorName
    )

fun mapBluLinesActiveParkingResponseToBluLinesActiveParkingItemV2(parking: BluLinesActiveParkingDetailResponseV2): BluLinesActiveParkingItem =
    BluLinesActiveParkingItem(
        parking.activeParkingId!!, getActiveParkingStatusFromString(parking.activeParkingStatus.orEmpty()),
        parking.parkingId!!, parking.licensePlate.orEmpty(), parking.stalloCode.orEmpty(),
        parking.startDate ?: 0L, parking.endDate ?: 0L, parking.totalAmount ?: 0,
        parking.bluLinesParkingName, parking.bluLinesDescription, parking.bluLinesCityCode,
        bluLinesVendorName = parking.bluLinesVendorName, latitude = parking.latitude, longitude = parking.longitude
    )

fun mapRefuelingActiveServiceResponseToRefuelingItemV2(response: RefuelingActiveServiceResponseV2): RefuelingItemV2 =
    RefuelingItemV2(
        response.idDistributore, response.idRifornitore, response.token,
        response.prezzoPerUnita?.let { PrezzoUnita(it.importo, it.valuta) }, response.providerId, response.stato
    )
