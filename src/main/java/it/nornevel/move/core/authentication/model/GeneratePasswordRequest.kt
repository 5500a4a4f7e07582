package it.nornevel.move.core.authentication.model

import json.JsonName

/**
 * Field names are fixed by the JSON names on the wire. Each field stays null unless it is set.
 */
internal class GeneratePasswordRequest {
    @JsonName(name = "a")
    var a: String? = null

    @JsonName(name = "b")
    var b: String? = null

    @JsonName(name = "ts")
    var ts: String? = null

    @JsonName(name = "c")
    var c: String? = null

    @JsonName(name = "d")
    var d: String? = null
}
