/*
 * Runs the first credential-recovery screen: a radio group and two text fields feed listener
 * objects that receive this fragment, and a fragment-scoped step-1 view model reports whether the
 * input is valid. When the activity-scoped CredentialRecoveryEmailViewModel publishes fetched main
 * data, its email and phone become arguments of a new step-2 screen, added over this one in the
 * activity's container. Recovery errors show their own message; other errors go to the base class.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.CredentialRecoveryStep1Binding
import app.core2.BaseFragment
import app.core2.EventObserver
import app.dialog.LiveDataObserver
import timber.log.Timber
import app.recovery.CredentialRecoveryEmailViewModel
import app.recovery.CredentialRecoveryException
import app.recovery.CredentialRecoveryStep1ViewModel
import app.account2.ClickDispatcher
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class CredentialRecoveryStep1Fragment : BaseFragment() {

  companion object{
    @JvmField
    val canonicalTag = javaClass.canonicalName ?: ""

    /** The tag the navigators show this screen under. */
    @JvmField
    val TAG: String = canonicalTag

    @JvmField
    val companion = this
  }

  /** Read by ClickDispatcher kind 4 (the continue tap) as a field. */
  @JvmField
  val viewModel = activityViewModels<CredentialRecoveryEmailViewModel>()
  /**
   * Scoped to this fragment, so its step-1 data and validity last only as long as this screen.
   */
  val sharedViewModel by viewModels<CredentialRecoveryStep1ViewModel>()

  override val binding get() = super.binding as CredentialRecoveryStep1Binding

  override fun getToolbarType(): Toolbar.ToolbarType {
    return Toolbar.default(R.string.toolbar_credentials_recovery)
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
    return CredentialRecoveryStep1Binding.inflate(inflater, container, attachToRoot)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The radio group, the two fields and the continue tap go through the screen's listeners:
    // each edit updates the shared step-1 data, whose validity enables continue.
    binding.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this))
    val partitaIva by binding.partitaIva
    partitaIva.addTextChangedListener(PrimaryTextWatcher(this))
    val codiceFiscale by binding.codiceFiscale
    codiceFiscale.addTextChangedListener(SecondaryTextWatcher(this))
    binding.prosegui.setOnClickListener(ClickDispatcher(this))
    sharedViewModel.isValid.observe(viewLifecycleOwner, LiveDataObserver(this))
    // viewModel is held as a Lazy and read through value; being activity-scoped, it is the same
    // instance step 2 observes.
    viewModel.value.fetchedMainData.observe(viewLifecycleOwner, EventObserver{ mainData ->
      val currentFragmentManager = requireActivity().supportFragmentManager
      // A missing email becomes an empty string, while the phone may stay null and goes into the
      // bundle as null.
      val email = mainData.email ?: ""
      val phone = mainData.phone
      val targetFragment = CredentialRecoveryStep2Fragment().apply {
        arguments = bundleOf(
          CredentialRecoveryStep2Fragment.BUNDLE_KEY_EMAIL to email,
          CredentialRecoveryStep2Fragment.BUNDLE_KEY_PHONE_NUMBER to phone
        )
      }
      val targetFragmentTag = CredentialRecoveryStep2Fragment.canonicalTag
      try {
        val transaction = currentFragmentManager.beginTransaction()
        // Popping inclusively by name removes any earlier step-2 entry and everything above it, so
        // a repeated event does not stack a second step 2; the pop is queued before this
        // transaction's commit and runs first.
        currentFragmentManager.popBackStack(targetFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Using add rather than replace keeps this screen in the container under step 2, and the
        // back-stack name matches the one the pop above looks for.
        transaction.add(R.id.mobContainer, targetFragment, targetFragmentTag)
        transaction.addToBackStack(targetFragmentTag)
        transaction.commit()
      } catch (e: Exception) {
        Timber.e(e)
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
