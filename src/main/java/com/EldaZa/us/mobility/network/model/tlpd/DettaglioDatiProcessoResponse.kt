/*
 * Groups one process detail response into sections, each a nested object under its own JSON key,
 * so a single Moshi decode builds the whole tree, including the summary defined in
 * DatiRiepilogoResponse.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Any section absent from the payload stays null, so callers must null-check each section before
 * reading its fields.
 */
data class DettaglioDatiProcessoResponse(
    @Json(name = "datiCliente") var datiCliente: DatiClienteResponse? = null,
    @Json(name = "datiInformativa") var datiInformativa: DatiInformativaResponse? = null,
    @Json(name = "datiOfferta") var datiOfferta: DatiOffertaProcessoResponse? = null,
    @Json(name = "datiIban") var datiIban: DatiIbanProcessoResponse? = null,
    @Json(name = "datiDispositivi") var datiDispositivi: DatiDispositiviProcessoResponse? = null,
    @Json(name = "datiRiepilogo") var datiRiepilogo: DatiRiepilogoResponse? = null,
    @Json(name = "carrello") var carrello: CarrelloResponse? = null
)
