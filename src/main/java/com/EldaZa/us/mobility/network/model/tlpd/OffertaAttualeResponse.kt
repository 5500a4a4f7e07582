package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Offerta attuale.
 *
 * @constructor Create [Offerta attuale][OffertaAttualeResponse].
 */
data class OffertaAttualeResponse(

    @q_2(name = "idPacchetto")
    var idPacchetto: String? = null,

    @q_2(name = "idPacchettoCM")
    var idPacchettoCM: String? = null,

    @q_2(name = "pacchettoSelezionato")
    var pacchettoSelezionato: String? = null,

    @q_2(name = "polizze")
    var polizze: List<PolizzePVResponse>? = null,

    @q_2(name = "prezzoPacchetto")
    var prezzoPacchetto: String? = null,

    @q_2(name = "prezzoTotale")
    var prezzoTotale: String? = null,

    @q_2(name = "ricorrenzaPacchetto")
    var ricorrenzaPacchetto: String? = null,

    @q_2(name = "ricorrenzaTotale")
    var ricorrenzaTotale: String? = null,

    @q_2(name = "serviziAggiuntivi")
    var serviziAggiuntivi: List<ServiziAggiuntiviPVResponse>? = null,

    @q_2(name = "tipoPacchetto")
    var tipoPacchetto: String? = null,

    @q_2(name = "tipologiaPacchetto")
    var tipologiaPacchetto: String? = null,

    @q_2(name = "usoPromiscuoAttivo")
    var usoPromiscuoAttivo: Boolean? = null,

    @q_2(name = "sconti")
    var sconti: List<ScontiResponse>? = null,

    @q_2(name = "contributoAttivazione")
    var contributoAttivazione: String? = null,

    @q_2(name = "inLavorazione")
    var inLavorazione: Boolean? = null
)
