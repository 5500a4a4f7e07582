/*
 * Holds a nullable creation date and privacy level, made parcelable by the generated Parcelize
 * code.
 */
package it.nornevel.move.core.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsensiUnipolTech(
    var dataCreazione : String?= null,
    var livelloPrivacy: String? = null
) : Parcelable
