/*
 * Carries OTP attempt data as a Parcelable model. The RxJava Function MAPPER builds it from an
 * OtpPVInviaResponse by copying each response field into a fresh instance.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaResponse
import io.reactivex.functions.Function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TelepedaggiPVAttemptOtpModel(
    var attemptsnumber: Int = 0,
    var timer: Int = 0,
    var description: String? = null,
    var maxAttempt: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val MAPPER = Function<OtpPVInviaResponse, TelepedaggiPVAttemptOtpModel> { resp ->
            TelepedaggiPVAttemptOtpModel().apply {
                timer = resp.timerSecondi
                description = resp.descrizione
                attemptsnumber = resp.numTentativiRimasti
                maxAttempt = resp.maxNumTentativi
            }
        }
    }
}
