package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Registry data, extending UserContextResponse. A missing key leaves its Boolean or other field
 * null rather than false or empty.
 */
class AnagraficaResponse : UserContextResponse() {
    
    @q_2(name = "cfPiva")
    var cfPiva: String? = null

    @q_2(name = "clienteBanca")
    var clienteBanca: Boolean? = null

    @q_2(name = "clienteConvenzionato")
    var clienteConvenzionato: Boolean? = null

    @q_2(name = "cognome")
    var cognome: String? = null

    @q_2(name = "flagAutorizzazioneFea")
    var flagAutorizzazioneFea: Boolean? = null

    @q_2(name = "indirizzi")
    var indirizzi: List<AnagraficaAddressResponse>? = null

    /**
     * Birth date is read as a Long.
     */
    @q_2(name = "nascitaDt")
    var nascitaDt: Long? = null

    @q_2(name = "nascitaLuogo")
    var nascitaLuogo: String? = null

    @q_2(name = "nome")
    var nome: String? = null

    @q_2(name = "optOutEmail")
    var optOutEmail: Boolean? = null

    /**
     * Property and key are both spelled "otpOutSms", so renaming the property alone would not
     * change the key.
     */
    @q_2(name = "otpOutSms")
    var otpOutSms: Boolean? = null

    @q_2(name = "privacyCommerciale")
    var privacyCommerciale: String? = null

    @q_2(name = "ragioneSociale")
    var ragioneSociale: String? = null

    @q_2(name = "sesso")
    var sesso: String? = null

    @q_2(name = "tipo")
    var tipo: String? = null
}
