/*
 * Holds one payment history entry: order data, list-item UI flags and optional fields that are
 * filled only for some payment kinds. It also maps its type to a PaymentFilter key, so entries can
 * be matched against filter selections.
 */
package it.nornevel.move.core.paymentsManagement.model

class PaymentHistory {
    var idOrdine: String? = null
    var tipoOrdine: PaymentType? = null
    var dataCreazione: String? = null
    var descrizionePolizza: String? = null
    var numeroPolizza: String? = null
    var targa: String? = null
    var importoTotale: Long? = null
    var dataInizio: String? = null
    var dataFine: String? = null
    /**
     * These UI state flags all start false and are kept apart from the mapped payment data.
     */
    var isItemOpen: Boolean = false
    var isCheckboxShown: Boolean = false
    var isItemChecked: Boolean = false

    var dataPagamento: String? = null
    var nomeParcheggio: String? = null

    var indirizzoRifornitore: String? = null
    var numeroErogatore: String? = null
    var quantitaErogata: String? = null
    var tipoCarburante: String? = null

    var codiceAutorizzazione: String? = null

    var bluLinesStartDate: String? = null
    var bluLinesEndDate: String? = null
    var bluLinesName: String? = null
    var bluLinesDescription: String? = null
    var prezzoPerUnita: String? = null

    /**
     * A null tipoOrdine or SYMPTOM_CHECKER falls through to FILTER_TYPE_ALL, because neither has a
     * key of its own.
     */
    val paymentFilterFromPaymentType: String
        get() {
            return when (tipoOrdine) {
                PaymentType.PARKING -> PaymentFilter.FILTER_TYPE_PARKING
                PaymentType.FEE_PA -> PaymentFilter.FILTER_TYPE_FEE_PA
                PaymentType.REFUELING -> PaymentFilter.FILTER_TYPE_REFUELING
                PaymentType.BLULINES -> PaymentFilter.FILTER_TYPE_BLULINES
                PaymentType.POLIZZE -> PaymentFilter.FILTER_TYPE_POLIZZE
                else -> PaymentFilter.FILTER_TYPE_ALL
            }
        }

}
