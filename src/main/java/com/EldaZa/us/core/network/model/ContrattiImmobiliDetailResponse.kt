package com.EldaZa.us.core.network.model

import json.JsonName

/**
 * All properties are nullable vars, including the Boolean flags, so an absent key is
 * distinguishable from false.
 */
class ContrattiImmobiliDetailResponse {
    @JsonName(name = "contattiUtenti")
    var contattiUtenti : List<ContattiUtentiResponse>? = null
    @JsonName(name = "contraente")
    var contraente : ImmobiliContraenteResponse? = null
    @JsonName(name = "dataFine")
    var dataFine : Long? = null
    /**
     * Each nested detail object is mapped separately and may be null on its own.
     */
    @JsonName(name = "dettaglioMovimentiVoucher")
    var dettaglioMovimentiVoucher : DettaglioMovimentiVoucherResponse? = null
    @JsonName(name = "dettaglioRequestResponse")
    var dettaglioRequestResponse : DettaglioRequestResponse? = null
    @JsonName(name = "dettaglioTasse")
    var dettaglioTasse : DettaglioTasseResponse? = null
    /**
     * Ids are carried as Strings, so no numeric parsing or range applies here.
     */
    @JsonName(name = "idCompagnia")
    var idCompagnia: String? = null
    @JsonName(name = "idContrattoAssicurativo")
    var idContrattoAssicurativo : String? = null
    @JsonName(name = "identificativoTelematico")
    var identificativoTelematico : String? = null
    @JsonName(name = "indirizzoConsegna")
    var indirizzoConsegna : IndirizzoConsegnaResponse? = null
    /**
     * Nullable Boolean: null means the key was missing, which is not the same as false.
     */
    @JsonName(name = "installerRichiesto")
    var installerRichiesto: Boolean? = null
    @JsonName(name = "kitRitirato")
    var kitRitirato: Boolean? = null
    @JsonName(name = "noteInstallazione")
    var noteInstallazione: String? = null
    @JsonName(name = "numeroArchivio")
    var numeroArchivio : String? = null
    @JsonName(name = "proprietaImmobile")
    var proprietaImmobile : ProprietaImmobileResponse? = null
    @JsonName(name = "tipoContrattoAssicurativo")
    var tipoContrattoAssicurativo : String? = null
    @JsonName(name = "tipoDispositivo")
    var tipoDispositivo: String? = null
}
