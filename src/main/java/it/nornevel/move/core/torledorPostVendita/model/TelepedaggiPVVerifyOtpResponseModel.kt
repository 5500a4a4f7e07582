/*
 * Models the outcome of an OTP verification: a message, a timerBlocker string and the attempts
 * left. OTP_VERIFY_RESPONSE_MAPPER fills a default instance from an OtpPVVerificaResponse. The
 * Parcelable members move it between components by writing two strings and an int.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaResponse
import io.reactivex.functions.Function

import android.os.Parcel
import android.os.Parcelable

class TelepedaggiPVVerifyOtpResponseModel (
    var message: String? = null,
    var timerBlocker: String? = null,
    var attemptNumber: Int = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(timerBlocker)
        // attemptNumber is a non-null Int defaulting to 0, so it is written without the presence
        // flag used for nullable numbers.
        out.writeInt(attemptNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val OTP_VERIFY_RESPONSE_MAPPER = Function<OtpPVVerificaResponse, TelepedaggiPVVerifyOtpResponseModel> { resp ->
            TelepedaggiPVVerifyOtpResponseModel().apply {
                // Unlike the device validation model, the remaining-attempts count here lands in a
                // non-nullable field.
                attemptNumber = resp.numTentativiRimasti
                message = resp.messaggio
                timerBlocker = resp.timerBlocked
            }
        }

        @JvmField
        val CREATOR =object : Parcelable.Creator<TelepedaggiPVVerifyOtpResponseModel> {
            override fun createFromParcel(parcel: Parcel): TelepedaggiPVVerifyOtpResponseModel {
                return TelepedaggiPVVerifyOtpResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<TelepedaggiPVVerifyOtpResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
