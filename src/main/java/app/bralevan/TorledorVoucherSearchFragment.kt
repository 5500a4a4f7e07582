/*
 * Runs one step of a multi-step sale flow, in which the user types an IBAN, checks it live, and
 * saves it before moving on. On view creation it marks the step, disables the stepper's continue
 * button, fills the name label, and sets up an upper-case text field of at most 32 characters.
 * Each text change asks the view model to validate the text and observes the LiveData that comes
 * back; the result enables the button and sets or clears the field error. onContinue copies the
 * text into the process's detail data and moves forward, and back returns to the previous step.
 */
package app.bralevan

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.TextFieldFormBinding
import app.common.setMaxLength
import app.core2.BaseFragment
import app.core2.capitalizeWords
import app.torledor.viewmodel.TorledorViewModel
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TorledorIbanData
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar

class TorledorVoucherSearchFragment : BaseFragment(),
    ExpandableStepperLine.StepperCallback {
    val viewModel: TorledorViewModel by activityViewModels()
    /**
     * initTracking resets this flag, so the next onViewCreated sends the view event again;
     * otherwise the view is tracked only once.
     */
    private var analyticsSent: Boolean = false
    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.full(R.string.torledor_vendita_metodo_pagamento_navbar)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        return TextFieldFormBinding.inflate(inflater, container, attachToRoot)
    }

    override fun initTracking() {
        analyticsSent = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setCurrentStep(3)
        (requireActivity() as TorledorVenditaActivity).getExpandableStepperLine()
            .run {
                // The continue button stays off until a validation result enables it.
                setButtonEnabled(enabled = false)
                setCallback(this@TorledorVoucherSearchFragment)
            }
        (binding as TextFieldFormBinding).label.text =
            viewModel.process.detailData?.userData?.name.orEmpty()
                .plus(" ${viewModel.process.detailData?.userData?.surname.orEmpty()}")
                .capitalizeWords()
        val textField = (binding as TextFieldFormBinding).addressField
        // The EditText is taken from the text field by property delegation, not by a direct
        // property.
        val editText: EditText by textField
        editText.apply {
            setMaxLength(32)
            requestFocus()
            isFocusableInTouchMode = true
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

            // += appends to the existing filters, so the length limit set above stays in place.
            // AllCaps forces upper case on all input, including pasted text, which the keyboard
            // flag alone does not do.
            filters += arrayOf(InputFilter.AllCaps())

            addTextChangedListener(object : TextWatcher {
                // Holds the last validation LiveData so that its observer can be removed before
                // the next check starts. Without this, older results could arrive later and
                // overwrite the button state.
                private var validation: LiveData<*>? = null

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    if (s != null) {
                        validation?.removeObservers(viewLifecycleOwner)
                        val live = viewModel.validateIban(s.toString())
                        validation = live
                        live.observe(viewLifecycleOwner) {
                            val stepperLine = (requireActivity() as TorledorVenditaActivity)
                                .getExpandableStepperLine()
                            // The button follows the validation result alone, whatever the text
                            // length.
                            stepperLine.setButtonEnabled(it)
                            when {
                                // For example, a 20-character text that validates clears the
                                // error, the same text failing validation shows the error, and
                                // empty text clears it.
                                s.length >= 15 && it -> {
                                    (binding as TextFieldFormBinding).addressField.resetError()

                                }

                                s.length > 0 -> {
                                    (binding as TextFieldFormBinding).addressField.setError(getString(R.string.torledor_vendita_metodo_pagamento_codice_iban_error))
                                }

                                else -> {
                                    (binding as TextFieldFormBinding).addressField.resetError()
                                }
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            setOnKeyListener(VoucherKeyListener(this@TorledorVoucherSearchFragment))
        }


        // The text watcher is already attached, so filling in a saved IBAN starts validation just
        // as typing does.
        viewModel.process.detailData?.ibanData?.privateIban?.let { iban ->
            editText.setText(iban)
        }

        if (!analyticsSent) {
            analyticsSent = true
            AnalyticsTracker.instance.trackView(
                requireContext(),
                this,
                viewModel.buildAnalyticsMap()
            )
        }
    }

    override fun onContinue() {
        val textField = (binding as TextFieldFormBinding).addressField
        val iban: EditText by textField
        // Replaces any earlier ibanData with a new object that holds only privateIban. If
        // detailData is null, nothing is saved, but the flow still goes on to the next step.
        viewModel.process.detailData?.apply {
            ibanData = TorledorIbanData().apply {
                privateIban = iban.text.toString()
            }
        }
        viewModel.goToNextStep(this)
    }

    override fun onStepSelected(newStep: StepLineModel) {
        // The activity can be null once the fragment is detached; in that case the step change is
        // ignored.
        if (activity != null) {
            (activity as TorledorVenditaActivity).navigateToStep(newStep)
        }
    }

    override fun onBackPressed(): Boolean {
        viewModel.goToPreviousStep(this)
        // Returning true consumes the back press, so the view model's step navigation handles back
        // instead of the default.
        return true
    }

    override fun getScreenName(): String = "telepedaggi_4"

    override fun getStepIndex(): Int = 1

    companion object {
        /**
         * Inside the companion, this is the companion object, so the name ends with ".Companion";
         * if canonicalName is null, the tag is the empty string.
         */
        val tag: String = this::class.java.canonicalName ?: ""
    }
}
