package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Both next-opening fields stay unparsed strings.
 */
class NextOpeningInformationResponse {
    @JsonName("prossimaApertura")
    var nextOpeningDate :String? = null

    @JsonName("dettagliProssimaApertura")
    var nextOpeningDetails:String? = null
}
