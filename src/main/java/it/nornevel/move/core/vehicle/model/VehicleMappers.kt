package it.nornevel.move.core.vehicle.model

import com.EldaZa.us.mobility.network.model.UserLicense
import com.EldaZa.us.mobility.network.model.UserLicenseResponse
import io.reactivex.functions.Function

/**
 * Maps one license entry; a missing plate number becomes an empty string, and the exemption year
 * is copied through even when null.
 */
fun licenseToVehicle(resp: UserLicense): VehiclePlate {
    // zero-based expiry month; December when the exemption year is 9999, -1 when no month is set
    val monthHR = resp.meseScadenza?.takeIf { m -> m > 0 }?.let { m ->
        resp.annoEsenzione?.takeIf { y -> y == 9999 }?.let { 11 } ?: m - 1
    } ?: -1

    // Example: month 3 with year 2024 gives 2; month 3 with year 9999 gives 11; month 0 or null
    // gives -1.
    return VehiclePlate(
        name = resp.aliasTarga,
        license = resp.targa ?: "",
        type = VehiclePlate.getTypeEnum(resp.tipoVeicolo),
        taxCalendarMonth = monthHR,
        taxCalendarYear = resp.annoEsenzione,
        isStampChecked = resp.esenzioneBollo,
        idPolizza = resp.idPolizza,
        allarmeNotifica = resp.allarmeNotifica
    )
}

/**
 * Applies licenseToVehicle to every entry of the response.
 */
fun mapVehicles(): Function<UserLicenseResponse, List<VehiclePlate>> = collectionMapper(::licenseToVehicle)

/** Maps each plate of the response, in order; a missing list gives an empty one. */
private fun collectionMapper(map: (UserLicense) -> VehiclePlate) =
    Function<UserLicenseResponse, List<VehiclePlate>> { resp -> resp.targhe.orEmpty().map(map) }
