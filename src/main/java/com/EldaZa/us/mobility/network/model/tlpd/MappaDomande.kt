package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * Each answer case maps to its own text set, and any of the three may be absent, so callers must
 * handle null per case.
 */
data class MappaDomande(
    @q_2(name = "nessunaRisposta")
    var nessunaRisposta: MappaTesti? = null,
    @q_2(name = "rispostaAdeguata")
    var rispostaAdeguata: MappaTesti? = null,
    @q_2(name = "rispostaNonAdeguata")
    var rispostaNonAdeguata: MappaTesti? = null
)
