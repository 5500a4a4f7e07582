/*
 * Decodes two nullable flags from the annotated JSON fields, with no Parcelable support.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class TipoClienteResponse(

    @Json(name = "indirizzoDiResidenzaPresente")
    val indirizzoDiResidenzaPresente: Boolean?,

    @Json(name = "prospect")
    val prospect: Boolean?
)
