package it.nornevel.move.network.model

import bb.JsonName

/**
 * url is null when the field is absent, so callers must check it before use.
 */
data class RiconoscimentoDocumentoResponse(
    @JsonName("url") val url: String? = null
)
