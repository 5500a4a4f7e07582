package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Configurazione APIC per le API
 */
class ApicConfig {
    
    /**
     * Hyphenated keys cannot be Kotlin identifiers, so the annotation carries the key names.
     */
    @q_2(name = "x-ibm-client-id")
    var ibmClientId: String? = null

    @q_2(name = "x-ibm-client-secret")
    var ibmClientSecret: String? = null
}
