package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Fields left null keep their defaults; whether they are sent as null or omitted depends on the bb
 * serializer.
 */
data class DatiMandatoRequest(
    @JsonName(name = "cognome") var cognome: String? = null,
    @JsonName(name = "denominazione") var denominazione: String? = null,
    @JsonName(name = "email") var email: String? = null,
    @JsonName(name = "iban") var iban: String? = null,
    @JsonName(name = "indirizzo") var indirizzo: IndirizzoResidenzaResponse? = null,
    @JsonName(name = "nome") var nome: String? = null,
    @JsonName(name = "ragioneSociale") var ragioneSociale: String? = null,
    @JsonName(name = "telefono") var telefono: String? = null
)
