/*
 * Reads a client id and secret from the JSON keys x-ibm-client-id and x-ibm-client-secret, and
 * leaves each one null when its key is absent.
 */
package com.EldaZa.us.core.network.model

import com.squareup.moshi.Json

/**
 * Configurazione APIC per le API
 */
class ApicConfig {
    
    @Json(name = "x-ibm-client-id")
    var ibmClientId: String? = null

    @Json(name = "x-ibm-client-secret")
    var ibmClientSecret: String? = null
}
