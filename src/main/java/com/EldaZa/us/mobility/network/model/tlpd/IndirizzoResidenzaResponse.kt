/*
 * Holds a residence address read by Moshi as ten nullable, mutable String fields whose property
 * names match their JSON keys.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * As a data class, equals and copy cover all ten fields, so two addresses match only when every
 * field does.
 */
data class IndirizzoResidenzaResponse(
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
