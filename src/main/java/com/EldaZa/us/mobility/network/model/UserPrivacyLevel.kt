package com.EldaZa.us.mobility.network.model

import json.JsonName

/**
 * Each constant maps to a wire code. The accepted-privacy sets are encoded by code, not by order,
 * so reordering the constants doesn't change the JSON.
 */
enum class UserPrivacyLevel {
    @JsonName(name = "MP_00")
    TERMS_AND_CONDITION_ACCEPTED,

    @JsonName(name = "MP_01")
    PRIVACY_1_ACCEPTED,

    @JsonName(name = "MP_02")
    PRIVACY_1_2_ACCEPTED,

    @JsonName(name = "MP_03")
    PRIVACY_1_2_3_ACCEPTED,

    @JsonName(name = "MP_04")
    PRIVACY_1_2_3_4_ACCEPTED,

    @JsonName(name = "MP_05")
    PRIVACY_1_3_ACCEPTED,

    @JsonName(name = "MP_06")
    PRIVACY_1_4_ACCEPTED,

    @JsonName(name = "MP_07")
    PRIVACY_1_2_4_ACCEPTED,

    @JsonName(name = "MP_08")
    PRIVACY_1_3_4_ACCEPTED,

    /**
     * "MP_OPT" is the only code that is not numbered.
     */
    @JsonName(name = "MP_OPT")
    PRIVACY_DENIED
}
