/*
 * Carries one offer (id, optional pocket, subtitle, offer type, title and advantage strings)
 * across Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel must read them back in exactly that order. The nested pocket is written
 * inline after a presence int.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TelepedaggiPVOffersProcessModel(
    var id: String? = null,
    var pocket: TelepedaggiPVPocketProcessModel? = null,
    var subtitle: String? = null,
    var tipologyOffers: String? = null,
    var title: String? = null,
    var advantages: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Presence flag before the optional pocket
        val pocket = this.pocket
        if (pocket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The pocket's own fields go directly into this parcel, so the pocket's CREATOR must
            // read exactly what its writeToParcel writes, or every later field shifts.
            pocket.writeToParcel(parcel, flags)
        }
        parcel.writeString(subtitle)
        parcel.writeString(tipologyOffers)
        parcel.writeString(title)
        // A null list is written so that createStringArrayList returns null, so null and empty
        // stay distinct.
        parcel.writeStringList(advantages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelepedaggiPVOffersProcessModel> {
        override fun createFromParcel(parcel: Parcel): TelepedaggiPVOffersProcessModel {
            // Arguments are positional and mostly String, so reordering reads swaps values
            // silently rather than failing: id, flag and pocket, subtitle, tipologyOffers, title,
            // advantages.
            return TelepedaggiPVOffersProcessModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else TelepedaggiPVPocketProcessModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<TelepedaggiPVOffersProcessModel?> {
            return arrayOfNulls(size)
        }
    }
}
