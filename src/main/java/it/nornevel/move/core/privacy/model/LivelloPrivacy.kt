/*
 * Lists consent levels, each tied to a code string, and writes a level to a Parcel as its constant
 * name.
 */
package it.nornevel.move.core.privacy.model

import android.os.Parcel
import android.os.Parcelable

enum class LivelloPrivacy(val code: String) : Parcelable {

  CONSENSO_00("MP_00"),
  CONSENSO_01("MP_01"),
  CONSENSO_O2("MP_02"),
  CONSENSO_03("MP_03"),
  CONSENSO_04("MP_04"),
  CONSENSO_05("MP_05"),
  CONSENSO_08("MP_08"),
  CONSENSO_OPT("MP_OPT");

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The constant name is written, not code, so renaming a constant makes valueOf throw for
    // parcels that carry the old name; !! throws if the string read is null.
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LivelloPrivacy> {
    override fun createFromParcel(parcel: Parcel): LivelloPrivacy {
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<LivelloPrivacy?> {
      return arrayOfNulls(size)
    }
  }
}
