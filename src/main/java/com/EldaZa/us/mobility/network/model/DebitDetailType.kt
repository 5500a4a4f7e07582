package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Only one debit type is known; the constant keeps its Italian wire name.
 */
enum class DebitDetailType {
    @JsonName("PRENOTAZIONI_CONSENTITE_SUPERATE")
    PRENOTAZIONI_CONSENTITE_SUPERATE
}
