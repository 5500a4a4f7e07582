/*
 * Holds one address from a registry record as read by Moshi, and links it to an agency through
 * chiaveAgenzia and descAgenzia. AnagraficaResponse carries a list of these under indirizzi.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class AnagraficaAddressResponse {
    
    @Json(name = "cap")
    var cap: String? = null

    @Json(name = "chiaveAgenzia")
    var chiaveAgenzia: String? = null

    @Json(name = "comune")
    var comune: String? = null

    @Json(name = "descAgenzia")
    var descAgenzia: String? = null

    @Json(name = "indirizzo")
    var indirizzo: String? = null

    @Json(name = "indirizzoId")
    var indirizzoId: String? = null

    @Json(name = "localita")
    var localita: String? = null

    @Json(name = "provincia")
    var provincia: String? = null

    @Json(name = "stato")
    var stato: String? = null

    /**
     * This is a numeric code here, whereas AgenziaAddressDetailResponse reads its tipoIndirizzo as
     * a string.
     */
    @Json(name = "tipoIndirizzo")
    var tipoIndirizzo: Long? = null
}
