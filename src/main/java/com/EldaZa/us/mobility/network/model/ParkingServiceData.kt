package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Groups per-service data; usually only the part for the relevant service is present.
 */
class ParkingServiceData {
    @q_2(name = "datiParcheggioInStruttura")
    var parkingStructure: ParkingStructure? = null
    @q_2(name = "datiRifornimento")
    var refuelingStructure: RefuelingStructure? = null
    @q_2(name = "datiStrisceBlu")
    var bluLinesStructure: BluLinesStructure? = null
    @q_2(name = "datiProdotto")
    var productStructure: ProductStructure? = null
}
