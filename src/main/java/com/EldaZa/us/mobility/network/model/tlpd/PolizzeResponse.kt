package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * The "sconti" key maps to scontiResponse, so renaming the property does not change the wire name.
 * Both the discount list and automatico can be null, and null is distinct from an empty list or
 * false.
 */
data class PolizzeResponse (
    @q_2(name = "urlImage")
    var urlImage: String? = null,
    @q_2(name = "urlImageThumbnail")
    var urlImageThumbnail: String? = null,
    @q_2(name = "titolo")
    var titolo: String? = null,
    @q_2(name = "descrizione")
    var descrizione: String? = null,
    @q_2(name = "descrizioneBreve")
    var descrizioneBreve: String? = null,
    @q_2(name = "informativa")
    var informativa: String? = null,
    @q_2(name = "prezzo")
    var prezzo: String? = null,
    @q_2(name = "ricorrenza")
    var ricorrenza: String? = null,
    @q_2(name = "id")
    var id: String? = null,
    @q_2(name = "sconti")
    var scontiResponse: List<ScontiResponse>? = null,
    @q_2(name = "automatico")
    var automatico: Boolean? = null
)
