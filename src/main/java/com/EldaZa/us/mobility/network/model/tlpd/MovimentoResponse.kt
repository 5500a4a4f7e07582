/*
 * Holds one entry from a JSON response as Moshi maps it, with one property per JSON key; nothing
 * here reads, checks or converts the values. Every property is nullable and defaults to null, so a
 * key missing from the JSON leaves its property null rather than failing, and callers must handle
 * null for each one.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class MovimentoResponse(
    @Json(name = "dataIngresso")
    var dataIngresso: String? = null,

    @Json(name = "dataUscita")
    var dataUscita: String? = null,

    @Json(name = "dispositivo")
    var dispositivo: String? = null,

    @Json(name = "oraIngresso")
    var oraIngresso: String? = null,

    @Json(name = "oraUscita")
    var oraUscita: String? = null,

    @Json(name = "saldo")
    var saldo: String? = null,

    @Json(name = "statoSaldo")
    var statoSaldo: String? = null,

    @Json(name = "tipologia")
    var tipologia: String? = null,

    @Json(name = "fineTratta")
    var fineTratta: String? = null,

    @Json(name = "inizioTratta")
    var inizioTratta: String? = null,

    @Json(name = "idConcessionarioUscita")
    var idConcessionarioUscita: String? = null,

    @Json(name = "classe")
    var classe: String? = null,

    @Json(name = "note")
    var note: String? = null,

    @Json(name = "tipologiaIban")
    var tipologiaIban: String? = null,

    @Json(name = "transitoId")
    var transitoId: String? = null,

    @Json(name = "apdu")
    var apdu: String? = null,

    @Json(name = "codiceAzione")
    var codiceAzione: String? = null,

    @Json(name = "codiceCaselloEntrata")
    var codiceCaselloEntrata: String? = null,

    @Json(name = "codiceCaselloUscita")
    var codiceCaselloUscita: String? = null,

    @Json(name = "descrizioneMovimento")
    var descrizioneMovimento: String? = null,

    @Json(name = "nomeStruttura")
    var nomeStruttura: String? = null,

    @Json(name = "numeroSeriale")
    var numeroSeriale: String? = null,

    @Json(name = "pan")
    var pan: String? = null,

    @Json(name = "targa")
    var targa: String? = null,

    @Json(name = "valuta")
    var valuta: String? = null,

    @Json(name = "adu")
    var adu: String? = null,

    @Json(name = "totaleNonScontato")
    var totaleNonScontato: String? = null,

    @Json(name = "sconti")
    var sconti: List<String>? = null,

    @Json(name = "tipoAccountFatturazione")
    var tipoAccountFatturazione: String? = null,

    @Json(name = "accountFatturazione")
    var accountFatturazione: String? = null,

    @Json(name = "movimentoId")
    var movimentoId: String? = null
)
