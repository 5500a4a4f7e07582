package com.EldaZa.us.mobility.network.model

import serialization.JsonName

/**
 * Maps the Italian wire statuses to English constants; the wire strings must not change.
 */
enum class DebitDetailStatus {
    @JsonName("PAGATO")
    PAYED,

    @JsonName("IN_ATTESA")
    WAITING,

    @JsonName("ANNULLATO")
    DELETED
}
