/*
 * Flat Moshi model of ten string properties nested inside AgenzieRadicamento, each read from the
 * JSON key of the same name. Every property is a nullable var with a null default, so fields left
 * unset stay null and any of them can be changed after parsing.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

data class AgenzieRadicamentoIndirizzo(
    @Json(name = "cap")
    var cap: String? = null,
    @Json(name = "citta")
    var citta: String? = null,
    @Json(name = "civico")
    var civico: String? = null,
    @Json(name = "destinatario")
    var destinatario: String? = null,
    @Json(name = "indirizzo")
    var indirizzo: String? = null,
    @Json(name = "internoScala")
    var internoScala: String? = null,
    @Json(name = "localita")
    var localita: String? = null,
    @Json(name = "presso")
    var presso: String? = null,
    @Json(name = "provincia")
    var provincia: String? = null,
    @Json(name = "stato")
    var stato: String? = null
)
