/*
 * Holds the fields of a refueling push payload on top of PushContentModel. Moshi fills each
 * nullable field from the JSON key named in its @Json annotation. Callers test eventType through
 * isEventRefillFinished to tell a finished refill from other events.
 */
package it.nornevel.move.core.refueling.model

import android.os.Parcelable
import com.squareup.moshi.Json
import it.nornevel.move.core.push.model.PushContentModel
import kotlinx.parcelize.Parcelize

@Parcelize
class RefuelingPushContentModel() : PushContentModel(), Parcelable {

    @Json(name = "eventType")
    var eventType: String? = null

    @Json(name = "orderId")
    var orderId: String? = null

    @Json(name = "providerId")
    var providerId: Int? = null

    @Json(name = "refillDate")
    var refillDate: Long? = null

    @Json(name = "refuelId")
    var refuelId: String? = null

    @Json(name = "pumpId")
    var pumpId: String? = null

    @Json(name = "refillId")
    var refillId: String? = null

    @Json(name = "refillAmount")
    var refillAmount: RefuelingAmount? = null

    @Json(name = "dispensedFuel")
    var dispensedFuel: String? = null

    @Json(name = "productName")
    var productName: String? = null

    @Json(name = "refuelName")
    var refuelName: String? = null

    @Json(name = "refuelAddress")
    var refuelAddress: String? = null

    /**
     * The constant is on the left, so a null or absent eventType gives false instead of throwing.
     * The match is exact and case-sensitive.
     */
    fun isEventRefillFinished() = "REFILL_FINISHED" == eventType

}
