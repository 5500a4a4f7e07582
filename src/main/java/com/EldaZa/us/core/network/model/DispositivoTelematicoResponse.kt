/*
 * Describes a telematic device by id, IMEI, device type, owner code and whether delivery tracking
 * is available; every field is nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class DispositivoTelematicoResponse() {

    @Json(name = "idDispositivo")
    var idDispositivo: String? = null

    @Json(name = "imei")
    var imei: String? = null

    /**
     * An Int code, not a name, and its values are not interpreted here.
     */
    @Json(name = "proprietarioDispositivo")
    var proprietarioDispositivo: Int? = null

    @Json(name = "tipoDispositivo")
    var tipoDispositivo: String? = null

    @Json(name = "tracciabilitaConsegnaDisponibile")
    var tracciabilitaConsegnaDisponibile: Boolean? = null
}
