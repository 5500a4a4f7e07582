/*
 * Groups two nullable address objects, each decoded by its own response type.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ProprietaImmobileResponse {
    @Json(name = "indirizzoImmobile")
    var indirizzoImmobile: IndirizzoImmobileResponse? = null

    @Json(name = "indirizzoInstallazione")
    var indirizzoInstallazione: IndirizzoInstallazioneResponse? = null
}
