/*
 * Moshi data class in which the JSON key telefono maps to numeroTelefono; all three values are
 * nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class RecoverContactResponse(
    @Json(name = "codice")
    var codice: String?,
    @Json(name = "email")
    var email: String?,
    @Json(name = "telefono")
    var numeroTelefono: String?,
)
