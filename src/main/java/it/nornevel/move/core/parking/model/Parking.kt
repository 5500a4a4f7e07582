/*
 * Parcelable parking record, mostly nullable, with a derived map from each day to its time ranges.
 * Only parkingStatus can be reassigned.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parking(
    val parkingId: Long,
    val name: String?,
    val address: String?,
    val parkingPhoneNumber: String?,
    val parkingLat: Double?,
    val parkingLon: Double?,
    var parkingStatus: ParkingStatus?,
    val rates: RatesResponse?,
    val secondsToClosing: Long?,
    val additionalServices: List<ParkingAdditionalService>?,
    val parkingType: ParkingControlAccess?,
    val requestTime: Long? = null,
    val parkingCloseTime: Long? = null,
) : Parcelable {
    /**
     * Recomputed on each access and empty when rates or timeSchedule is null. Keys follow day
     * order, and a repeated day keeps its last schedule.
     */
    val infoParkingDayMap: Map<Day, List<TimeRange>>
        get() =
            rates?.timeSchedule?.sortedBy { it.day }?.map {
                // A schedule with null timeRanges maps to an empty list.
                val timeRanges = it.timeRanges?.sortedBy { timeRange -> timeRange.startingHour } ?: emptyList()
                // schedules without a day are skipped
                val day = it.day ?: return@map null

                day to timeRanges
            }?.filterNotNull()?.toMap() ?: emptyMap()
}
