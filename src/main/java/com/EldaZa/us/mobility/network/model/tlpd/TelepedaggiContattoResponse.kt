package com.EldaZa.us.mobility.network.model.tlpd

import bb.q_2

/**
 * A null agency list means the key was absent; callers should not assume at least one agency.
 */
data class TelepedaggiContattoResponse(
    @q_2(name = "numeroTelefono") var numeroTelefono: String? = null,
    @q_2(name = "agenziaDiRiferimento") var agenziaDiRiferimento: List<AgenziaResponse>? = null
)
