/*
 * Runs a two-step, non-cancelable mandate dialog: in step one the user picks an account holder and
 * types an IBAN, and confirming shows a summary step with that IBAN. setupView runs from
 * onViewCreated and wires every part. It tracks the screen, observes the profile to fill
 * clientData and the holder spinner, and sends each IBAN edit to the shared view model for
 * validation. Each validation result goes through setConfirmEnabled, which combines it with the
 * spinner's selection, and is also stored in ibanValid. Only the cancel button closes the dialog.
 */
package app.torledor.ui2

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.core2.BaseDialogFragment
import app.binding.ViewBindingPromiscuo
import app.common.setMaxLength
import extensions.hide
import it.nornevel.move.R
import it.nornevel.move.core.BaseActivity
import it.nornevel.move.core.torledor.model.TeledaggioDatiClienteMandatoModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel
import tracking.ScreenIdProvider
import torledor.offers.MandateViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel

class TelepedaggiPromiscuoFragment : BaseDialogFragment<ViewBinding>() {

    /**
     * Scoped to the activity, so this dialog gets the same instance as other fragments hosted by
     * that activity.
     */
    val telepedaggiViewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    val bankViewModel: MandateViewModel by viewModels()

    @JvmField
    var listener: MandatoCallback? = null
    /**
     * Holds the result of the most recent validation delivered for the IBAN text.
     */
    @JvmField
    var ibanValid: Boolean = false

    /**
     * Starts empty and is replaced whenever a profile result carries user data. The profile's
     * mobile number goes into telefono.
     */
    var clientData: TeledaggioDatiClienteMandatoModel = TeledaggioDatiClienteMandatoModel()

    /**
     * Lets a host, through listener, receive the mandate response together with the mandate and
     * the holder name.
     */
    interface MandatoCallback {
        fun onMandatoResult(response: TelepedaggiMandatoResponseModel, mandato: TelepedaggiMandatoModel, intestatario: String)
    }

    /**
     * Declared as an extension inside the companion so Java callers get a static method that takes
     * the fragment. It dereferences binding with !!, so it must only run while the view exists.
     */
    companion object {
        // The confirm button needs both a selected account holder and a valid IBAN
        @JvmStatic
        fun TelepedaggiPromiscuoFragment.setConfirmEnabled(enabled: Boolean) {
            (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Conferma.isEnabled =
                    (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Intestatario.selectedItemPosition != AdapterView.INVALID_POSITION && enabled
        }
    }

    /**
     * Every other access casts binding back to ViewBindingPromiscuo, so this inflate and those
     * casts must name the same binding type.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        return ViewBindingPromiscuo.inflate(inflater, container, attachToRoot)
    }

    /**
     * Fixed screen id that setupView passes to the analytics tracker.
     */
    class PromiscuoScreenName : ScreenIdProvider {
        override fun getScreenId(): String = "telepedaggi_67"
    }

    fun setupView() {

        (binding!! as ViewBindingPromiscuo).usoPromiscuoRiepilogo.telepedaggiAttivazionePromiscuoStep2.visibility = View.INVISIBLE
        (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1.hide()

        // Tracks the screen each time the view is created, using account parameters from the
        // shared view model.
        AnalyticsTracker.getInstance().trackScreen(requireContext(),
                PromiscuoScreenName(),
                telepedaggiViewModel.getAnalyticsAccountParams())

        // The profile result fills clientData from the holder's data; a null response or missing
        // user data leaves the previous value untouched.
        telepedaggiViewModel
                .loadProfile((requireActivity() as BaseActivity).getNavigableFragment())
                .observe(viewLifecycleOwner, Observer { response ->
                    if (response != null) {
                        response.userData?.let {
                            clientData = TeledaggioDatiClienteMandatoModel(
                                    cognome = it.cognome,
                                    email = it.email,
                                    nome = it.nome,
                                    telefono = it.cellulare)
                        }
                    }
                })
        // The account holders of the profile fill the holder spinner (its selection enables confirm).
        telepedaggiViewModel.loadProfile((requireActivity() as BaseActivity).getNavigableFragment())
                .observe(viewLifecycleOwner, ReferentiSpinnerObserver(this, 0))

        // Reads the IBAN field through a Kotlin property delegate on the binding member, so each
        // access goes through that delegate's getValue.
        val ibanET: EditText by (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Iban

        with(ibanET) {
            // Gives the IBAN field focus as soon as the dialog opens.
            requestFocus()
            isFocusableInTouchMode = true
            // The IBAN field takes at most 32 characters.
            setMaxLength(32)
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            // The caps input type only tells the keyboard to suggest capitals. The AllCaps filter
            // rewrites both typed and pasted text to upper case, and it is appended to the
            // existing filters rather than replacing them.
            filters = filters.plus(arrayOf(InputFilter.AllCaps()))
        }

        ibanET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, cu: Int, co: Int) {}

            // Every change starts a new validation call, whose LiveData is observed for the life
            // of the view.
            override fun onTextChanged(cs: CharSequence?, p1: Int, b: Int, co: Int) {
                if (cs != null) {
                    telepedaggiViewModel.validateIban(cs.toString())
                            .observe(viewLifecycleOwner, Observer {
                                // The confirm button needs a valid IBAN and a selected holder. For
                                // example, a valid result on a 10-character text still shows the
                                // error, because clearing it needs at least 15 characters; an
                                // empty text always clears it.
                                setConfirmEnabled(it)
                                ibanValid = it
                                // The error is cleared only for a valid IBAN of at least 15 characters
                                if (cs.length >= 15 && it) {
                                    (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Iban.resetError()
                                } else if (cs.isNotEmpty()) {
                                    (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Iban.setError("")
                                } else {
                                    (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Iban.resetError()
                                }
                            })
                } else (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Iban.resetError()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Conferma.setOnClickListener {
            // Copies the current IBAN into the summary step and shows that step, then removes step
            // one from the layout.
            with((binding!! as ViewBindingPromiscuo).usoPromiscuoRiepilogo) {
                telepedaggiAttivazionePromiscuoStep2.visibility = View.VISIBLE
                telepedaggiAttivazionePromiscuoStep2Iban.text = ibanET.text.toString()
            }
            (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1.visibility = View.GONE
        }

        (binding!! as ViewBindingPromiscuo).telepedaggiAttivazionePromiscuoStep1Annulla.setOnClickListener {
            // This is the only way out, because onCreate makes the dialog non-cancelable.
            dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not close it.
        setCancelable(false)
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView needs both the binding and viewLifecycleOwner, and both exist only from this
        // point on.
        setupView()
    }

}
