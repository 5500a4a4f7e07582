/*
 * Carries a contract id and two validity flags, and parcels them. writeToParcel writes the id and
 * then each flag as an int (1 for true, 0 for false). CREATOR reads them back in that same order,
 * and any nonzero int counts as true.
 */
package it.nornevel.move.core.home.model

import android.os.Parcel
import android.os.Parcelable

data class LiveItemTorledorValidation(val contractId: String, val isIBANValid: Boolean, val isDeviceValid: Boolean) : LiveItemTlpd() {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<LiveItemTorledorValidation> {
            // The read order must match the writes in writeToParcel. The !! holds because
            // contractId is a non-null String, so a null is never written for it.
            override fun createFromParcel(source: Parcel): LiveItemTorledorValidation = LiveItemTorledorValidation(
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0
            )

            override fun newArray(size: Int): Array<LiveItemTorledorValidation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(contractId)
            // A Boolean is written as an int, for example false becomes 0 and true becomes 1.
            writeInt((if (isIBANValid) 1 else 0))
            writeInt((if (isDeviceValid) 1 else 0))
        }
    }
}
