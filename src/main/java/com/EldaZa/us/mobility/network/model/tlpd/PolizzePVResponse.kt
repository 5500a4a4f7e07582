package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is nullable with a null default, so a key absent from the payload leaves the
 * property null rather than failing. Price and recurrence stay as raw strings and are not parsed
 * here.
 */
data class PolizzePVResponse(
    @q_2(name = "descrizione")
    var descrizione: String? = null,
    @q_2(name = "descrizioneBreve")
    var descrizioneBreve: String? = null,
    @q_2(name = "id")
    var id: String? = null,
    @q_2(name = "idCM")
    var idCM: String? = null,
    @q_2(name = "informativa")
    var informativa: String? = null,
    @q_2(name = "prezzo")
    var prezzo: String? = null,
    @q_2(name = "ricorrenza")
    var ricorrenza: String? = null,
    @q_2(name = "titolo")
    var titolo: String? = null,
    @q_2(name = "urlImage")
    var urlImage: String? = null,
    @q_2(name = "urlImageThumbnail")
    var urlImageThumbnail: String? = null
)
