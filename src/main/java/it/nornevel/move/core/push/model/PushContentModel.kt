package it.nornevel.move.core.push.model

import bb.JsonName

/**
 * Open so that type-specific content models, such as the refueling one, can extend it and add
 * fields.
 */
open class PushContentModel {
    @JsonName(name = "shortMsg") var shortMessage: String? = null
    @JsonName(name = "longMsg") var longMessage: String? = null

    override fun toString(): String {
        return "PushContentModel(shortMessage=$shortMessage, longMessage=$longMessage)"
    }
}
