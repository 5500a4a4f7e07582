/*
 * Maps one JSON object through Moshi, mostly as flat strings, while prezzo and sconto are nested
 * PrezzoCarrelloResponse objects parsed by that type's own adapter.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is nullable with a null default, so a partial payload still parses. The two
 * validity dates stay raw strings and are not parsed here. percentualeSconto is an Int, and Moshi
 * rejects a fractional number for it.
 */
data class ElementiBomCarrelloResponse(
    @Json(name = "attributoElementoConfigurazione") var attributoElementoConfigurazione: String? = null,
    @Json(name = "dataFineValidita") var dataFineValidita: String? = null,
    @Json(name = "dataInizioValidita") var dataInizioValidita: String? = null,
    @Json(name = "descrizione") var descrizione: String? = null,
    @Json(name = "frequenzaPagamento") var frequenzaPagamento: String? = null,
    @Json(name = "idBom") var idBom: String? = null,
    @Json(name = "naturaServizio") var naturaServizio: String? = null,
    @Json(name = "percentualeSconto") var percentualeSconto: Int? = null,
    @Json(name = "prezzo") var prezzo: PrezzoCarrelloResponse? = null,
    @Json(name = "sconto") var sconto: PrezzoCarrelloResponse? = null,
    @Json(name = "tipoBom") var tipoBom: String? = null,
    @Json(name = "tipoPagamento") var tipoPagamento: String? = null,
    @Json(name = "tipoPrezzo") var tipoPrezzo: String? = null,
    @Json(name = "tipoProdotto") var tipoProdotto: String? = null,
    @Json(name = "tipologiaElementoConfigurazione") var tipologiaElementoConfigurazione: String? = null,
    @Json(name = "numeroDiSerie") var numeroDiSerie: String? = null
)
