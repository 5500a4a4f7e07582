/*
 * Carries the fields of a recontact response as nullable strings in a Parcelable plain class, so
 * equality is by identity.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TelepedaggiRecontactResponseModel(
    var esito: String? = null,
    var dettaglio: String? = null,
    var phone: String? = null,
    var message: String? = null,
    var slot: String? = null
): Parcelable
