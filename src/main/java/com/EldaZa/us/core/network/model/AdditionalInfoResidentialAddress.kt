/*
 * Holds one residential address that Moshi reads from JSON. Every field is nullable and starts as
 * null, so any key missing from the payload stays null. Because this is a data class, equality and
 * copy cover all ten fields.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class AdditionalInfoResidentialAddress (
@Json(name = "cap") var cap: String? = null,
@Json(name = "comune") var comune: String? = null,
@Json(name = "idIndirizzo") var idIndirizzo: Int? = null,
@Json(name = "indirizzo") var indirizzo: String? = null,
@Json(name = "latitudine") var latitudine: String? = null,
@Json(name = "longitudine") var longitudine: String? = null,
@Json(name = "provincia") var provincia: String? = null,
@Json(name = "stato") var stato: String? = null,
@Json(name = "tsInserimento") var tsInserimento: String? = null,
@Json(name = "tsUltimaModifica") var tsUltimaModifica: String? = null
)
