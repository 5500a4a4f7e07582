/*
 * Per-service data holder with four independent optional sections; any combination may be present,
 * and each absent key leaves its section null.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingServiceData {
    @Json(name = "datiParcheggioInStruttura")
    var parkingStructure: ParkingStructure? = null
    @Json(name = "datiRifornimento")
    var refuelingStructure: RefuelingStructure? = null
    @Json(name = "datiStrisceBlu")
    var bluLinesStructure: BluLinesStructure? = null
    @Json(name = "datiProdotto")
    var productStructure: ProductStructure? = null
}
