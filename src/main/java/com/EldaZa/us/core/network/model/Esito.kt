package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Both fields are nullable, so an outcome with no messages still deserializes.
 */
data class Esito(
        @q_2(name = "messaggi") val messaggi: List<String>?,
        @q_2(name = "stato") val stato: String?
)
