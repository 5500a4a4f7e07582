package it.nornevel.move.core.refueling.model

import android.os.Parcelable
import json.JsonName
import it.nornevel.move.core.push.model.PushContentModel
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance.
 */
@Parcelize
class RefuelingPushContentModel() : PushContentModel(), Parcelable {

    @JsonName(name = "eventType")
    var eventType: String? = null

    @JsonName(name = "orderId")
    var orderId: String? = null

    @JsonName(name = "providerId")
    var providerId: Int? = null

    @JsonName(name = "refillDate")
    var refillDate: Long? = null

    @JsonName(name = "refuelId")
    var refuelId: String? = null

    @JsonName(name = "pumpId")
    var pumpId: String? = null

    @JsonName(name = "refillId")
    var refillId: String? = null

    @JsonName(name = "refillAmount")
    var refillAmount: RefuelingAmount? = null

    @JsonName(name = "dispensedFuel")
    var dispensedFuel: String? = null

    @JsonName(name = "productName")
    var productName: String? = null

    @JsonName(name = "refuelName")
    var refuelName: String? = null

    @JsonName(name = "refuelAddress")
    var refuelAddress: String? = null

    /**
     * Match is exact and case sensitive; a null or differently cased event type gives false.
     */
    fun isEventRefillFinished() = "REFILL_FINISHED" == eventType

}
