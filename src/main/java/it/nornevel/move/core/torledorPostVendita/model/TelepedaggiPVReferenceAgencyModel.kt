/*
 * Describes a reference agency by code, description and optional address, and carries it across
 * Android components as a Parcelable. The address is written through its own writeToParcel behind
 * a presence flag and read back through the creator that parcelize provides for the address type.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

data class TelepedaggiPVReferenceAgencyModel(
    var agencyCode: String? = null,
    var description: String? = null,
    var address: TelepedaggiPVAddressModel? = null
): Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(agencyCode)
        out.writeString(description)
        // Flag 0 means no address data follows; flag 1 means the address fields come next.
        if(address == null) out.writeInt(0)
            else {
                out.writeInt(1)
                address!!.writeToParcel(out, flags)
            }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<TelepedaggiPVReferenceAgencyModel> {
        override fun createFromParcel(out: Parcel) = TelepedaggiPVReferenceAgencyModel(
            out.readString(),
            out.readString(),
            if(out.readInt() == 0) null else parcelableCreator<TelepedaggiPVAddressModel>().createFromParcel(out)
        )
        override fun newArray(size: Int) = arrayOfNulls<TelepedaggiPVReferenceAgencyModel>(size)
    }
}
