/*
 * Carries two nullable strings, link and orderReference, which Moshi reads under JSON keys of the
 * same names.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class MandatoAttivaResponse(
        @Json(name = "link")
        var link: String? = null,
        @Json(name = "orderReference")
        var orderReference: String? = null
)
