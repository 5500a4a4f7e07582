/*
 * Maps one JSON object through Moshi, binding each property to the JSON key of the same name.
 */
package com.EldaZa.us.mobility.network.model.tlpd

import com.squareup.moshi.Json

/**
 * All six properties are nullable strings that default to null, so any key missing from the
 * payload stays null.
 */
data class DomandaIniziale(
    @Json(name = "motivazioneNonAdeguata") var motivazioneNonAdeguata: String? = null,
    @Json(name = "risposta") var risposta: String? = null,
    @Json(name = "testoDomanda") var testoDomanda: String? = null,
    @Json(name = "testoNessunaRisposta") var testoNessunaRisposta: String? = null,
    @Json(name = "testoRispostaAdeguata") var testoRispostaAdeguata: String? = null,
    @Json(name = "testoRispostaNonAdeguata") var testoRispostaNonAdeguata: String? = null
)
