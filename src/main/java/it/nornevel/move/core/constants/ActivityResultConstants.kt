package it.nornevel.move.core.constants

/**
 * Result codes and extras that the screens started from home hand back: the mandatory-data flow
 * finishes with RESULT_FIRST_USER (1) and a RELOAD_USER extra; the torledor flows close with 2.
 */
object ActivityResultConstants {
    const val BACK_FROM_MANDATORY_DATA_FLOW_RESULT = 1
    const val BACK_FROM_SMISTAMENTO = 2
    const val RELOAD_USER = "RELOAD_USER"
    /** The mandatory-data flow was left without completing it (RESULT_CANCELED). */
    const val MANDATORY_DATA_FLOW_CANCELED = 0
}
