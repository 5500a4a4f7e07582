package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Unlike the other models, stepAttuale is a non-null Int that reads 0 when not filled.
 */
data class SospendiProcessoResponse (
    @q_2(name = "stepAttuale")
    var stepAttuale: Int = 0
)
