package app.parking.ui2

import app.dispatch.BluLinesRepository
import app.mapping2.AddressNormalizer
import app.parking3.ParkingViewModel
import com.EldaZa.us.mobility.network.model.BluLinesExtendParkingQuotationRequest
import io.reactivex.Single
import it.nornevel.move.core.vehicle.model.VehiclePlate
import it.nornevel.move.core.vehicle.model.VehicleType

/**
 * The price of extending the blue-lines stop parkingId to endTime: (amount to pay now, new
 * total), as AddressNormalizer kind 26 reads the extension quotation. The request is the closing
 * one's (BluLinesRepository.requestClosingQuotation) with the operation "ESTENSIONE".
 */
@Suppress("UNCHECKED_CAST")
fun ParkingViewModel.requestBluLinesExtendParkingQuotation(parkingId: String, endTime: Long): Single<Pair<Int?, Int?>> {
    val request = BluLinesExtendParkingQuotationRequest()
    request.operationType = "ESTENSIONE"
    request.endDate = endTime
    return BluLinesRepository.api.api.getBluLinesExtendQuotation(3, parkingId, request).firstOrError()
        .map { AddressNormalizer.EXTEND_QUOTATION_PAIR_MAPPER.apply(it) as Pair<Int?, Int?> }
}

/** The plate's kind, from which the extension screen picks the vehicle's picture. */
val VehiclePlate.vehicleType: VehicleType? get() = type

/** The vehicle's picture address: plates carry none, so the screen shows its kind's picture. */
val VehiclePlate.icon: String? get() = null

val VEHICLE_TYPE_CAR = VehicleType.CAR
val VEHICLE_TYPE_MOTOR = VehicleType.MOTORCYCLE
