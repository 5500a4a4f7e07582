/*
 * Single-debit reply that wraps one DebitDataResponse under the "debito" key.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class DebitDetailResponse {
    @Json(name = "debito")
    var debit: DebitDataResponse? = null
}
