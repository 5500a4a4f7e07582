/*
 * Holds the shortMsg and longMsg texts of a payload's notificationContent; open, so it can be
 * subclassed.
 */
package it.nornevel.move.core.push.model

import com.squareup.moshi.Json

open class PushContentModel {
    @Json(name = "shortMsg") var shortMessage: String? = null
    @Json(name = "longMsg") var longMessage: String? = null

    override fun toString(): String {
        return "PushContentModel(shortMessage=$shortMessage, longMessage=$longMessage)"
    }
}
