/*
 * Step identifiers, written to parcels by StepLineModel as constant names.
 */
package it.nornevel.move.core.torledor.model

enum class StepId {
    STEP_PERSONALIZZA_OFFERTA,
    STEP_DATI,
    STEP_INFORMATIVA,
    STEP_IBAN,
    STEP_DISPOSITIVI,
    STEP_RIEPILOGO,
}
