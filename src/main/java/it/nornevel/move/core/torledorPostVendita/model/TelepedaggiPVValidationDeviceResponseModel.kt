/*
 * Carries the result of a device validation call (detail text, a message and a remaining-attempts
 * count) as a Parcelable that can move between Android components.
 * VALIDATION_DEVICE_RESPONSE_MAPPER builds this model from a ValidazioneDispositivoResponse as an
 * RxJava Function. CREATOR rebuilds an instance by reading fields in the same order writeToParcel
 * writes them.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneDispositivoResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

data class TelepedaggiPVValidationDeviceResponseModel (
    var detail: String? = null,
    var message: String? = null,
    var numTentativi: Int? = null) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(detail)
        out.writeString(message)
        // A nullable Int cannot be written directly, so a 1/0 presence flag comes before the
        // value; a null count writes only the 0 flag.
        if (numTentativi != null) {
            out.writeInt(1)
            out.writeInt(numTentativi!!)
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val VALIDATION_DEVICE_RESPONSE_MAPPER = Function<ValidazioneDispositivoResponse, TelepedaggiPVValidationDeviceResponseModel> { resp ->
            TelepedaggiPVValidationDeviceResponseModel().apply {
                detail = resp.dettaglio
                message = resp.messaggio
                numTentativi = resp.numTentativiRimasti
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TelepedaggiPVValidationDeviceResponseModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVValidationDeviceResponseModel? {
                return TelepedaggiPVValidationDeviceResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVValidationDeviceResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
