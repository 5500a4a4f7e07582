/*
 * Lists the steps of the IBAN change flow as a Parcelable enum, declared as SMS, OTP, OTP
 * validated, IBAN validated.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TorledorModifyIbanStatus: Parcelable {
    STEP_SMS,
    STEP_OTP,
    STEP_OTP_VALID,
    STEP_IBAN_VALIDATED
}
