/*
 * Moshi model for user details; it extends UserContextResponse, and each field stays null when its
 * key is missing.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

class UtenteResponse : UserContextResponse() {

    @Json(name = "classificazione")
    var classificazione: String? = null

    @Json(name = "codiceFiscale")
    var codiceFiscale: String? = null

    @Json(name = "idQuisque")
    var idQuisque: String? = null

    @Json(name = "livelloDiServizio")
    var livelloDiServizio: String? = null

    /**
     * partyId is a Long, while the other identifiers in this class are Strings.
     */
    @Json(name = "partyId")
    var partyId: Long? = null

    @Json(name = "username")
    var username: String? = null
}
