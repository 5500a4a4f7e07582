/*
 * Debit states decoded from the "statoDebito" key; Moshi's standard enum adapter rejects any other
 * string.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class DebitDetailStatus {
    @Json(name = "PAGATO")
    PAYED,

    @Json(name = "IN_ATTESA")
    WAITING,

    @Json(name = "ANNULLATO")
    DELETED
}
