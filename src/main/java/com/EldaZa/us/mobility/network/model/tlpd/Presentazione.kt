package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every field is nullable with a null default, so a payload missing either key still maps, and
 * callers must handle null.
 */
data class Presentazione(
        @JsonName(name = "testo") var testo: String? = null,
        @JsonName(name = "testoFlagLettura") var testoFlagLettura: String? = null
)
