package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Same shape as the auto and immobili responses, but the list element type differs.
 */
class ContrattiTelematiciPetResponse() {

    @q_2(name = "contrattiPet")
    var contrattiPet: List<ContrattiPetResponse>? = null

    @q_2(name = "message")
    var message: String? = null

    @q_2(name = "type")
    var type: Int? = null

    @q_2(name = "codice")
    var codice: String? = null
}
