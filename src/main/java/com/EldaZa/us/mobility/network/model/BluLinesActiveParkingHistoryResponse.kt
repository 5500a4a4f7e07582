package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * One history movement. Both the requested end and the actual end are kept, so the two can differ.
 */
class BluLinesActiveParkingHistoryResponse {

    @q_2(name = "tipoMovimento")
    var movementType: String? = null

    @q_2(name = "dataFineRichiesta")
    var endDateRequested: Long? = null

    @q_2(name = "dataFineSosta")
    var endDate: Long? = null

    @q_2(name = "importo")
    var totalAmount: Int? = null

    @q_2(name = "dataMovimento")
    var date: Long? = null

}
