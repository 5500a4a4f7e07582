package it.nornevel.move.core.authentication.model

import com.squareup.moshi.Json

class RecoverContactRequest {
    /**
     * The Json name is the serialized key for each field, so renaming a property keeps the key
     * unchanged.
     */
    @Json(name = "cf")
    var cf: String? = null
    @Json(name = "piva")
    var piva: String? = null
    @Json(name = "tipo")
    var tipo: String? = null
    @Json(name = "ts")
    var ts: String? = null
}
