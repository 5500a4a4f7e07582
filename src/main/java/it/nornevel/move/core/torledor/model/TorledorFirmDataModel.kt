/*
 * Bundles string settings whose defaults are fixed literals, some of them empty, and callers may
 * overwrite them through the mutable properties. Parceling writes only one marker int. An instance
 * rebuilt from a Parcel therefore carries the defaults, not any values set before it was written.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorFirmDataModel() : Parcelable {
    var fosp: String = "N"
    var fpht: String = "AR"
    var fka: String = "ATPG"
    var fpst: String = "A"
    var fkp: String = "UMAPP"
    var fosm: String = "N"
    var fofp: String = "N"
    var frd0: String = ""
    var frdc: String = "1"
    var frdt0: String = "CONTRATTO"
    var fasa: String = "https://mobile.example/torledorOK#get"
    var fadac: String = "SIGN"
    var fosms: String = "N"
    var fkc: String = "1"
    var fama: String = "https://mobile.example/torledorFAMA#get"
    var frsk: String = ""
    var frdk0: String = ""
    var fosc: String = "N"
    var fasaf: String = "https://mobile.example/torledorKO#get"
    var foss: String = "N"
    var fpct: String = "FEA"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TorledorFirmDataModel> {
        override fun createFromParcel(parcel: Parcel): TorledorFirmDataModel {
            // Reads and drops the marker, then returns a fresh instance with every default
            // restored.
            parcel.readInt()
            return TorledorFirmDataModel()
        }

        override fun newArray(size: Int): Array<TorledorFirmDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
