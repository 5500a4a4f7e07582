/*
 * Unit price holder that reads importo as an Int, while RefuelingUnitPrice reads the same keys as
 * Strings.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class PrezzoPerUnita {
    @Json(name = "importo")
    var importo: Int? = null
    @Json(name = "valuta")
    var valuta: String? = null
}
