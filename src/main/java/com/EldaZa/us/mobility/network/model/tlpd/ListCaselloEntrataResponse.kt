package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * The list is null, not empty, when listaCaselliEntrata is missing, so check for null before
 * iterating.
 */
data class ListCaselloEntrataResponse(
        @q_2(name = "listaCaselliEntrata")
        var listaCaselliEntrata: List<CaselloEntrataResponse>? = null
)
