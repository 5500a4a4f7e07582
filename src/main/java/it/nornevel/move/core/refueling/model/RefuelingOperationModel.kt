/*
 * Bundles a station, the chosen pump, the chosen amount and an optional check-in token into one
 * Parcelable by delegating to each part's own parcel code.
 */
package it.nornevel.move.core.refueling.model

import android.os.Parcel
import android.os.Parcelable

class RefuelingOperationModel(
    val refueling: RefuelingModel,
    val pump: RefuelingPumpModel,
    val amount: RefuelingAmountModel,
    val checkInToken: String?
) : Parcelable {

    /**
     * The parts are written back to back with no length or marker. createFromParcel must call the
     * part creators in this same order and read the token last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        refueling.writeToParcel(dest, flags)
        pump.writeToParcel(dest, flags)
        amount.writeToParcel(dest, flags)
        dest.writeString(checkInToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RefuelingOperationModel> {
        override fun createFromParcel(parcel: Parcel): RefuelingOperationModel {
            return RefuelingOperationModel(
                RefuelingModel.CREATOR.createFromParcel(parcel),
                RefuelingPumpModel.CREATOR.createFromParcel(parcel),
                RefuelingAmountModel.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RefuelingOperationModel?> {
            return arrayOfNulls(size)
        }
    }

}
