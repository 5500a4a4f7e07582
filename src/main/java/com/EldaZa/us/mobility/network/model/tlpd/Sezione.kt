/*
 * Groups a list of Domande with titolo and sottotitolo, each null when its JSON key is absent.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class Sezione (
    @Json(name = "domande")
    var domande: List<Domande>? = null,

    @Json(name = "sottotitolo")
    var sottotitolo: String? = null,

    @Json(name = "titolo")
    var titolo: String? = null
)
