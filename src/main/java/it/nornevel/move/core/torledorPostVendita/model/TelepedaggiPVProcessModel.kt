/*
 * Holds the state of a process step (result code, voucher, message, step counters and nested
 * detail data) and moves it between Android components as a Parcelable. The companion's MAPPER
 * converts a network ProcessoResponse into this model for use in an RxJava chain. writeToParcel
 * and createFromParcel must keep the same field order: each nullable non-String field is written
 * as a 0/1 presence flag followed by its value only when the flag is 1.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVProcessModel(
    var codice: Int? = null,
    var dettaglio: String? = null,
    var codiceVoucher: String? = null,
    var messaggio: String? = null,
    var dataDetail: TelepedaggiPVDataProcessModel? = null,
    var processId: String? = null,
    var currentStep: Int? = null,
    var destinationStep: Int? = null,
    var nextStep: Boolean? = null
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null Int writes just the flag 0, while a set value writes 1 and then the number, so
        // codice = 5 becomes the two ints (1, 5).
        if(codice == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(codice!!)
            }
        out.writeString(dettaglio)
        out.writeString(codiceVoucher)
        out.writeString(messaggio)
        // The nested model writes its own fields straight into the same parcel after the flag, so
        // its CREATOR must consume exactly those fields before the next field here is read.
        if(dataDetail == null) out.writeInt(0)
            else {
                out.writeInt(1)
                dataDetail!!.writeToParcel(out, flags)
            }
        out.writeString(processId)
        if(currentStep == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(currentStep!!)
            }
        if(destinationStep == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(destinationStep!!)
            }
        if(nextStep == null) out.writeInt(0)
            else {
                out.writeInt(1)
                // The Boolean is stored as an int, so null, false and true become (0), (1, 0) and
                // (1, 1).
                out.writeInt(if(nextStep!!) 1 else 0)
            }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<TelepedaggiPVProcessModel> {
        /** A missing process id becomes "", never null. */
        @JvmField
        val MAPPER = Function<ProcessoResponse, TelepedaggiPVProcessModel> { resp ->
            TelepedaggiPVProcessModel().apply {
                codice = resp.codice
                codiceVoucher = resp.codiceVoucher
                dettaglio = resp.dettaglio
                dataDetail = mapDettaglioDatiToDataDetail(resp.dettaglioDati)
                messaggio = resp.messaggio
                processId = resp.idProcesso ?: ""
                currentStep = resp.stepAttuale
                destinationStep = resp.stepDiDestinazione
                nextStep = resp.stepSuccessivo
            }
        }

        /**
         * Arguments are evaluated in order, so each readInt/readString call here consumes the
         * parcel in the same sequence writeToParcel produced it; reordering either side corrupts
         * every later field.
         */
        override fun createFromParcel(out: Parcel) = TelepedaggiPVProcessModel(
            if(out.readInt() == 0) null else out.readInt(),
            out.readString(),
            out.readString(),
            out.readString(),
            if(out.readInt() == 0) null else TelepedaggiPVDataProcessModel.CREATOR.createFromParcel(out),
            out.readString(),
            if(out.readInt() == 0) null else out.readInt(),
            if(out.readInt() == 0) null else out.readInt(),
            if(out.readInt() == 0) null else (out.readInt() != 0)
        )
        override fun newArray(size: Int) = arrayOfNulls<TelepedaggiPVProcessModel>(size)
    }
}
