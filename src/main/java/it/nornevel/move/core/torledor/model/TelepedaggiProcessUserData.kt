/*
 * Holds one user's personal details, verification results, consent flag, address and agency as a
 * Parcelable, so the whole record can be passed between Android components in a Bundle or Intent.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so equals and hashCode compare identity; every field is a
 * nullable var that defaults to null, so any subset may be filled in.
 */
@Parcelize
class TelepedaggiProcessUserData(
    var verifiedStep: Boolean? = null,
    var latestDateVerified: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var gender: String? = null,
    var phoneNumber: String? = null,
    var birthDate: String? = null,
    var mail: String? = null,
    var birthPlace: String? = null,
    var birthProvince: String? = null,
    var recontactConsent: Boolean? = null,
    var esitoVerifyPhone: String? = null,
    var dateVerifyPhone: String? = null,
    var fiscalCode: String? = null,
    var residentialAddress: TelepedaggiUserAddress? = null,
    var referenceAgency: TorledorContactAgency? = null,
) : Parcelable
