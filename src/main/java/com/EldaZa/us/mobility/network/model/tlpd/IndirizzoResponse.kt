/*
 * Has the same ten nullable String fields and JSON keys as IndirizzoResidenzaResponse, yet is a
 * separate type.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * One cannot be passed where the other is expected, so converting means copying each field across.
 */
data class IndirizzoResponse(
    @Json(name = "citta")
    var citta: String?=null,

    @Json(name = "cap")
    var cap: String?=null,

    @Json(name = "provincia")
    var provincia: String?=null,

    @Json(name = "stato")
    var stato: String?=null,

    @Json(name = "indirizzo")
    var indirizzo: String?=null,

    @Json(name = "localita")
    var localita: String?=null,

    @Json(name = "civico")
    var civico: String?=null,

    @Json(name = "internoScala")
    var internoScala: String?=null,

    @Json(name = "presso")
    var presso: String?=null,

    @Json(name = "destinatario")
    var destinatario: String?=null

)
