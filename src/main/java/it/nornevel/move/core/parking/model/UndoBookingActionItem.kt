/*
 * Carries an order id and an order type, both nullable, across Android parcels as two strings.
 */
package it.nornevel.move.core.parking.model

import android.os.Parcel
import android.os.Parcelable

data class UndoBookingActionItem(
    val orderId: String?,
    val orderType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(orderType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UndoBookingActionItem> =
            object : Parcelable.Creator<UndoBookingActionItem> {
                // The arguments follow write order: the first string becomes orderId and the
                // second becomes orderType. Because both fields are strings, swapping either side
                // silently exchanges the two values.
                override fun createFromParcel(parcel: Parcel): UndoBookingActionItem =
                    UndoBookingActionItem(
                        parcel.readString(),
                        parcel.readString()
                    )
                override fun newArray(size: Int): Array<UndoBookingActionItem?> =
                    arrayOfNulls(size)
            }
    }
}
