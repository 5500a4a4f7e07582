/*
 * Carries registry data on top of UserContextResponse: identity fields, boolean consent and status
 * flags, and the address list. Moshi fills only keys that appear in the JSON, so an omitted
 * Boolean stays null rather than false, and readers must treat null as a separate case.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AnagraficaResponse : UserContextResponse() {
    
    @Json(name = "cfPiva")
    var cfPiva: String? = null

    @Json(name = "clienteBanca")
    var clienteBanca: Boolean? = null

    @Json(name = "clienteConvenzionato")
    var clienteConvenzionato: Boolean? = null

    @Json(name = "cognome")
    var cognome: String? = null

    @Json(name = "flagAutorizzazioneFea")
    var flagAutorizzazioneFea: Boolean? = null

    @Json(name = "indirizzi")
    var indirizzi: List<AnagraficaAddressResponse>? = null

    /**
     * The birth date arrives as a Long number, not as a date string.
     */
    @Json(name = "nascitaDt")
    var nascitaDt: Long? = null

    @Json(name = "nascitaLuogo")
    var nascitaLuogo: String? = null

    @Json(name = "nome")
    var nome: String? = null

    @Json(name = "optOutEmail")
    var optOutEmail: Boolean? = null

    @Json(name = "otpOutSms")
    var otpOutSms: Boolean? = null

    @Json(name = "privacyCommerciale")
    var privacyCommerciale: String? = null

    @Json(name = "ragioneSociale")
    var ragioneSociale: String? = null

    @Json(name = "sesso")
    var sesso: String? = null

    @Json(name = "tipo")
    var tipo: String? = null
}
