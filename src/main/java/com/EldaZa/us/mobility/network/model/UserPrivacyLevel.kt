/*
 * Privacy consent levels keyed by MP codes; each constant name lists the consents it covers, and
 * MP_OPT maps to PRIVACY_DENIED.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class UserPrivacyLevel {
    @Json(name = "MP_00")
    TERMS_AND_CONDITION_ACCEPTED,

    @Json(name = "MP_01")
    PRIVACY_1_ACCEPTED,

    @Json(name = "MP_02")
    PRIVACY_1_2_ACCEPTED,

    @Json(name = "MP_03")
    PRIVACY_1_2_3_ACCEPTED,

    @Json(name = "MP_04")
    PRIVACY_1_2_3_4_ACCEPTED,

    /**
     * Declaration order does not follow the number of consents (MP_05 comes after MP_04), so
     * comparing ordinals does not rank the levels.
     */
    @Json(name = "MP_05")
    PRIVACY_1_3_ACCEPTED,

    @Json(name = "MP_06")
    PRIVACY_1_4_ACCEPTED,

    @Json(name = "MP_07")
    PRIVACY_1_2_4_ACCEPTED,

    @Json(name = "MP_08")
    PRIVACY_1_3_4_ACCEPTED,

    @Json(name = "MP_OPT")
    PRIVACY_DENIED
}
