package it.nornevel.move.core.refueling.model

import com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse
import com.EldaZa.us.mobility.network.model.RefuelingDetailResponse
import io.reactivex.functions.Function
/**
 * Only "IDLE" and "BUSY" are recognised; null or any other state shows as OUTOFSERVICE.
 */
fun mapPumpState(state: String?): RefuelingPumpModel.Status =
    when (state) {
        "IDLE" -> RefuelingPumpModel.Status.AVAILABLE
        "BUSY" -> RefuelingPumpModel.Status.BUSY
        else -> RefuelingPumpModel.Status.OUTOFSERVICE
    }

/**
 * The lists are mapped element by element, so an empty input list yields an empty result.
 */
fun mapRefuelingList(): Function<List<RefuelingDetailResponse>, List<RefuelingModel>> =
    Function { list -> list.map { mapRefuelingModel().apply(it) } }

fun mapRefuelingModel(): Function<RefuelingDetailResponse, RefuelingModel> =
    Function { response ->
        RefuelingModel(
            response.id,
            response.name,
            response.address,
            response.city,
            response.county,
            response.country,
            response.postalCode,
            response.latitude,
            response.longitude,
            RefuelingModel.getFornitoreById(response.fornitore)
        )
    }

fun mapRefuelingPumpList(): Function<List<CheckinRefuelingPumpResponse>, List<RefuelingPumpModel>> =
    Function { list -> list.map { mapRefuelingPumpModel().apply(it) } }

fun mapRefuelingPumpModel(): Function<CheckinRefuelingPumpResponse, RefuelingPumpModel> =
    Function { response ->
        RefuelingPumpModel(
            response.id,
            response.label,
            mapPumpState(response.state)
        )
    }
