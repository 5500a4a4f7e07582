/*
 * Request body for parking access: the vehicle plate, plus optional nested parking and order
 * sections that stay null unless set.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingAccessRequest {
    @Json(name = "targa")
    var license: String = ""
    @Json(name = "parcheggio")
    var parking: ParkingAccessDetailRequest? = null
    @Json(name = "ordine")
    var order: ParkingAccessOrderDetailRequest? = null
}
