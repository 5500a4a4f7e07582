package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Edit request; a null flag is still sent or left out as q_2 decides.
 */
class UserEditAddressRequest {

    @q_2(name = "residenza")
    var residenza: Boolean? = null

    @q_2(name = "fatturazione")
    var fatturazione: Boolean? = null

    @q_2(name = "fatturazionePreferito")
    var fatturazionePreferito: Boolean? = null

    @q_2(name = "indirizzo")
    var indirizzo: UserEditAddressBodyRequest? = null
}
