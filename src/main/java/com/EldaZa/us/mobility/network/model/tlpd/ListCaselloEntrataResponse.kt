/*
 * Wraps the listaCaselliEntrata list of CaselloEntrataResponse, which stays null rather than empty
 * when the key is missing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ListCaselloEntrataResponse(
        @Json(name = "listaCaselliEntrata")
        var listaCaselliEntrata: List<CaselloEntrataResponse>? = null
)
