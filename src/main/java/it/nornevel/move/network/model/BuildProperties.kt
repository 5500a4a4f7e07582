/*
 * Moshi-mapped build info carrying only the environment name string.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class BuildProperties(
    @Json(name = "environmentName") val environmentName: String
)
