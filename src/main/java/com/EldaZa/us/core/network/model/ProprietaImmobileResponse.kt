package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Both addresses are optional and may be null on their own.
 */
class ProprietaImmobileResponse {
    @q_2(name = "indirizzoImmobile")
    var indirizzoImmobile: IndirizzoImmobileResponse? = null

    @q_2(name = "indirizzoInstallazione")
    var indirizzoInstallazione: IndirizzoInstallazioneResponse? = null
}
