/*
 * Holds a user's registry details and makes them Parcelable so they can travel in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position.
 */
package it.nornevel.move.core.common.user.model

import android.os.Parcel
import android.os.Parcelable
import com.EldaZa.us.core.network.adapter.user.User

data class Registry(
    var type: String? = null,
    var birthDate: String? = null,
    var sesso: String? = null,
    var ragioneSociale: String? = null,
    var taxCodeVAT: String? = null,
    var addresses: User.PolicyDetails? = null,
    var privacyCommerciale: String? = null,
    var flagAutorizzazioneFea: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(this.type)
        out.writeString(this.birthDate)
        out.writeString(this.sesso)
        out.writeString(this.ragioneSociale)
        out.writeString(this.taxCodeVAT)
        // The nested addresses object is read back with Registry's class loader, so its class must
        // be reachable from that loader.
        out.writeParcelable(this.addresses, i)
        out.writeString(this.privacyCommerciale)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        out.writeInt(if (this.flagAutorizzazioneFea) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Registry> {
        override fun createFromParcel(parcel: Parcel): Registry {
            return Registry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Registry::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int) = arrayOfNulls<Registry?>(i)
    }
}
