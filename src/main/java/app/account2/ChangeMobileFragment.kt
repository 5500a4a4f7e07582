package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.binding.ChangeMobileBinding
import app.core2.BindingFragment
import login.reset.AccountViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.OTP
import it.nornevel.move.widget.Toolbar
import y2.RetrofitException

class ChangeMobileFragment : BindingFragment<ChangeMobileBinding>() {

  companion object {

      @JvmField
      val companion = this

    // Resolved on the companion instance, so this is the companion's canonical name
    @JvmField
    val TAG = javaClass.canonicalName.orEmpty()
  }

  override fun getToolbarType() = Toolbar.default(R.string.toolbar_modifica_cellulare)

  val viewModel: AccountViewModel by activityViewModels()

  override fun getScreenName() = "changemobile_2"

  @JvmField
  var initialized = false

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ): ChangeMobileBinding {
    return ChangeMobileBinding.inflate(inflater)
  }

  /** A wrong code (the login client's 4003) reads its words under the code, as the phone verification shows it. */
  override fun showError(throwable: Throwable) =
    if ((throwable as? RetrofitException)?.errorResponse?.errorCode == 4003) binding.otp.setOTPStatus(OTP.OTPStatus.WRONG)
    else super.showError(throwable)

  fun resetState() {
    initialized = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The code's words name the new number the code went to (AccountViewModel.requestOtp keeps it)
    binding.otp.setCellulare(viewModel.userName ?: "")
    binding.otp.focus()

    // A new code to the number of the change (OtpClickListener kind 0)
    binding.otpRestart.setOnClickListener(OtpClickListener(this, 0))

    binding.otp.otpListener = (object : OTP.OTPListener {
      override fun onOTPChanged(otpView: OTP, complete: Boolean) {
        // Continue is enabled only while the code is complete, so the check only receives
        // full codes.
        binding.continueButton.isEnabled = complete
      }
    })

    // The code is checked, then the user reloads and the success modal shows (OtpClickListener
    // kind 1, FragmentObserver kinds 2 and 3); the request's errors show as a dialog (kind 0).
    binding.continueButton.setOnClickListener(OtpClickListener(this, 1))

    viewModel.errorEvent.observe(viewLifecycleOwner, FragmentObserver(this, 0))

    if (!initialized) {
      initialized = true
      if (AnalyticsTracker.instance == null) {
        AnalyticsTracker.instance = AnalyticsTracker()
      }
      // Reports the screen view once until resetState clears initialized, even when the view is
      // rebuilt.
      AnalyticsTracker.instance!!.trackView(requireContext(), this, null)
    }

  }
}
