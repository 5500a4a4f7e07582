/*
 * Wraps an optional list of NotificheItem under the JSON key notifiche.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class NotificationsReadRequest(
    @Json(name = "notifiche")
    var notifiche: List<NotificheItem>? = null
)
