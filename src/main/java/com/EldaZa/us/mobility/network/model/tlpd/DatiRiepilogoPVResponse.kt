package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each property is nullable; a missing firmaFes is null, distinct from false.
 */
data class DatiRiepilogoPVResponse(
    @q_2(name = "dataUltimaVerifica")
    var dataUltimaVerifica: String? = null,
    @q_2(name = "firmaFes")
    var firmaFes: Boolean? = null,
    @q_2(name = "stepVerificato")
    var stepVerificato: Boolean? = null
)
