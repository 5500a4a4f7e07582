package it.nornevel.move.network.model

import json.JsonName

/**
 * Request body listing the notifications to mark as read; the list may be null.
 */
data class NotificationsReadRequest(
    @JsonName(name = "notifiche")
    var notifiche: List<NotificheItem>? = null
)
