package it.nornevel.move.network.model

import bb.q_2

/**
 * Carries the backend environment name, read from the "environmentName" JSON field.
 */
data class BuildProperties(
    @q_2(name = "environmentName") val environmentName: String
)
