/*
 * Moshi maps a process reply: numeric code, voucher code, message texts, nested detail data and
 * step fields. The current and destination steps are integers, and stepSuccessivo is a flag.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every property is a nullable var defaulting to null, so omitted keys decode as null and callers
 * can change a decoded instance.
 */
data class ProcessoResponse (
        @Json(name = "codice") var codice: Int? = null,

        @Json(name = "codiceVoucher") var codiceVoucher: String? = null,

        @Json(name = "dettaglio") var dettaglio: String? = null,

        @Json(name = "dettaglioDati") var dettaglioDati: DettaglioDatiResponse? = null,

        @Json(name = "idProcesso") var idProcesso: String? = null,

        @Json(name = "messaggio") var messaggio: String? = null,

        @Json(name = "stepAttuale") var stepAttuale: Int? = null,

        @Json(name = "stepDiDestinazione") var stepDiDestinazione: Int? = null,

        @Json(name = "stepSuccessivo") var stepSuccessivo: Boolean? = null
)
