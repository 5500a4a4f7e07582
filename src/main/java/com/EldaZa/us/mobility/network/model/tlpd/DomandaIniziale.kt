package com.EldaZa.us.mobility.network.model.tlpd

import bb.JsonName

/**
 * Every field is nullable with a null default, so a payload that omits any key still maps, and
 * absent keys stay null rather than failing. Each JSON key matches its property name.
 */
data class DomandaIniziale(
    @JsonName(name = "motivazioneNonAdeguata") var motivazioneNonAdeguata: String? = null,
    @JsonName(name = "risposta") var risposta: String? = null,
    @JsonName(name = "testoDomanda") var testoDomanda: String? = null,
    @JsonName(name = "testoNessunaRisposta") var testoNessunaRisposta: String? = null,
    @JsonName(name = "testoRispostaAdeguata") var testoRispostaAdeguata: String? = null,
    @JsonName(name = "testoRispostaNonAdeguata") var testoRispostaNonAdeguata: String? = null
)
