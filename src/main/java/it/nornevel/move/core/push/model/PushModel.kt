/*
 * Envelope of a push payload that maps the notification* JSON fields, with content typed by the
 * class PushMessage.deserializePayload picks.
 */
package it.nornevel.move.core.push.model

import com.squareup.moshi.Json

class PushModel<T : PushContentModel> {

    @Json(name = "notificationType")
    var type: String? = null
    @Json(name = "silente")
    var silent: Boolean = false
    @Json(name = "notificationId")
    var id: String? = null
    @Json(name = "notificationTracker")
    var tracker: String? = null
    @Json(name = "notificationContent")
    var content: T? = null

    /**
     * Equal fields give equal ids; nulls print as "null", e.g. type "blulines" with no id or
     * tracker hashes "blulinesnullnullfalse".
     */
    fun generateNotificationId() = "$type$id$tracker$silent".hashCode()

    override fun toString(): String {
        return "PushModel(type=$type, silent=$silent, id=$id, tracker=$tracker, content=$content)"
    }
}
