/*
 * Has one constant, so with standard decoding any other "tipoDebito" string fails.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class DebitDetailType {
    @Json(name = "PRENOTAZIONI_CONSENTITE_SUPERATE")
    PRENOTAZIONI_CONSENTITE_SUPERATE
}
