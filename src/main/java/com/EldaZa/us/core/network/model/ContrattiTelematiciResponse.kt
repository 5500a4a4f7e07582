package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Each category is optional; a null section means that key was absent in the payload.
 */
class ContrattiTelematiciResponse() :
        UserContextResponse() {

    @q_2(name = "auto")
    var auto: ContrattiTelematiciAutoResponse? = null

    @q_2(name = "immobili")
    var immobili: ContrattiTelematiciImmobiliResponse? = null

    @q_2(name = "pet")
    var pet: ContrattiTelematiciPetResponse? = null
}
