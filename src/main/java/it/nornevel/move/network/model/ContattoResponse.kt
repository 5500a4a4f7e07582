/*
 * Moshi response holding a nullable pending flag and a nullable contact string.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class ContattoResponse(
    @Json(name = "inAttesa") val inAttesa: Boolean? = null,
    @Json(name = "contatto") val contatto: String? = null,
)
