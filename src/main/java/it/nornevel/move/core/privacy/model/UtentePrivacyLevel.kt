/*
 * Lists the local privacy consent levels and writes each one to a Parcel as its constant name,
 * which is read back with valueOf.
 */
package it.nornevel.move.core.privacy.model

import android.os.Parcel
import android.os.Parcelable

enum class UtentePrivacyLevel : Parcelable {

  /**
   * Parcels carry names, not ordinals, so reordering these constants does not affect parceling.
   * Renaming one makes valueOf throw for parcels that carry the old name.
   */
  TERMS_AND_CONDITION_ACCEPTED,
  PRIVACY_1_ACCEPTED,
  PRIVACY_1_2_ACCEPTED,
  PRIVACY_1_2_3_ACCEPTED,
  PRIVACY_1_2_3_4_ACCEPTED,
  PRIVACY_DENIED,
  PRIVACY_1_3_ACCEPTED,
  PRIVACY_1_4_ACCEPTED,
  PRIVACY_1_3_4_ACCEPTED,
  PRIVACY_1_2_4_ACCEPTED;


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UtentePrivacyLevel> {
    override fun createFromParcel(parcel: Parcel): UtentePrivacyLevel {
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<UtentePrivacyLevel?> {
      return arrayOfNulls(size)
    }
  }
}
