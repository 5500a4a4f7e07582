package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Both passwords are held as plain Strings for the request body.
 */
class UserEditPasswordRequest {

    @q_2(name = "vecchiaPassword")
    var vecchiaPassword: String? = null

    @q_2(name = "nuovaPassword")
    var nuovaPassword: String? = null
}
