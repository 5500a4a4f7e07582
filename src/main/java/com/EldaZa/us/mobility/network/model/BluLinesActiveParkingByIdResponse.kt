package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Wraps one stay under "sosta". It stays null when that key is missing.
 */
class BluLinesActiveParkingByIdResponse {
    @q_2(name = "sosta")
    var activeParking: BluLinesActiveParkingByIdDetailResponse? = null
}
