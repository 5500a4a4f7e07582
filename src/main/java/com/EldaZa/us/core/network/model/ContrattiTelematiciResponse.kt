/*
 * Groups the auto, immobili and pet contract payloads under one response that extends
 * UserContextResponse; any of the three groups may be null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class ContrattiTelematiciResponse() :
        UserContextResponse() {

    @Json(name = "auto")
    var auto: ContrattiTelematiciAutoResponse? = null

    @Json(name = "immobili")
    var immobili: ContrattiTelematiciImmobiliResponse? = null

    @Json(name = "pet")
    var pet: ContrattiTelematiciPetResponse? = null
}
