/*
 * Routes observed values into an AssistanceFragment's binding and view model, choosing the branch
 * by the kind fixed at construction. Kind 0 fills the reason spinner, kind 1 prefills contact
 * fields and assistance data from a user, and any other kind toggles the send button. It reads the
 * fragment's binding and viewModel when a value arrives, so both must exist before observation
 * starts.
 */
package app.assistance

import androidx.lifecycle.Observer
import app.core2.PhoneValidator
import app.user.UserRepository
import extensions.hide
import it.nornevel.move.R
import it.nornevel.move.core.assistance.model.CausalModel
import it.nornevel.move.core.common.user.model.MobUser
import it.nornevel.move.widget.SpinnerAdapter

/**
 * Needed for the unchecked cast to List<CausalModel> in the spinner branch.
 */
@Suppress("UNCHECKED_CAST")
class AssistanceObserver(private val fragment: AssistanceFragment,
                         private val kind: Int): Observer<Any?> {

    /**
     * The meaning of value depends on kind: 0 expects a list of causal models (shown by their labels), 1 a possibly null
     * MobUser, and anything else a Boolean. A mismatch throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when(kind) {
            // Spinner options
            0 -> {
                fragment.apply {
                    binding.motivo.adapter = SpinnerAdapter(value as List<CausalModel>, CausalModelLabelFunction.instance)}
            }
            // Prefills the form with the observed user
            1 -> {
                fragment.apply {
                    isPrefilled = true

                    val mobUser = value as MobUser?

                    binding.assistanceDescriptionName.text = getString(R.string.assistance_segnalation_title_top_card, PhoneValidator.capitalizeWords(UserRepository.mobUser.name ?: ""))

                    // The fields are hidden but still filled below, so their values still reach
                    // the view model.
                    binding.email.hide()
                    binding.codiceFiscale.hide()
                    binding.codiceFiscaleHelper.hide()

                    binding.email.input.setText(mobUser?.email?.trim())

                    // Business users take the VAT tax code from registry and others take cliente's
                    // code, while a null user gives null.
                    val cf = if (mobUser?.isBusinessUser == true)
                        mobUser.registry?.taxCodeVAT else
                        mobUser?.cliente?.cfPiva
                    binding.codiceFiscale.input.setText(cf?.trim())
                    viewModel.updateEmail(binding.email.text.toString())
                    viewModel.updateFiscalCode(binding.codiceFiscale.text.toString())

                    // Each copy applies only when assistanceData already holds a value, otherwise
                    // it stays null, and every setValue notifies observers separately.
                    viewModel.assistanceData.let { it.setValue(it.getValue()?.copy(firstName = mobUser?.name)) }
                    viewModel.assistanceData.let { it.setValue(it.getValue()?.copy(lastName = mobUser?.surname)) }

                    // Telefono
                    val phone = if (mobUser?.phone.isNullOrEmpty())
                        "Non inserito"
                    else mobUser?.phone
                    viewModel.assistanceData.let { it.setValue(it.getValue()?.copy(cellular = phone)) }
                }
            }
            else -> {
                fragment.binding.inviaSegnalazione.isEnabled = value as Boolean
            }

        }

    }

}
