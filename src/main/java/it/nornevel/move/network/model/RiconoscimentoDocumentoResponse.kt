/*
 * Parses a document-recognition reply holding one optional URL string.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class RiconoscimentoDocumentoResponse(
    @Json(name = "url") val url: String? = null
)
