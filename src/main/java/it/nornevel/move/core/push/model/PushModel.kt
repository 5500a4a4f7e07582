package it.nornevel.move.core.push.model

import bb.JsonName

class PushModel<T : PushContentModel> {

    @JsonName(name = "notificationType")
    var type: String? = null
    @JsonName(name = "silente")
    var silent: Boolean = false
    @JsonName(name = "notificationId")
    var id: String? = null
    @JsonName(name = "notificationTracker")
    var tracker: String? = null
    @JsonName(name = "notificationContent")
    var content: T? = null

    /**
     * Identical type, id, tracker and silent values give the same id, so a repeated push replaces
     * the earlier notification. Null fields show up as the text "null".
     */
    fun generateNotificationId() = "$type$id$tracker$silent".hashCode()

    override fun toString(): String {
        return "PushModel(type=$type, silent=$silent, id=$id, tracker=$tracker, content=$content)"
    }
}
