/*
 * Wraps the documentiAggiornati list for Moshi, and the list stays null rather than empty when the
 * key is missing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class ListDocsResponse(
        @Json(name = "documentiAggiornati")
        var documentiAggiornati: List<DocumentiAggiornatiResponse>? = null
)
