/*
 * Step line states, parcelled by constant name in StepLineModel.
 */
package it.nornevel.move.core.torledor.model

enum class StepLineStatus {
    ATTIVO,
    PRECEDENTE,
    SUCCESSIVO,
}
