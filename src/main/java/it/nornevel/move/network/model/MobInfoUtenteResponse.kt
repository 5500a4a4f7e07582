package it.nornevel.move.network.model

import json.JsonName

/**
 * User info response; every field is nullable with a null default, so missing JSON keys leave the
 * field null rather than failing.
 */
data class MobInfoUtenteResponse(
    @JsonName(name = "livelloServizio")
    var livelloServizio: String? = null,

    @JsonName(name = "infoUtente")
    var infoUtente: MobUserInfoResponse? = null,

    @JsonName(name = "otp")
    var otp: OtpResponse? = null,

    @JsonName(name = "esisteContattoValidato")
    var esisteContattoValidato: Boolean? = null,

    @JsonName(name = "posticipaPrivacy")
    var posticipaPrivacy: Boolean? = null,

    @JsonName(name = "esisteTelefonoValidato")
    var esisteTelefonoValidato: Boolean? = null,

    @JsonName(name = "esisteEmailValidata")
    var esisteEmailValidata: Boolean? = null
)
