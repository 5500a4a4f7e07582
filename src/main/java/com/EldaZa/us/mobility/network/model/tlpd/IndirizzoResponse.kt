package com.EldaZa.us.mobility.network.model.tlpd

/**
 * Every field is nullable and defaults to null, so partial addresses map without failing. Keys
 * here mirror IndirizzoResidenzaResponse one for one, but this is a distinct type.
 */
data class IndirizzoResponse(
    @bb.JsonName(name = "citta")
    var citta: String?=null,

    @bb.JsonName(name = "cap")
    var cap: String?=null,

    @bb.JsonName(name = "provincia")
    var provincia: String?=null,

    @bb.JsonName(name = "stato")
    var stato: String?=null,

    @bb.JsonName(name = "indirizzo")
    var indirizzo: String?=null,

    @bb.JsonName(name = "localita")
    var localita: String?=null,

    @bb.JsonName(name = "civico")
    var civico: String?=null,

    @bb.JsonName(name = "internoScala")
    var internoScala: String?=null,

    @bb.JsonName(name = "presso")
    var presso: String?=null,

    @bb.JsonName(name = "destinatario")
    var destinatario: String?=null

)
