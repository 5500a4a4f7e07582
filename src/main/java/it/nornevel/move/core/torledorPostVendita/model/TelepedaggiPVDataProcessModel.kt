/*
 * Bundles three optional nested process models into one Parcelable. Each is written as an int
 * presence flag, followed by the nested object's own fields when it is present. CREATOR reads
 * flags and objects in the same order and passes them positionally to the constructor, so
 * reordering one of the three on only one side misaligns every read after it.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVDataProcessModel(
    var datiDispositivi: TelepedaggiPVDeviceDataProcessModel? = null,
    var datiOfferta: TelepedaggiPVOffersDataProcessModel? = null,
    var datiRiepiologo: TelepedaggiPVSummaryDataProcessModel? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes just 0; a present one writes 1 and then delegates to its own
     * writeToParcel, which must write exactly what its CREATOR reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        (datiDispositivi)?.run {
            dest.writeInt(1)
            // Inside run the receiver is the nested model, so this calls its writeToParcel rather
            // than recursing into this class.
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        (datiOfferta)?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        (datiRiepiologo)?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVDataProcessModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVDataProcessModel = parcel.run {
                TelepedaggiPVDataProcessModel(

                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            // A zero flag makes takeIf return null, so this nested read is skipped
                            // and the field becomes null.
                            TelepedaggiPVDeviceDataProcessModel.CREATOR.createFromParcel(parcel)
                        },
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            TelepedaggiPVOffersDataProcessModel.CREATOR.createFromParcel(parcel)
                        },
                    (readInt() != 0)
                        .takeIf { it }
                        ?.run {
                            TelepedaggiPVSummaryDataProcessModel.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVDataProcessModel?> = arrayOfNulls(size)

        }
    }
}
