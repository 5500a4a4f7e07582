package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Offerta attuale.
 *
 * @constructor Create [Offerta attuale][OffertaAttualeResponse].
 */
data class OffertaAttualeResponse(

    @Json(name = "idPacchetto")
    var idPacchetto: String? = null,

    @Json(name = "idPacchettoCM")
    var idPacchettoCM: String? = null,

    @Json(name = "pacchettoSelezionato")
    var pacchettoSelezionato: String? = null,

    @Json(name = "polizze")
    var polizze: List<PolizzePVResponse>? = null,

    @Json(name = "prezzoPacchetto")
    var prezzoPacchetto: String? = null,

    @Json(name = "prezzoTotale")
    var prezzoTotale: String? = null,

    @Json(name = "ricorrenzaPacchetto")
    var ricorrenzaPacchetto: String? = null,

    @Json(name = "ricorrenzaTotale")
    var ricorrenzaTotale: String? = null,

    @Json(name = "serviziAggiuntivi")
    var serviziAggiuntivi: List<ServiziAggiuntiviPVResponse>? = null,

    @Json(name = "tipoPacchetto")
    var tipoPacchetto: String? = null,

    @Json(name = "tipologiaPacchetto")
    var tipologiaPacchetto: String? = null,

    @Json(name = "usoPromiscuoAttivo")
    var usoPromiscuoAttivo: Boolean? = null,

    @Json(name = "sconti")
    var sconti: List<ScontiResponse>? = null,

    @Json(name = "contributoAttivazione")
    var contributoAttivazione: String? = null,

    @Json(name = "inLavorazione")
    var inLavorazione: Boolean? = null
)
