/*
 * Lists payment kinds, and PaymentHistory maps all of them except SYMPTOM_CHECKER to their own
 * filter keys.
 */
package it.nornevel.move.core.paymentsManagement.model

enum class PaymentType {
    PARKING,
    FEE_PA,
    SYMPTOM_CHECKER,
    REFUELING,
    BLULINES,
    POLIZZE
}
