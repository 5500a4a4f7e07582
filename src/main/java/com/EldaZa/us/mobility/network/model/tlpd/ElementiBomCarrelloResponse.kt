package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * All fields default to null, so partial responses map without error. Dates and payment values
 * stay raw strings and are not parsed here. The price and the discount share the
 * PrezzoCarrelloResponse type, and percentualeSconto is a separate integer that nothing here
 * reconciles with the discount object.
 */
data class ElementiBomCarrelloResponse(
    @JsonName(name = "attributoElementoConfigurazione") var attributoElementoConfigurazione: String? = null,
    @JsonName(name = "dataFineValidita") var dataFineValidita: String? = null,
    @JsonName(name = "dataInizioValidita") var dataInizioValidita: String? = null,
    @JsonName(name = "descrizione") var descrizione: String? = null,
    @JsonName(name = "frequenzaPagamento") var frequenzaPagamento: String? = null,
    @JsonName(name = "idBom") var idBom: String? = null,
    @JsonName(name = "naturaServizio") var naturaServizio: String? = null,
    @JsonName(name = "percentualeSconto") var percentualeSconto: Int? = null,
    @JsonName(name = "prezzo") var prezzo: PrezzoCarrelloResponse? = null,
    @JsonName(name = "sconto") var sconto: PrezzoCarrelloResponse? = null,
    @JsonName(name = "tipoBom") var tipoBom: String? = null,
    @JsonName(name = "tipoPagamento") var tipoPagamento: String? = null,
    @JsonName(name = "tipoPrezzo") var tipoPrezzo: String? = null,
    @JsonName(name = "tipoProdotto") var tipoProdotto: String? = null,
    @JsonName(name = "tipologiaElementoConfigurazione") var tipologiaElementoConfigurazione: String? = null,
    @JsonName(name = "numeroDiSerie") var numeroDiSerie: String? = null
)
