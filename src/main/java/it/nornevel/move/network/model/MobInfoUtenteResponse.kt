/*
 * Every property is nullable and defaults to null, so Moshi leaves any missing JSON key as null
 * rather than failing. The class nests MobUserInfoResponse and OtpResponse alongside
 * livelloServizio and four Boolean flags.
 */
package it.nornevel.move.network.model

import com.squareup.moshi.Json

data class MobInfoUtenteResponse(
    @Json(name = "livelloServizio")
    var livelloServizio: String? = null,

    @Json(name = "infoUtente")
    var infoUtente: MobUserInfoResponse? = null,

    @Json(name = "otp")
    var otp: OtpResponse? = null,

    @Json(name = "esisteContattoValidato")
    var esisteContattoValidato: Boolean? = null,

    @Json(name = "posticipaPrivacy")
    var posticipaPrivacy: Boolean? = null,

    @Json(name = "esisteTelefonoValidato")
    var esisteTelefonoValidato: Boolean? = null,

    @Json(name = "esisteEmailValidata")
    var esisteEmailValidata: Boolean? = null
)
