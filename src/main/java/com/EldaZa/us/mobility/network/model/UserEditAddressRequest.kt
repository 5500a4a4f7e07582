package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

/**
 * Edit request; a null flag is still sent or left out as Json decides.
 */
class UserEditAddressRequest {

    @Json(name = "residenza")
    var residenza: Boolean? = null

    @Json(name = "fatturazione")
    var fatturazione: Boolean? = null

    @Json(name = "fatturazionePreferito")
    var fatturazionePreferito: Boolean? = null

    @Json(name = "indirizzo")
    var indirizzo: UserEditAddressBodyRequest? = null
}
