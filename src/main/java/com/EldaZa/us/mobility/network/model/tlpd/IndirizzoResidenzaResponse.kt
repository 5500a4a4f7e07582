package com.EldaZa.us.mobility.network.model.tlpd

/**
 * Each field is a nullable String keyed to its JSON name. Absent keys stay null. The field set
 * matches IndirizzoResponse, yet the two types are not interchangeable without explicit copying.
 */
data class IndirizzoResidenzaResponse(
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
