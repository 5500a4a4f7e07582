package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * Every field is a nullable var defaulting to null, so a key absent from the payload leaves its
 * property null rather than failing. Readers must null-check each value. The name in each Json
 * annotation is the wire key; renaming a property is harmless, but changing that string stops the
 * field from being filled. All values arrive as strings, even ones that look like dates or
 * identifiers.
 */
data class TelepedaggiFirmResponse(
    @Json(name = "agen")
    var agen: String? = null,
    @Json(name = "app")
    var app: String? = null,
    @Json(name = "canale")
    var canale: String? = null,
    @Json(name = "cell")
    var cell: String? = null,
    @Json(name = "cmp")
    var cmp: String? = null,
    @Json(name = "codFis")
    var codFis: String? = null,
    @Json(name = "dataRif")
    var dataRif: String? = null,
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "idProc")
    var idProc: String? = null,
    @Json(name = "idProdotto")
    var idProdotto: String? = null,
    @Json(name = "nctr")
    var nctr: String? = null,
    @Json(name = "nominativo")
    var nominativo: String? = null,
    @Json(name = "ntrg")
    var ntrg: String? = null,
    @Json(name = "piva")
    var piva: String? = null,
    @Json(name = "prj")
    var prj: String? = null,
    @Json(name = "prodotto")
    var prodotto: String? = null,
    @Json(name = "soc")
    var soc: String? = null,
    @Json(name = "tipoCli")
    var tipoCli: String? = null,
    @Json(name = "tipoDoc")
    var tipoDoc: String? = null,
    @Json(name = "tipoPersona")
    var tipoPersona: String? = null,
    @Json(name = "tipop")
    var tipop: String? = null,
    @Json(name = "upldMode")
    var upldMode: String? = null,
    @Json(name = "upldSys")
    var upldSys: String? = null,
    @Json(name = "url")
    var url: String? = null,
    @Json(name = "smssndkey")
    var smssndkey: String? = null
)
