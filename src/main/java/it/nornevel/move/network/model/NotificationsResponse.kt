/*
 * Moshi-mapped reply holding an optional unread-notification count and an optional list of
 * ComunicazioniItem entries.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class NotificationsResponse(
    @Json(name = "numeroNotificheNonLette")
    val numeroNotificheNonLette: Int? = null,
    @Json(name = "comunicazioni")
    val comunicazioni: List<ComunicazioniItem?>? = null
)
