/*
 * Moshi response that maps three configuration keys to nullable English-named properties: one
 * Boolean flag and two Int codes.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class AutomationProviderConfigurationResponse {

    @Json(name = "hasIngressoPedonale")
    var hasPedestrianGate: Boolean? = null

    @Json(name = "codiceProviderAutomazione")
    var automationProviderCode: Int? = null

    @Json(name = "codiceProtocolloIntegrazione")
    var automationProtocolCode: Int? = null
}
