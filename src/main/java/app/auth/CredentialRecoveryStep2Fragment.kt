/*
 * Shows the second credential-recovery step with the email passed in by step 1, and offers three
 * ways on: finishing the hosting activity, opening assistance, or continuing through
 * FragmentClickListener. It observes the activity-scoped CredentialRecoveryEmailViewModel shared
 * with step 1; a true missing-data event adds the completed screen over this one with the same
 * pop-then-add transaction step 1 uses. Recovery errors show their message, while other errors go
 * to the base class.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.binding.CredentialRecoveryStep2Binding
import app.core2.BaseFragment
import app.core2.EventObserver
import timber.log.Timber
import app.nav.event.NavigationEvent
import app.recovery.CredentialRecoveryEmailViewModel
import app.recovery.CredentialRecoveryException
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class CredentialRecoveryStep2Fragment : BaseFragment() {

  companion object{
    const val BUNDLE_KEY_EMAIL = "BUNDLE_KEY_EMAIL"
    const val BUNDLE_KEY_PHONE_NUMBER = "BUNDLE_KEY_PHONE_NUMBER"
    @JvmField
    val canonicalTag = javaClass.canonicalName ?: ""
  }

  @JvmField val viewModel = activityViewModels<CredentialRecoveryEmailViewModel>()
  /**
   * A missing email argument shows as an empty string. The phone number stays nullable; without
   * one, continuing sends the recovery mail (FragmentClickListener).
   */
  val email by lazy { requireArguments().getString(BUNDLE_KEY_EMAIL) ?: "" }
  /**
   * A Lazy field, read through value; it holds null when no phone was passed.
   */
  @JvmField val phoneNumber = lazy { requireArguments().getString(BUNDLE_KEY_PHONE_NUMBER) }

  override val binding get() = super.binding as CredentialRecoveryStep2Binding

  override fun getToolbarType(): Toolbar.ToolbarType {
    return Toolbar.default(R.string.toolbar_credentials_recovery)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
    return CredentialRecoveryStep2Binding.inflate(inflater, container, attachToRoot)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.email.text = email
    binding.accedi.setOnClickListener{
      // Finishes the whole hosting activity, not just this screen.
      requireActivity().finish()
    }
    binding.assistenza.setOnClickListener {
      navigate(NavigationEvent.ServizioAssistenzaFragment())
    }
    // Continue: the recovery mail when no phone is known, else step 3 (choosing the channel).
    binding.prosegui.setOnClickListener(FragmentClickListener(this, 2))
    // Only a true event navigates; a false one is ignored.
    viewModel.value.missingData.observe(viewLifecycleOwner, EventObserver{
      if (it) {
        val currentFragmentManager = requireActivity().supportFragmentManager
        val targetFragment = CredentialRecoveryCompletedFragment.newInstance(getString(R.string.credentials_recovery_completed_message_link), 0)
        val targetFragmentTag = CredentialRecoveryCompletedFragment.TAG
        try {
          val transaction = currentFragmentManager.beginTransaction()
          // The inclusive pop drops an earlier completed-screen entry before the new one is added
          // under the same name, so repeated events do not stack it twice.
          currentFragmentManager.popBackStack(targetFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
          transaction.add(R.id.mobContainer, targetFragment, targetFragmentTag)
          transaction.addToBackStack(targetFragmentTag)
          transaction.commit()
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
    })

  }

  override fun onError(throwable: Throwable) {
    if (throwable is CredentialRecoveryException) {
      showError(throwable.message)
    } else {
      super.onError(throwable)
    }
  }
}
