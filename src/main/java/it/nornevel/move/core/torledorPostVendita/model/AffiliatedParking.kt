/*
 * Immutable parcelable record of nullable parking fields, which lets an instance travel between
 * Android components inside a Bundle.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only description has a default, so callers may leave it out.
 */
@Parcelize
data class AffiliatedParking(
    val city: String?,
    val coordinates: List<Double>?,
    val id: String?,
    val address: String?,
    val name: String?,
    val timetables: List<Timetable>?,
    val website: String?,
    val description: String? = null
): Parcelable
