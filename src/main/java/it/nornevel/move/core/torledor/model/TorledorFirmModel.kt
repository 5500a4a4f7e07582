/*
 * Holds a set of nullable string fields, all null until a caller assigns them. Parceling writes
 * only one marker int, and createFromParcel reads it back and returns a new instance. None of the
 * assigned values survive a trip through a Parcel.
 */
package it.nornevel.move.core.torledor.model

import android.os.Parcel
import android.os.Parcelable

class TorledorFirmModel() : Parcelable {
    var smsSndKey: String? = null
    var agen: String? = null
    var app: String? = null
    var canale: String? = null
    var cell: String? = null
    var cmp: String? = null
    var codFis: String? = null
    var dataRif: String? = null
    var email: String? = null
    var idProc: String? = null
    var idProdotto: String? = null
    var nctr: String? = null
    var nominativo: String? = null
    var ntrg: String? = null
    var piva: String? = null
    var prj: String? = null
    var prodotto: String? = null
    var soc: String? = null
    var tipoCli: String? = null
    var tipoDoc: String? = null
    var tipoPersona: String? = null
    var tipop: String? = null
    var upldMode: String? = null
    var upldSys: String? = null
    var url: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This int is the only content written, so createFromParcel must read exactly one int to
        // stay aligned with it.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TorledorFirmModel> {
        override fun createFromParcel(parcel: Parcel): TorledorFirmModel {
            parcel.readInt()
            return TorledorFirmModel()
        }

        override fun newArray(size: Int): Array<TorledorFirmModel?> {
            return arrayOfNulls(size)
        }
    }
}
