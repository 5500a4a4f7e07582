package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * numeroAccompagnatori is read separately from accompagnatori, so the code here does not keep the
 * count equal to the list size.
 */
class InfoViaggioResponse {
    @JsonName(name = "accompagnatori")
    var accompagnatori: List<ViaggioAccompagnatoreDetailResponse>? = null

    @JsonName(name = "codiceTessera")
    var codiceTessera: String? = null

    /**
     * Dates arrive as raw strings and are not parsed here.
     */
    @JsonName(name = "dataFine")
    var dataFine: String? = null

    @JsonName(name = "dataInizio")
    var dataInizio: String? = null

    @JsonName(name = "numeroAccompagnatori")
    var numeroAccompagnatori: Long? = null
}
