/*
 * Holds a terms-and-conditions version, a creation date string and a minimum version. It writes
 * them to a Parcel in a fixed order (current version, date, minimum version), and createFromParcel
 * reads them back in that same order.
 */
package it.nornevel.move.core.privacy.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.IntegerParcelWriter

class CondizioniMobilityPayment(
  val versioneTerminiCondizioni: Int? = null,
  val dataCreazione: String? = null,
  val versioneMinimaTerminiCondizioni: Int? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null version is written as a single 0. createFromParcel treats any non-zero int as present
    // and reads the next int as the value, so the non-null branch must write a non-zero flag
    // followed by the value.
    if (versioneTerminiCondizioni == null) parcel.writeInt(0) else IntegerParcelWriter.write(
        parcel, 1, versioneTerminiCondizioni)
    parcel.writeString(dataCreazione)
    if (versioneMinimaTerminiCondizioni == null) parcel.writeInt(0) else IntegerParcelWriter.write(
        parcel, 1, versioneMinimaTerminiCondizioni)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CondizioniMobilityPayment> {
    override fun createFromParcel(parcel: Parcel): CondizioniMobilityPayment {
      // each nullable Int is stored as a presence flag followed by its value
      return CondizioniMobilityPayment(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null)
    }

    override fun newArray(size: Int): Array<CondizioniMobilityPayment?> {
      return arrayOfNulls(size)
    }
  }
}
