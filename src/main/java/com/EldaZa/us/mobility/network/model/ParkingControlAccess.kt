/*
 * How a parking site controls entry, decoded from the accessControlType field of
 * ParkingDetailResponse.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

enum class ParkingControlAccess {
    @Json(name = "AUTOMATICO")
    AUTO,

    @Json(name = "MANUALE")
    MANUAL
}
