/*
 * Moshi model for one entry of the recapiti list in RecapitiResponse, with its origin as a nested
 * object; every field is nullable.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class RecapitiDetailResponse {
    @Json(name = "certificato")
    var certificato: Boolean? = null

    /**
     * Kept as a Long, not as a formatted date string.
     */
    @Json(name = "dataCertificazione")
    var dataCertificazione: Long? = null

    @Json(name = "origine")
    var origine: RecapitiDetailOrigineResponse? = null

    @Json(name = "tipo")
    var tipo: Long? = null

    @Json(name = "valore")
    var valore: String? = null

    @Json(name = "chiaveAgenzia")
    var chiaveAgenzia : String? = null

    /**
     * The JSON key is descrizioneAgenzia here, while RecapitiAgenziaResponse uses descAgenzia.
     */
    @Json(name = "descrizioneAgenzia")
    var descrizioneAgenzia : String? = null
}
