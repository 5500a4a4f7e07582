package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

data class MovimentoResponse(
    @JsonName(name = "dataIngresso")
    var dataIngresso: String? = null,

    @JsonName(name = "dataUscita")
    var dataUscita: String? = null,

    @JsonName(name = "dispositivo")
    var dispositivo: String? = null,

    @JsonName(name = "oraIngresso")
    var oraIngresso: String? = null,

    @JsonName(name = "oraUscita")
    var oraUscita: String? = null,

    @JsonName(name = "saldo")
    var saldo: String? = null,

    @JsonName(name = "statoSaldo")
    var statoSaldo: String? = null,

    @JsonName(name = "tipologia")
    var tipologia: String? = null,

    @JsonName(name = "fineTratta")
    var fineTratta: String? = null,

    @JsonName(name = "inizioTratta")
    var inizioTratta: String? = null,

    @JsonName(name = "idConcessionarioUscita")
    var idConcessionarioUscita: String? = null,

    @JsonName(name = "classe")
    var classe: String? = null,

    @JsonName(name = "note")
    var note: String? = null,

    @JsonName(name = "tipologiaIban")
    var tipologiaIban: String? = null,

    @JsonName(name = "transitoId")
    var transitoId: String? = null,

    @JsonName(name = "apdu")
    var apdu: String? = null,

    @JsonName(name = "codiceAzione")
    var codiceAzione: String? = null,

    @JsonName(name = "codiceCaselloEntrata")
    var codiceCaselloEntrata: String? = null,

    @JsonName(name = "codiceCaselloUscita")
    var codiceCaselloUscita: String? = null,

    @JsonName(name = "descrizioneMovimento")
    var descrizioneMovimento: String? = null,

    @JsonName(name = "nomeStruttura")
    var nomeStruttura: String? = null,

    @JsonName(name = "numeroSeriale")
    var numeroSeriale: String? = null,

    @JsonName(name = "pan")
    var pan: String? = null,

    @JsonName(name = "targa")
    var targa: String? = null,

    @JsonName(name = "valuta")
    var valuta: String? = null,

    @JsonName(name = "adu")
    var adu: String? = null,

    @JsonName(name = "totaleNonScontato")
    var totaleNonScontato: String? = null,

    @JsonName(name = "sconti")
    var sconti: List<String>? = null,

    @JsonName(name = "tipoAccountFatturazione")
    var tipoAccountFatturazione: String? = null,

    @JsonName(name = "accountFatturazione")
    var accountFatturazione: String? = null,

    @JsonName(name = "movimentoId")
    var movimentoId: String? = null
)
