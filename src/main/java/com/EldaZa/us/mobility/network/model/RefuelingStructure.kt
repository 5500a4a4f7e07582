/*
 * Refueling details held as strings, including quantity and pump id, plus a nested unit price.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class RefuelingStructure {
    @Json(name = "indirizzoRifornimento")
    var refuelingAddress: String? = null
    @Json(name = "idErogatore")
    var pumpNumber: String? = null
    @Json(name = "carburanteErogato")
    var refuelQuantity: String? = null
    @Json(name = "nomeProdotto")
    var refuelType: String? = null
    @Json(name = "codiceAutorizzazione")
    var authorizationCode: String? = null
    @Json(name = "nomeRifornimento")
    var refuelingName: String? = null
    @Json(name = "idRifornimento")
    var refuelingId: String? = null
    /**
     * Reads "prezzoPerUnita" as RefuelingUnitPrice with String fields, whereas
     * RefuelingActiveServiceResponseV2 reads the same key as PrezzoPerUnita with an Int amount.
     */
    @Json(name = "prezzoPerUnita")
    var refuelingUnitPrice: RefuelingUnitPrice? = null
}
