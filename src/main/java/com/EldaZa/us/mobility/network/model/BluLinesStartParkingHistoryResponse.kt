package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Every field is nullable, so a field missing from the payload stays null rather than failing to
 * parse.
 */
class BluLinesStartParkingHistoryResponse {
    @q_2(name = "tipoMovimento")
    var transactionType: String? = null

    @q_2(name = "dataFineRichiesta")
    var endDateRequest: Long? = null

    @q_2(name = "dataFineSosta")
    var endDate: Long? = null

    /**
     * The amount is an Int here, while the booking models carry amounts as Long.
     */
    @q_2(name = "importo")
    var totalAmount: Int? = null

    @q_2(name = "dataMovimento")
    var transactionDate: Long? = null
}
