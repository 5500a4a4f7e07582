package com.EldaZa.us.core.network.model

import bb.q_2

/**
 * Either part may stay null; each nested object is sent under its own wire key.
 */
data class AdditionalInfoRequest(
    @q_2(name = "consensiUnipolTech") var consensiUnipolTech: AdditionalInfoPrivacy? = null,
    @q_2(name = "indirizzoDiResidenza") var indirizzoDiResidenza: AdditionalInfoResidentialAddress? = null
)
