/*
 * Phone-number change request that sends the old and new values side by side; each prefix is a
 * String and each number a Long.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class UserNewPhoneNumberRequest {
    @Json(name = "vecchioPrefissoInternazionale")
    var vecchioPrefissoInternazionale: String? = null

    /**
     * As a Long, a number cannot keep leading zeros.
     */
    @Json(name = "vecchioNumeroTelefono")
    var vecchioNumeroTelefono: Long? = null

    @Json(name = "nuovoPrefissoInternazionale")
    var nuovoPrefissoInternazionale: String? = null

    @Json(name = "nuovoNumeroTelefono")
    var nuovoNumeroTelefono: Long? = null
}
