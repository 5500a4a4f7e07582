/*
 * Moshi-mapped payload whose @Json names fix the JSON keys, so renaming a Kotlin property leaves
 * the wire format unchanged.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Each property is a mutable var that defaults to null, so an instance can start empty and be
 * filled in field by field.
 */
data class DatiMandatoRequest(
    @Json(name = "cognome") var cognome: String? = null,
    @Json(name = "denominazione") var denominazione: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "iban") var iban: String? = null,
    @Json(name = "indirizzo") var indirizzo: IndirizzoResidenzaResponse? = null,
    @Json(name = "nome") var nome: String? = null,
    @Json(name = "ragioneSociale") var ragioneSociale: String? = null,
    @Json(name = "telefono") var telefono: String? = null
)
