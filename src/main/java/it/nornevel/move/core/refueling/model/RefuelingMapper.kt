/*
 * Converts network responses for stations and pumps into RefuelingModel and RefuelingPumpModel.
 * The mappers are RxJava Function objects, so they can be passed to stream operators. The list
 * mappers apply the single-item mappers to each element.
 */
package it.nornevel.move.core.refueling.model

import com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse
import com.EldaZa.us.mobility.network.model.RefuelingDetailResponse
import io.reactivex.functions.Function
/**
 * Only "IDLE" and "BUSY" are recognised; null or any other state, such as "CLOSED", becomes
 * OUTOFSERVICE.
 */
fun mapPumpState(state: String?): RefuelingPumpModel.Status =
    when (state) {
        "IDLE" -> RefuelingPumpModel.Status.AVAILABLE
        "BUSY" -> RefuelingPumpModel.Status.BUSY
        else -> RefuelingPumpModel.Status.OUTOFSERVICE
    }

fun mapRefuelingList(): Function<List<RefuelingDetailResponse>, List<RefuelingModel>> =
    Function { list -> list.map { mapRefuelingModel().apply(it) } }

fun mapRefuelingModel(): Function<RefuelingDetailResponse, RefuelingModel> =
    Function { response ->
        val address = response.refuelingAddressResponse
        // The supplier id goes through getFornitoreById, so a null or unknown id becomes IP.
        RefuelingModel(
            response.refuelingId,
            response.refuelingName,
            // joined as text, so a missing street or city reads "null"
            "${address?.streetName}, ${address?.city}",
            address?.city,
            address?.province,
            address?.country,
            address?.postalCode,
            response.refuelingLat,
            response.refuelingLng,
            RefuelingModel.getFornitoreById(response.refuelingType)
        )
    }

/**
 * mapNotNull drops pumps whose id was null, so the result can be shorter than the input list.
 */
fun mapRefuelingPumpList(): Function<List<CheckinRefuelingPumpResponse>, List<RefuelingPumpModel>> =
    Function { list -> list.mapNotNull { mapRefuelingPumpModel().apply(it) } }

/** A pump without an id maps to null; the id is its label too. */
fun mapRefuelingPumpModel(): Function<CheckinRefuelingPumpResponse, RefuelingPumpModel?> =
    Function { response -> response.pumpId?.let { RefuelingPumpModel(it, it, mapPumpState(response.state)) } }
