package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Every field here, dates and amount included, is a String, so no numeric or date parsing happens
 * during mapping.
 */
class BluLinesStructure {
    @q_2(name = "idSosta")
    var activeParkingId: String? = null

    @q_2(name = "idZonaParcheggio")
    var parkingId: String? = null

    @q_2(name = "nomeZonaParcheggio")
    var parkingName: String? = null

    @q_2(name = "targa")
    var licensePlate: String? = null

    @q_2(name = "dataInizioSosta")
    var startDate: String? = null

    @q_2(name = "dataFineSosta")
    var endDate: String? = null

    /**
     * A String, unlike the numeric amounts in the other models, so it cannot be summed without
     * converting first.
     */
    @q_2(name = "importo")
    var amount: String? = null

    @q_2(name = "dettaglioZonaParcheggio")
    var parkingDescription: String? = null

    @q_2(name = "nomeCitta")
    var cityName: String? = null
}
