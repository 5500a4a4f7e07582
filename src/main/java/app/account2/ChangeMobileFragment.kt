package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.ChangeMobileBinding
import app.core2.BindingFragment
import app.viewmodel.AccountViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.OTP
import it.nornevel.move.widget.Toolbar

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
  ): ViewBinding {
    return ChangeMobileBinding.inflate(inflater)
  }

  fun resetState() {
    initialized = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // An absent number becomes an empty string, so the OTP widget never receives null.
    binding.otp.cellulare = viewModel.cellularePerOtp ?: ""
    binding.otp.focus()

    binding.otpRestart.setOnClickListener {
      viewModel.generateOtp()
    }

    binding.otp.otpListener = (object : OTP.OTPListener {
      override fun onOTPChanged(otpView: OTP, complete: Boolean) {
        // Continue is enabled only while the code is complete, so checkOtpValidity only receives
        // full codes.
        binding.continueButton.isEnabled = complete
      }
    })

    binding.continueButton.setOnClickListener {
      // A failed or invalid check does nothing, leaving the user on this screen to retry or
      // request a new code.
      viewModel.checkOtpValidity(binding.otp.getOtp()).fold({
      }, { isValid ->
        if (isValid) {
          viewModel.changeCellular(binding.otp.cellulare)
            .observe(this, Observer {
              it.fold({
              }, {
                if (it.result) {
                  showCeDialog {
                    // The back stack is popped only when the confirm item is chosen; any other
                    // choice stays here.
                    if (itemId == R.id.ce_confirm) {
                      popBackStack()
                    }
                  }
                }
              })
            })
        }
      })
    }

    viewModel.changeMobileResult.observe(viewLifecycleOwner, Observer {
      it.fold({
      }, {
      })
    })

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
