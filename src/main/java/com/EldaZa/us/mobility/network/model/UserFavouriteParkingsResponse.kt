package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * List keyed "parcheggi"; null when absent, and the property is named licenses.
 */
class UserFavouriteParkingsResponse {

    @q_2(name = "parcheggi")
    var licenses: List<UserFavouriteParkingResponse>? = null
}
