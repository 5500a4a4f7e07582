package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Keys here start with a capital letter, unlike MandatoAttivaRequest, so Json names must match
 * exactly.
 */
data class MandatoProfiloResponse(
        @Json(name = "CustomerID")
        var CustomerID: String? = null,
        @Json(name = "ID")
        var ID: String? = null,
        @Json(name = "KBChildCustomerID")
        var KBChildCustomerID: String? = null,
        @Json(name = "StatoMandato")
        var StatoMandato: String? = null
)
