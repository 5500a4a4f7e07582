/*
 * Full-screen dialog that cannot be cancelled by back press or outside touch; it shows an IBAN,
 * takes two amounts and reports the result to a host through IbanValidationListener. newInstance
 * puts the IBAN and the promiscuous flag in the arguments, and onViewCreated reads them back and
 * picks the title from the flag. The text watchers and the confirm listener receive both amount
 * fields, and an observer watches the activity-scoped view model's offersLiveData. The close and
 * help paths call resetState before they notify the listener.
 */
package app.torledor.ui2

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.IbanValidationBinding
import app.core2.BaseDialogFragment
import app.parking.ui2.DispatchingClickListener
import it.nornevel.move.R
import it.nornevel.move.widget.TextField
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVValidatedIbanModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class IbanValidationDialog : BaseDialogFragment<ViewBinding>() {

    interface IbanValidationListener {
        fun onBackPressed()
        fun onHelpRequested()
        fun onCloseRequested()
        fun onIbanValidated(validatedIban: TelepedaggiPVValidatedIbanModel, contract: TelepedaggiContractDetailModel)
    }

    @JvmField
    var listener: IbanValidationListener? = null

    val viewModel: TelepedaggiAfterSalesViewModel by activityViewModels()
    
    /**
     * Accepts one or two digits, a separator such as a comma or dot, then at least one digit, so
     * 12,5 matches and 123,4 does not; the lookahead rejects all-zero values such as 0,00.
     */
    @JvmField val ibanRegex = "^(?!0+([\\\\,,\\\\.]0+)?$)([0-9]{1,2}[\\\\,,\\\\.][0-9]+)$"

    @JvmField
    var promiscuous: Boolean = false


    /**
     * A new MutableLiveData holds no value, so later observers of the shared view model see
     * nothing left over; the observer added in onViewCreated stays on the old instance.
     */
    fun resetState() {
        viewModel.apply {
            offersLiveData = MutableLiveData()
        }
        dismiss()
    }


    fun setListener(listener: IbanValidationListener) {
        this.listener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog closes only through dismiss calls such as the one in resetState; setStyle
        // must run before the dialog is built, which onCreate ensures.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    /** dialog_theme's window wraps its content's height (95% of the width): the validation takes the whole screen, hiding the one under it. */
    override fun onStart() {
        super.onStart()
        requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return IbanValidationBinding.inflate(inflater, container, attachToRoot)
    }
    
    override fun onViewCreated(view: View, bundle: Bundle?) {
        
        super.onViewCreated(view, bundle)
        // Missing arguments read as false.
        promiscuous = arguments?.getBoolean(PROMISCUO_KEY) ?: false
        
        // Throws if there is no binding; the cast holds because inflateBinding creates an
        // IbanValidationBinding.
        val binding = this.binding!! as IbanValidationBinding
        
        binding.cancelButton.setOnClickListener {
            listener?.onCloseRequested()
        }
        binding.alertErrorLayout.visibility = View.GONE
        binding.validateIbanCompletedLayout.visibility = View.GONE

        val tracker = AnalyticsTracker.getInstance()
        tracker.trackView(requireContext(), DialogThemeProvider(this), viewModel.getAnalyticsAccountParams())

        binding.ibanTextView.text = arguments?.getString(IBAN_KEY) ?: ""

        // newInstance(iban, true) gives the private-IBAN title; false, or no arguments, gives the
        // validation title.
        if (arguments?.getBoolean(PROMISCUO_KEY) == true) {
            binding.titleLabel.text = getString(R.string.telepedaggipvSticky_iban_privato)
        } else {
            binding.titleLabel.text = getString(R.string.torledor_post_vendita_monitoraggio_validazione_iban)
        }

        val importOneField = binding.importOne
        val importTwoField = binding.importTwo
        val importOne by importOneField
        val importTwo by importTwoField

        // Each amount box gets a watcher that is handed the other field, so each watcher can read
        // the box it is not attached to.
        importTwo.addTextChangedListener(PatternEnableWatcher(this, importOneField))

        importOne.addTextChangedListener(ButtonEnableWatcher2(this, importTwoField))


        binding.confirmButton.setOnClickListener(DispatchingClickListener(this, importOneField, importTwoField))

        // Tied to the view lifecycle, so the observation ends with the view and is not added twice
        // when the view is recreated.
        viewModel.offersLiveData.observe(viewLifecycleOwner, TelepedaggiStateObserver(this, 0))

        val body = getString(R.string.torledor_post_vendita_monitoraggio_validazione_iban_description)
        val faq = getString(R.string.tlpd_vai_alle_faq)
        // The description must contain the FAQ text, or indexOf returns -1 and setSpan throws. If
        // the FAQ text starts at 40 and is 12 chars long, the span covers 40 to 52, with the end
        // excluded.
        val start = body.indexOf(faq)
        val end = body.indexOf(faq) + faq.length

        val onFaqClicked = FaqLinkCallback(this)
        val spannable = SpannableString(body).apply {
            setSpan(ClickableLinkSpan(onFaqClicked, this@IbanValidationDialog), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.bodyLabel.apply {
            text = spannable
            // Without LinkMovementMethod, the TextView passes no clicks to the span.
            movementMethod = LinkMovementMethod.getInstance()
        }

        
        // Only notifies the listener; it neither resets offersLiveData nor dismisses the dialog.
        binding.goToNextStepButton.setOnClickListener {
            listener?.onCloseRequested()
        }
        // Shown after an accepted validation: tells the screen the IBAN is validated, with the contract loaded again, and closes.
        binding.submitButton.setOnClickListener(TelepedaggiPvClickListener(this, 4))
        
        binding.sendSegnalationButton.setOnClickListener{
            resetState() // closes first, as TelepedaggiPvClickListener kind 2, so the support form opens in front
            (listener as? IbanValidationListener)?.onHelpRequested()
        }

        binding.cancelButton.setOnClickListener {
            resetState() // as TelepedaggiPvClickListener kind 1: the dialog, not cancelable, closes here
            listener?.onCloseRequested()
        }
        
        binding.helpLabel.setOnClickListener {
               resetState()
               (listener as? IbanValidationListener)?.onHelpRequested()
        }


    }


    companion object {
        private const val IBAN_KEY = "iban_key"
        private const val PROMISCUO_KEY = "promiscuo_key"

        /** The two amount fields' text boxes and the second field, as the Java watchers and the confirm listener read them. */
        @JvmStatic fun getImportOneEdit(field: TextField): EditText = field.editText!!
        @JvmStatic fun getImportTwoEdit(field: TextField): EditText = field.editText!!
        @JvmStatic fun getImportTwo(field: TextField): TextField = field

        /**
         * Arguments are kept in the bundle, so they survive recreation of the fragment.
         */
        fun newInstance(iban: String, promiscuous: Boolean) = IbanValidationDialog().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putString(IBAN_KEY, iban)
                bundle.putBoolean(PROMISCUO_KEY, promiscuous)
            }
        }
    }


}
