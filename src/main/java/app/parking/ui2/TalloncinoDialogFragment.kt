/*
 * A frameless dialog with an email field, a send button and a close button. Each edit of the field
 * is checked with EmailValidator, and the result both shows or clears the field error and enables
 * or disables sendByEmailButton. Send and close go to ActionClickListener with indexes 0 and 1.
 * One screen view per instance is sent to AnalyticsTracker, guarded by adShown.
 */
package app.parking.ui2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.validation.EmailValidator
import it.nornevel.move.R
import app.binding.LayoutTalloncinoDialogBinding
import androidx.viewbinding.ViewBinding
import app.parking3.AppViewModel
import app.core2.BaseFilterFragment

class TalloncinoDialogFragment : BaseFilterFragment()
{
    val viewModel: AppViewModel by viewModels()
    var adShown = false

    override fun getScreenName(): String = "strisce_blu_8"


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding
    {
        return LayoutTalloncinoDialogBinding.inflate(inflater, container, attachToRoot)
    }


    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // DialogFragment reads its style when the dialog is built, so it must be set here in
        // onCreate, before onCreateDialog runs.
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val emailEditText by (binding!! as LayoutTalloncinoDialogBinding).emailTextField
        emailEditText.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int)
            {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int)
            {
                // A null charSequence becomes the text "null" through toString before it is
                // validated.
                val isFormallyCorrect = EmailValidator.isValidEmail(charSequence.toString())
                if (isFormallyCorrect) {
                    (binding!! as LayoutTalloncinoDialogBinding).emailTextField.resetError()
                } else {
                    (binding!! as LayoutTalloncinoDialogBinding).emailTextField.setError("L'indirizzo email non è formalmente corretto")
                }
                (binding!! as LayoutTalloncinoDialogBinding).sendByEmailButton.isEnabled = isFormallyCorrect
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        (binding!! as LayoutTalloncinoDialogBinding).sendByEmailButton.setOnClickListener(ActionClickListener(this, 0))
        (binding!! as LayoutTalloncinoDialogBinding).talloncinoCloseButton.setOnClickListener(ActionClickListener(this, 1))

        // The screen view is tracked only once
        if (!adShown)
        {
            // The flag belongs to the fragment instance, so a view recreated on the same instance
            // does not send another screen view.
            adShown = true
            AnalyticsTracker.instance().trackView(requireContext(), this, null)
        }
    }

    companion object
    {
        const val TAG = "TalloncinoDialog"
    }

}
