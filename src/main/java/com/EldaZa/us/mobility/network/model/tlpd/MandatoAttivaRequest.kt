package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Wire names come from Json, so renaming a property keeps the JSON key. Every field is nullable,
 * including isIbanModified.
 */
data class MandatoAttivaRequest(
        @Json(name = "datiMandatoCliente")
        var datiMandatoCliente: DatiMandatoRequest? = null,
        @Json(name = "customerID")
        var customerID: String? = null,
        @Json(name = "idMandato")
        var idMandato: String? = null,
        @Json(name = "kbChildCustomerID")
        var kbChildCustomerID: String? = null,
        @Json(name = "statoMandato")
        var statoMandato: String? = null,
        @Json(name = "isIbanModified")
        var isIbanModified: Boolean? = null
)
