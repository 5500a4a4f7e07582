package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every field is a nullable var defaulting to null, so a key absent from the payload leaves its
 * property null rather than failing. Readers must null-check each value. The name in each q_2
 * annotation is the wire key; renaming a property is harmless, but changing that string stops the
 * field from being filled. All values arrive as strings, even ones that look like dates or
 * identifiers.
 */
data class TelepedaggiFirmResponse(
    @q_2(name = "agen")
    var agen: String? = null,
    @q_2(name = "app")
    var app: String? = null,
    @q_2(name = "canale")
    var canale: String? = null,
    @q_2(name = "cell")
    var cell: String? = null,
    @q_2(name = "cmp")
    var cmp: String? = null,
    @q_2(name = "codFis")
    var codFis: String? = null,
    @q_2(name = "dataRif")
    var dataRif: String? = null,
    @q_2(name = "email")
    var email: String? = null,
    @q_2(name = "idProc")
    var idProc: String? = null,
    @q_2(name = "idProdotto")
    var idProdotto: String? = null,
    @q_2(name = "nctr")
    var nctr: String? = null,
    @q_2(name = "nominativo")
    var nominativo: String? = null,
    @q_2(name = "ntrg")
    var ntrg: String? = null,
    @q_2(name = "piva")
    var piva: String? = null,
    @q_2(name = "prj")
    var prj: String? = null,
    @q_2(name = "prodotto")
    var prodotto: String? = null,
    @q_2(name = "soc")
    var soc: String? = null,
    @q_2(name = "tipoCli")
    var tipoCli: String? = null,
    @q_2(name = "tipoDoc")
    var tipoDoc: String? = null,
    @q_2(name = "tipoPersona")
    var tipoPersona: String? = null,
    @q_2(name = "tipop")
    var tipop: String? = null,
    @q_2(name = "upldMode")
    var upldMode: String? = null,
    @q_2(name = "upldSys")
    var upldSys: String? = null,
    @q_2(name = "url")
    var url: String? = null,
    @q_2(name = "smssndkey")
    var smssndkey: String? = null
)
