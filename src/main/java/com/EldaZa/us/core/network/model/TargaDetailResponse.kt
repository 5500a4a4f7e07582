package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * One entry of TargheResponse.targhe; the only non-string fields are allarmeNotifica and
 * dataScadenza.
 */
class TargaDetailResponse {
    @q_2(name = "allarmeNotifica")
    var allarmeNotifica: Boolean? = null

    @q_2(name = "idPolizza")
    var idPolizza: String? = null

    @q_2(name = "targa")
    var targa: String? = null

    @q_2(name = "tipoVeicolo")
    var tipoVeicolo: String? = null

    @q_2(name = "aliasTarga")
    var aliasTarga: String? = null

    /**
     * Raw Long, left unconverted; null when absent.
     */
    @q_2(name = "dataScadenza")
    var dataScadenza: Long? = null
}
