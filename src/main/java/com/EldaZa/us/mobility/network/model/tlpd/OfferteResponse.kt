/*
 * Holds a JSON response body that Moshi maps onto one data class: an optional list of
 * DatiOffertaResponse items plus optional text fields for the offer.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a missing or null key leaves that field null
 * rather than failing parsing.
 */
data class OfferteResponse(

    /**
     * Offerte richieste.
     */
    @param:Json(name = "offerte")
    var offerteResponse: List<DatiOffertaResponse>? = null,

    /**
     * Url immagine.
     */
    @param:Json(name = "urlImmagine")
    var urlImmagine: String? = null,

    @param:Json(name = "titolo")
    var titolo: String? = null,

    @param:Json(name = "sottotitolo")
    var sottotitolo: String? = null,

    /**
     * Eventuale descrizione testuale.
     */
    @param:Json(name = "descrizione")
    var descrizione: String? = null,

    /**
     * Note legali riguardanti l’offerta.
     */
    @param:Json(name = "noteLegali")
    var noteLegali: String? = null
)
