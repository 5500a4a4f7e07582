/*
 * Lists the steps of the phone change flow as a Parcelable enum, declared as SMS, OTP, OTP
 * validated, phone validated.
 */
package it.nornevel.move.core.torledorPostVendita.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TorledorModifyPhoneStatus: Parcelable {
    STEP_SMS,
    STEP_OTP,
    STEP_OTP_VALID,
    STEP_PHONE_VALIDATED
}
