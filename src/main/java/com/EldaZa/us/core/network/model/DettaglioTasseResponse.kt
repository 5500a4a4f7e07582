package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Dates arrive as Long numbers while all tax amounts stay strings, so numeric parsing is left to
 * callers.
 */
class DettaglioTasseResponse() {

    @q_2(name = "dataFine")
    var dataFine: Long? = null

    @q_2(name = "dataInizio")
    var dataInizio: Long? = null

    @q_2(name = "dataRaccolta")
    var dataRaccolta: Long? = null

    @q_2(name = "frequenzaPagamento")
    var frequenzaPagamento: String? = null

    @q_2(name = "tassaAnnuale")
    var tassaAnnuale: String? = null

    @q_2(name = "tassaPeriodica")
    var tassaPeriodica: String? = null

    @q_2(name = "tassaPeriodicaSottoscritta")
    var tassaPeriodicaSottoscritta: String? = null
}
