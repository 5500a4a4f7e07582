/*
 * Mutable Parcelable record pairing targa and codiceObu with a TlpdServiceModel list, so that
 * list's elements must be parcelable too, and every field defaults to null.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class TlpdVehicleServiceModel(
    var targa: String? = null,
    var listaServizi: List<TlpdServiceModel>? = null,
    var codiceObu: String? = null
) : Parcelable
