/*
 * A notification entry whose parcel code the Parcelize plugin generates from its constructor
 * properties. Every field except isSelected is nullable and defaults to null, and hasTimer keeps
 * the base default of false.
 */
package it.nornevel.move.core.home.model

import kotlinx.parcelize.Parcelize

/**
 * letta and isSelected are mutable constructor properties, so changing them changes equals and
 * hashCode results.
 */
@Parcelize
data class LiveItemNotification(
    val idNotifica: String? = null,
    val idPush: String? = null,
    val idEvento: String? = null,
    var letta: Boolean? = null,
    val msgLong: String? = null,
    val msgShort: String? = null,
    val tsInserimento: String? = null,
    val url: String? = null,
    val idTopic: Int? = null,
    val esito: String? = null,
    val payload: String? = null,
    val idProvider: String? = null,
    val datiNotifica: String? = null,
    val idRecord: Int? = null,
    val tsUltimaModifica: String? = null,
    val tsCreazione: String? = null,
    val idPushProvider: String? = null,
    var isSelected: Boolean = false
) : LiveItem()
