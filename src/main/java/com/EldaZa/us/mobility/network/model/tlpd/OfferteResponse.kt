package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is nullable and defaults to null, so a payload missing any key still maps; callers
 * must handle a null offer list, not only an empty one.
 */
data class OfferteResponse(

    /**
     * Offerte richieste.
     */
    @param:q_2(name = "offerte")
    var offerteResponse: List<DatiOffertaResponse>? = null,

    /**
     * Url immagine.
     */
    @param:q_2(name = "urlImmagine")
    var urlImmagine: String? = null,

    @param:q_2(name = "titolo")
    var titolo: String? = null,

    @param:q_2(name = "sottotitolo")
    var sottotitolo: String? = null,

    /**
     * Eventuale descrizione testuale.
     */
    @param:q_2(name = "descrizione")
    var descrizione: String? = null,

    /**
     * Note legali riguardanti l’offerta.
     */
    @param:q_2(name = "noteLegali")
    var noteLegali: String? = null
)
