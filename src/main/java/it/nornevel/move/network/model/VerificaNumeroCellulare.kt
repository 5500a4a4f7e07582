/*
 * Decodes a single nullable flag from the cellularePresente JSON field.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class VerificaNumeroCellulare(

    @Json(name = "cellularePresente")
    val cellularePresente: Boolean?
)
