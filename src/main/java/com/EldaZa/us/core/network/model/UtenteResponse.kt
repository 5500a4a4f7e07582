package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * partyId is the only numeric field; the others are nullable strings.
 */
class UtenteResponse : UserContextResponse() {

    @q_2(name = "classificazione")
    var classificazione: String? = null

    @q_2(name = "codiceFiscale")
    var codiceFiscale: String? = null

    @q_2(name = "idQuisque")
    var idQuisque: String? = null

    @q_2(name = "livelloDiServizio")
    var livelloDiServizio: String? = null

    /**
     * Long, unlike idQuisque, which is kept as a String.
     */
    @q_2(name = "partyId")
    var partyId: Long? = null

    @q_2(name = "username")
    var username: String? = null
}
