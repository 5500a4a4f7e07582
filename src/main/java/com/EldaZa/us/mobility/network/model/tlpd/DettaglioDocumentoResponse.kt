/*
 * Moshi reads four optional string fields describing one document; each defaults to null, so a
 * missing key leaves it null.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class DettaglioDocumentoResponse(
    @Json(name = "dataAggiornamento")
    var dataAggiornamento: String? = null,

    @Json(name = "idDocumento")
    var idDocumento: String? = null,

    @Json(name = "titolo")
    var titolo: String? = null,

    @Json(name = "tipologia")
    var tipologia: String? = null
)
