package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Quantity and pump id are strings; the unit price uses RefuelingUnitPrice, whose amount is a
 * string, unlike PrezzoPerUnita.
 */
class RefuelingStructure {
    @JsonName(name = "indirizzoRifornimento")
    var refuelingAddress: String? = null
    @JsonName(name = "idErogatore")
    var pumpNumber: String? = null
    @JsonName(name = "carburanteErogato")
    var refuelQuantity: String? = null
    @JsonName(name = "nomeProdotto")
    var refuelType: String? = null
    @JsonName(name = "codiceAutorizzazione")
    var authorizationCode: String? = null
    @JsonName(name = "nomeRifornimento")
    var refuelingName: String? = null
    @JsonName(name = "idRifornimento")
    var refuelingId: String? = null
    @JsonName(name = "prezzoPerUnita")
    var refuelingUnitPrice: RefuelingUnitPrice? = null
}
