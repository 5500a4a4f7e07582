/*
 * Holds the criteria for filtering payment history: an optional date range kept as both timestamps
 * and strings, payment type keys and license values.
 */
package it.nornevel.move.core.paymentsManagement.model

class PaymentFilter {

    var startDate: Long? = null
    var endDate: Long? = null
    var startDateString: String? = null
    var endDateString: String? = null
    var paymentType: ArrayList<String>? = null
    var licenseFilter = ArrayList<String>()

    /**
     * These keys are the values that PaymentHistory.paymentFilterFromPaymentType returns, and
     * FILTER_TYPE_ALL is its fallback.
     */
    companion object {
        val FILTER_TYPE_PARKING: String = "FILTER_TYPE_PARKING"
        val FILTER_TYPE_REFUELING: String = "FILTER_TYPE_REFUELING"
        val FILTER_TYPE_BLULINES: String = "FILTER_TYPE_BLULINES"
        val FILTER_TYPE_FEE_PA: String = "FILTER_TYPE_FEE_PA"
        val FILTER_TYPE_POLIZZE: String = "FILTER_TYPE_POLIZZE"
        val FILTER_TYPE_ALL: String = "FILTER_TYPE_ALL"
    }

}
