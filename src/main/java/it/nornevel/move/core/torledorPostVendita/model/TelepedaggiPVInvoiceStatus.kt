/*
 * Invoice states that the parcel code and the mapper look up by constant name.
 */
package it.nornevel.move.core.torledorPostVendita.model

enum class TelepedaggiPVInvoiceStatus{
    DA_ADDEBITARE,
    PAGATA,
    ERRORE_PAGAMENTO
}
