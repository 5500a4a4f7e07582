package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.account2.ClickDispatcher
import app.auth.viewmodel.ClientTypeViewModel
import app.auth.viewmodel.RegistrationViewModel
import app.binding.RegistrationStep1Binding
import app.core2.BindingFragment
import app.core2.PhoneValidator
import app.dialog.LiveDataObserver
import app.nav.event.NavigationEvent
import app.validation.EmailValidator
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

/**
 * First step of the private registration: name, surname and fiscal code. Continue checks the
 * fiscal code with the server, which says whether the person is already a customer and whether a
 * residential address is known; the next step follows from that answer.
 */
class RegistrationStep1Fragment : BindingFragment<RegistrationStep1Binding>() {

    @JvmField
    val viewModel = viewModels<RegistrationViewModel>({ requireActivity() })

    @JvmField
    val fiscalCodeViewModel = viewModels<ClientTypeViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RegistrationStep1Binding =
        RegistrationStep1Binding.inflate(inflater, container, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.addTextChangedListener(NameTextWatcher(this, binding.fiscalCodeInput))
        binding.surnameInput.addTextChangedListener(SurnameTextWatcher(this, binding.fiscalCodeInput))
        binding.fiscalCodeInput.addTextChangedListener(FiscalCodeTextWatcher(this))
        binding.navBar.setOnIconStartClickListener { ProfileNavigateLambda(this).invoke(it) }
        binding.continueButton.setOnClickListener(ClickDispatcher(this))
        fiscalCodeViewModel.value.clientType.observe(viewLifecycleOwner, LiveDataObserver(this))
        updateContinueButton()
    }

    /** Continue is possible once name, surname and fiscal code are valid and agree. */
    fun updateContinueButton() {
        val name = binding.nameInput.text.toString()
        val surname = binding.surnameInput.text.toString()
        val fiscalCode = binding.fiscalCodeInput.text.toString()
        binding.continueButton.isEnabled = PhoneValidator.isValidName(name) && PhoneValidator.isValidName(surname) &&
            EmailValidator.isValidFiscalCode(fiscalCode) && binding.nameInput.error == null &&
            binding.surnameInput.error == null && binding.fiscalCodeInput.error == null
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun getScreenName(): String = "registrazione_2"

    companion object {
        @JvmField
        val companion = this

        @JvmField
        val TAG: String = RegistrationStep1Fragment::class.java.canonicalName ?: ""

        /**
         * Checks that the fiscal code's first six letters are those of the surname and the name
         * (consonants first, then vowels, then X; a name with four or more consonants uses the
         * first, third and fourth) and marks the field that does not agree.
         */
        @JvmStatic
        fun validateFiscalCodeConsistency(fragment: RegistrationStep1Fragment) {
            val binding = fragment.binding
            val fiscalCode = binding.fiscalCodeInput.text.toString().uppercase()
            if (fiscalCode.length < 6) return
            val surnameOk = surnameCode(binding.surnameInput.text.toString()) == fiscalCode.substring(0, 3)
            val nameOk = nameCode(binding.nameInput.text.toString()) == fiscalCode.substring(3, 6)
            binding.surnameInput.error = if (surnameOk) null else fragment.getString(R.string.registration_surname_different_from_fc_label)
            binding.nameInput.error = if (nameOk) null else fragment.getString(R.string.registration_name_different_from_fc_label)
            binding.fiscalCodeInput.error = null
        }

        private fun letters(text: String): Pair<String, String> {
            val upper = text.uppercase().filter { it in 'A'..'Z' }
            return upper.filter { it !in "AEIOU" } to upper.filter { it in "AEIOU" }
        }

        @JvmStatic
        fun surnameCode(surname: String): String {
            val (consonants, vowels) = letters(surname)
            return (consonants + vowels + "XXX").substring(0, 3)
        }

        @JvmStatic
        fun nameCode(name: String): String {
            val (consonants, vowels) = letters(name)
            if (consonants.length >= 4) return "" + consonants[0] + consonants[2] + consonants[3]
            return (consonants + vowels + "XXX").substring(0, 3)
        }
    }
}
