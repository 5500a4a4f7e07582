package com.EldaZa.us.mobility.network.model.tlpd

import json.JsonName

/**
 * All address parts are optional strings kept as received, so numeric-looking values such as cap
 * keep leading zeros; callers must handle null for any field.
 */
data class AgenzieRadicamentoIndirizzo(
    @JsonName(name = "cap")
    var cap: String? = null,
    @JsonName(name = "citta")
    var citta: String? = null,
    @JsonName(name = "civico")
    var civico: String? = null,
    @JsonName(name = "destinatario")
    var destinatario: String? = null,
    @JsonName(name = "indirizzo")
    var indirizzo: String? = null,
    @JsonName(name = "internoScala")
    var internoScala: String? = null,
    @JsonName(name = "localita")
    var localita: String? = null,
    @JsonName(name = "presso")
    var presso: String? = null,
    @JsonName(name = "provincia")
    var provincia: String? = null,
    @JsonName(name = "stato")
    var stato: String? = null
)
