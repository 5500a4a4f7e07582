package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Each section of the process detail is independently nullable, so callers must null-check every
 * block before reading it. A missing section parses as null rather than as an empty object, and
 * the JSON key names must match the annotated names exactly.
 */
data class DettaglioDatiProcessoResponse(
    @JsonName(name = "datiCliente") var datiCliente: DatiClienteResponse? = null,
    @JsonName(name = "datiInformativa") var datiInformativa: DatiInformativaResponse? = null,
    @JsonName(name = "datiOfferta") var datiOfferta: DatiOffertaProcessoResponse? = null,
    @JsonName(name = "datiIban") var datiIban: DatiIbanProcessoResponse? = null,
    @JsonName(name = "datiDispositivi") var datiDispositivi: DatiDispositiviProcessoResponse? = null,
    @JsonName(name = "datiRiepilogo") var datiRiepilogo: DatiRiepilogoResponse? = null,
    @JsonName(name = "carrello") var carrello: CarrelloResponse? = null
)
