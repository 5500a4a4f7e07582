/*
 * Holds trip details read from JSON. The dates stay raw strings, and nothing here keeps
 * numeroAccompagnatori in step with the size of the accompagnatori list.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class InfoViaggioResponse {
    @Json(name = "accompagnatori")
    var accompagnatori: List<ViaggioAccompagnatoreDetailResponse>? = null

    @Json(name = "codiceTessera")
    var codiceTessera: String? = null

    @Json(name = "dataFine")
    var dataFine: String? = null

    @Json(name = "dataInizio")
    var dataInizio: String? = null

    @Json(name = "numeroAccompagnatori")
    var numeroAccompagnatori: Long? = null
}
