/*
 * An address whose fields are all optional and parcelable via Parcelize; only latitudine and
 * longitudine can be reassigned after construction.
 */
package it.nornevel.move.core.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NormalizedResidentialAddress(
    val via: String? = null,
    val civico: String? = null,
    val interno: String? = null,
    val comune: String? = null,
    val provincia: String? = null,
    val cap: String? = null,
    val stato: String? = null,
    var latitudine: String? = null,
    var longitudine: String? = null
) : Parcelable {

    /**
     * True only when via, civico, comune, provincia, cap and stato are all non-blank; interno and
     * the coordinates are not checked.
     */
    fun isFilled() : Boolean = !via.isNullOrBlank() && !civico.isNullOrBlank() && !comune.isNullOrBlank() && !provincia.isNullOrBlank() && !cap.isNullOrBlank() && !stato.isNullOrBlank()

}
