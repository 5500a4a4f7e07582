package it.nornevel.move.core.refueling.model

import com.EldaZa.us.mobility.network.model.CheckinRefuelingPumpResponse
import com.EldaZa.us.mobility.network.model.RefuelingDetailResponse
import app.observer.ThrowingFunction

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
fun mapRefuelingList(): ThrowingFunction<List<RefuelingDetailResponse>, List<RefuelingModel>> =
    ThrowingFunction { list -> list.map { mapRefuelingModel().apply(it) } }

fun mapRefuelingModel(): ThrowingFunction<RefuelingDetailResponse, RefuelingModel> =
    ThrowingFunction { response ->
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

fun mapRefuelingPumpList(): ThrowingFunction<List<CheckinRefuelingPumpResponse>, List<RefuelingPumpModel>> =
    ThrowingFunction { list -> list.map { mapRefuelingPumpModel().apply(it) } }

fun mapRefuelingPumpModel(): ThrowingFunction<CheckinRefuelingPumpResponse, RefuelingPumpModel> =
    ThrowingFunction { response ->
        RefuelingPumpModel(
            response.id,
            response.label,
            mapPumpState(response.state)
        )
    }
