/*
 * Moshi-mapped contract detail whose properties are all nullable and default to null. It nests a
 * contacts list, the contraente, voucher-movement, request and tax details, a delivery address and
 * property data, each parsed by its own model. Identifiers and type codes stay plain strings, so
 * this class does no validation, and callers must null-check every level before use.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiImmobiliDetailResponse {
    @Json(name = "contattiUtenti")
    var contattiUtenti : List<ContattiUtentiResponse>? = null
    @Json(name = "contraente")
    var contraente : ImmobiliContraenteResponse? = null
    /**
     * dataFine is the only date field in this class, read as a JSON number into a nullable Long.
     */
    @Json(name = "dataFine")
    var dataFine : Long? = null
    @Json(name = "dettaglioMovimentiVoucher")
    var dettaglioMovimentiVoucher : DettaglioMovimentiVoucherResponse? = null
    @Json(name = "dettaglioRequestResponse")
    var dettaglioRequestResponse : DettaglioRequestResponse? = null
    @Json(name = "dettaglioTasse")
    var dettaglioTasse : DettaglioTasseResponse? = null
    @Json(name = "idCompagnia")
    var idCompagnia: String? = null
    @Json(name = "idContrattoAssicurativo")
    var idContrattoAssicurativo : String? = null
    @Json(name = "identificativoTelematico")
    var identificativoTelematico : String? = null
    @Json(name = "indirizzoConsegna")
    var indirizzoConsegna : IndirizzoConsegnaResponse? = null
    /**
     * installerRichiesto and kitRitirato are nullable Booleans, so a missing key (null) has to be
     * handled apart from false.
     */
    @Json(name = "installerRichiesto")
    var installerRichiesto: Boolean? = null
    @Json(name = "kitRitirato")
    var kitRitirato: Boolean? = null
    @Json(name = "noteInstallazione")
    var noteInstallazione: String? = null
    @Json(name = "numeroArchivio")
    var numeroArchivio : String? = null
    @Json(name = "proprietaImmobile")
    var proprietaImmobile : ProprietaImmobileResponse? = null
    @Json(name = "tipoContrattoAssicurativo")
    var tipoContrattoAssicurativo : String? = null
    @Json(name = "tipoDispositivo")
    var tipoDispositivo: String? = null
}
