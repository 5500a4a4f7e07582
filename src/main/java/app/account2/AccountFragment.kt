package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.binding.AccountBinding
import app.core2.BindingFragment
import app.resource.DateUtils
import extensions.show
import timber.log.Timber
import ui.PreferencesHelper
import login.reset.AccountViewModel
import app.parking.SessionManager
import app.core2.PhoneValidator
import it.nornevel.move.core.common.user.model.MobUser
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class AccountFragment : BindingFragment<AccountBinding>() {

  companion object {

      @JvmField
      val companion = this

    // Resolved on the companion instance, so this is the companion's canonical name
    @JvmField
    val TAG = javaClass.canonicalName.orEmpty()
  }

  override fun getToolbarType() = Toolbar.default(R.string.toolbar_account)

  val viewModel: AccountViewModel by activityViewModels()

  @JvmField
  var initialized: Boolean = false

  override fun onResume() {
    super.onResume()
    // Lifts the screenshot block set in onPause, so the flag stays only while the screen is in the
    // background.
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    Timber.i("ON RESUME")
  }

  fun resetState() {
    initialized = false
  }

  override fun onPause() {
    super.onPause()
    // Hides the account data from the recent apps preview while in background
    activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
      WindowManager.LayoutParams.FLAG_SECURE)
    Timber.i("ON PAUSE")
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ): AccountBinding {
    return AccountBinding.inflate(inflater)
  }

  override fun getScreenName() = "profilo"

  // The profile's fields under this screen's names, read from the signed-in MobUser as
  // ProfileDataObserver reads them. The address is the registry's residence address (User.PolicyDetails:
  // indirizzo in startDate, cap in productName, comune in status), which holds no house number.
  private val MobUser.residenza: String? get() = registry?.addresses?.let { PhoneValidator.capitalize("${it.startDate} - ${it.productName} ${it.status}") }
  private val MobUser.residenzaBusiness: String? get() = residenza
  private val MobUser.piva get() = registry?.taxCodeVAT
  private val MobUser.codiceFiscale get() = cliente?.taxCode
  // The server's birth date is in epoch millis, shown as dd/MM/yyyy (as ProfileDataObserver showed it).
  private val MobUser.dataNascita get() = registry?.birthDate?.toLongOrNull()?.let { DateUtils.formatDate(it) }
  private val MobUser.sesso get() = when (registry?.sesso) { "M" -> "Uomo"; "F" -> "Donna"; else -> "-" }
  private val MobUser.cellulare get() = phone
  private val MobUser.nome get() = name?.let { PhoneValidator.capitalizeWords(it) }
  private val MobUser.cognome get() = surname?.let { PhoneValidator.capitalizeWords(it) }
  private val MobUser.ragioneSociale get() = registry?.ragioneSociale?.let { PhoneValidator.capitalizeWords(it) }
  // The stored password, masked: one '*' a character.
  private val MobUser.pin get() = "*".repeat(SessionManager.INSTANCE.loadUserAccount(requireContext()).blockingGet().password.length)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The failure branch is empty, so an error leaves every field as it was. Observing with
    // viewLifecycleOwner drops the observer when the view is destroyed.
    viewModel.loadUser(this).observe(viewLifecycleOwner) { profile ->
      profile?.let {
        binding.run {
          // Only the card of the user's kind shows (both start hidden), as in ProfileDataObserver.
          (if (it.isBusinessUser) businessUserDataCard else privateUserDataCard).show()
          addressTextArea.setValue(it.residenza)
          accountEmailTextArea.setValue(it.email)
          vatTextArea.setValue(it.piva)
          taxCodeTextArea.setValue(it.codiceFiscale)
          birthDateTextArea.setValue(it.dataNascita)
          // Puts the profile's pin into the password field.
          accountPasswordTextArea.setValue(it.pin)
          genderTextArea.setValue(it.sesso)
          accountPhoneTextArea.setValue(it.cellulare)
          nameTextArea.setValue(it.nome)
          surnameTextArea.setValue(it.cognome)
          businessNameTextArea.setValue(it.ragioneSociale)
          businessAddressTextArea.setValue(it.residenzaBusiness)
        }
      }
    }
    // The cards' edit icons and the contact icons, as the Java form (ProfileDataObserver) set them.
    binding.businessDataEditView.setOnClickListener(ProfileClickListener(this, 0))
    binding.privateDataEditView.setOnClickListener(ProfileClickListener(this, 1))
    binding.accountPhoneTextArea.setOnIconClickListener(ProfileClickListener(this, 2))
    binding.accountEmailTextArea.setOnIconClickListener(ProfileClickListener(this, 3))
    binding.accountPasswordTextArea.setOnIconClickListener(ProfileClickListener(this, 4))
    // The biometric sign-in switch shows the saved choice and keeps a change (as ProfileDataObserver kind 0 did).
    binding.biometricSwitch.isChecked = PreferencesHelper.getPreferences(requireContext()).getBoolean("KEY_IS_BIOMETRIC_LOGIN_ENABLED", false)
    binding.biometricSwitch.setOnCheckedChangeListener(CheckChangeHandler(this))

    if (!initialized) {
      initialized = true
      if (AnalyticsTracker.instance == null) {
        AnalyticsTracker.instance = AnalyticsTracker()
      }
      // Counted once per fragment instance: initialized is set only here and cleared only by
      // resetState, so recreating the view does not report the screen twice. The tracker is
      // created on first use when none exists.
      AnalyticsTracker.instance!!.trackView(requireContext(), this, null)
    }
  }

}
