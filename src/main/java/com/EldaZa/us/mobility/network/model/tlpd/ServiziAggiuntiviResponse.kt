package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Discounts arrive under the JSON key "sconti" but are held in scontiResponse. Every field is
 * nullable with a null default, so missing keys map to null and callers must check each value
 * before use.
 */
data class ServiziAggiuntiviResponse(

        @JsonName(name = "urlImage")
        var urlImage: String? = null,

        @JsonName(name = "id")
        var id: String? = null,

        @JsonName(name = "titolo")
        var titolo: String? = null,

        @JsonName(name = "descrizione")
        var descrizione: String? = null,

        @JsonName(name = "prezzo")
        var prezzo: String? = null,

        @JsonName(name = "ricorrenza")
        var ricorrenza: String? = null,

        @JsonName(name = "numMassimo")
        var numMassimo: Int? = null,

        @JsonName(name = "visibilita")
        var visibilita: String? = null,

        @JsonName(name = "quantitaSelezionata")
        var quantitaSelezionata: Int? = null,

        @JsonName(name = "tipologia")
        var tipologia: String? = null,

        @JsonName(name = "sconti")
        var scontiResponse: List<ScontiResponse>? = null,

        @JsonName(name = "automatico")
        var automatico: Boolean? = null
)
