package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * Every field is nullable with a null default, so a payload missing any key still maps and each
 * read must handle null. The Kotlin property listCMId is bound to the JSON key "listaCMId", so
 * renaming the property leaves the wire name unchanged. Quantities and flags stay boxed, keeping
 * null apart from zero or false.
 */
data class ServiziAggiuntiviPVResponse(
        @JsonName(name = "urlImage")
        var urlImage: String? = null,

        @JsonName(name = "id")
        var id: String? = null,

        @JsonName(name = "idCM")
        var idCM: String? = null,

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

        @JsonName(name = "automatico")
        var automatico: Boolean? = null,

        @JsonName(name = "sconti")
        var sconti: List<ScontiResponse>? = null,

        @JsonName(name = "listaCMId")
        var listCMId: List<String>? = null,

        @JsonName(name = "modifica")
        var modifica: String? = null
)
