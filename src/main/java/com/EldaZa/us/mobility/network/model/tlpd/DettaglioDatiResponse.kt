package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Every section defaults to null, so a response missing any of these keys still builds and callers
 * must null-check each part.
 */
data class DettaglioDatiResponse(
    @q_2(name = "datiDispositivi")
    var datiDispositivi: DatiDispostiviResponse? = null,

    @q_2(name = "datiOfferta")
    var datiOfferta: DatiOffertaPVResponse? = null,

    @q_2(name = "datiRiepiologo")
    var datiRiepiologo: DatiRiepilogoPVResponse? = null
)
