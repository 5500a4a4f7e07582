package it.nornevel.move.network.model

import bb.q_2

/**
 * Nullable so a missing cellularePresente is not read as false.
 */
data class VerificaNumeroCellulare(

    @q_2(name = "cellularePresente")
    val cellularePresente: Boolean?
)
