package app.torledor.ui2

import app.auth.viewmodel.OtpState

/**
 * The IBAN change dialog's one-off events, observed on ModifyIbanViewModel.eventLiveData beside its
 * OtpState: the code was verified (with the phone it was sent to), a new code was asked, the typed
 * code is to be cleared.
 */
sealed class IbanModifyViewEvent : OtpState {
    class SuccessVerifyOtp(val phoneNumber: String?) : IbanModifyViewEvent()
    object ShowResend : IbanModifyViewEvent()
    object ClearOtp : IbanModifyViewEvent()
}
