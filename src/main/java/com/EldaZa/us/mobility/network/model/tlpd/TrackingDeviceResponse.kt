package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Both fields stay null when missing.
 */
data class TrackingDeviceResponse (
    @q_2(name = "indirizzoSpedizione") var indirizzoSpedizione: IndirizzoResponse? = null,
    @q_2(name = "stepTracciamento") var stepTracciamento: List<StepTracciamento>? = null
)
