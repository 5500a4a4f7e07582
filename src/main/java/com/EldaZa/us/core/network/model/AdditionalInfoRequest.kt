/*
 * Request body bundling privacy consents and a residential address; either may be null.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

data class AdditionalInfoRequest(
    @Json(name = "consensiUnipolTech") var consensiUnipolTech: AdditionalInfoPrivacy? = null,
    @Json(name = "indirizzoDiResidenza") var indirizzoDiResidenza: AdditionalInfoResidentialAddress? = null
)
