/*
 * Pairs a creation date with an optional privacy level. Both go into a Parcel as the date string,
 * then a presence flag, then the level if it is set.
 */
package it.nornevel.move.core.privacy.model

import android.os.Parcel
import android.os.Parcelable

data class UtentePrivacy(
  val creationDate: String?,
  val privacyLevel: UtentePrivacyLevel?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(creationDate)
    // Example: a PRIVACY_DENIED level writes the date, 1, then the name PRIVACY_DENIED. A null
    // level writes the date and 0, and the reader skips the level when it reads 0.
    if (privacyLevel == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      privacyLevel.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UtentePrivacy> {
    override fun createFromParcel(parcel: Parcel): UtentePrivacy {
      return UtentePrivacy(
          parcel.readString(),
          parcel.readInt().takeIf { it != 0 }?.let { UtentePrivacyLevel.CREATOR.createFromParcel(parcel) }
      )
    }

    override fun newArray(size: Int): Array<UtentePrivacy?> {
      return arrayOfNulls(size)
    }
  }
}
