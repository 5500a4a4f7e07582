/*
 * Asks for a PIN and has PinVerificationViewModel verify it: the continue button is enabled only
 * while the field has text, and a tap passes the field's value to the view model. A verified
 * result is forwarded to the parent fragment manager as an empty fragment result under TAG, while
 * errors show as a toast. The description's links and the call-to-action both open the assistance
 * page, with different origins, and the navbar's start icon runs PopLoginFragmentAction.
 */
package app.auth

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.binding.PhoneInputBinding
import app.core2.BaseFragment
import app.core2.CallbackClickableSpan
import app.nav.event.AssistanceNavEventData
import app.nav.event.NavigationEvent
import app.origin.Origin
import app.recovery.PinVerificationViewModel
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar

class WaitPgFragment : BaseFragment() {

  val viewModel by viewModels<PinVerificationViewModel>()

  override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

  fun getFragmentType(): Int = 1

  /** The screen's binding, typed. */
  override val binding: PhoneInputBinding
    get() = super.binding as PhoneInputBinding

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
    return PhoneInputBinding.inflate(inflater, container, attachToRoot)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The emitted value itself is ignored; every emission sends the fragment result.
    viewModel.pinVerifiedLiveDataProperty.get().observe(viewLifecycleOwner, Observer { setFragmentResult() })
    viewModel.pinVerifiedErrorProperty.get().observe(viewLifecycleOwner, Observer {
      showErrorAsToast(it)
    })

    // Swap the description's clickable spans for one that opens the assistance page
    binding.linkRecoveryDescription.apply {
      val text = binding.linkRecoveryDescription.text
      // Without LinkMovementMethod the spans would not receive taps.
      movementMethod = LinkMovementMethod.getInstance()
      val spannable = SpannableString.valueOf(text)
      val spans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
      // Each ClickableSpan from the layout text keeps its range but gets a callback opening
      // assistance with FROM_MENU; SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text
      // inserted at its edges. With no spans the text is set back unchanged.
      for (span in spans) {
        val start = spannable.getSpanStart(span)
        val end = spannable.getSpanEnd(span)
        spannable.removeSpan(span)
        spannable.setSpan(CallbackClickableSpan {  navigate(NavigationEvent.ServizioAssistenzaFragment(AssistanceNavEventData(Origin.FROM_MENU, null)))   }, start, end,  SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      setText(spannable)
    }

    val pinET by binding.pinTextfield
    pinET.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        // Any non-empty text enables continue, and emptying the field disables it again.
        binding.proseguiBtn.isEnabled = s.toString().isNotEmpty()
      }
    })
    binding.proseguiBtn.setOnClickListener{
      viewModel.verirfyPin(binding.pinTextfield.value)
    }
    binding.linkRecoveryCta.setOnClickListener {
      // Unlike the description links, this opens assistance with FROM_LOGIN as the origin.
      navigate(NavigationEvent.ServizioAssistenzaFragment(AssistanceNavEventData(Origin.FROM_LOGIN, null)))
    }
    binding.navbar.setOnIconStartClickListener {
      PopLoginFragmentAction(this).invoke()
    }
  }


  /** Tells a listener under this screen's tag that the PIN was verified. */
  private fun setFragmentResult() = parentFragmentManager.setFragmentResult(TAG, Bundle())

  /** The PIN check's error as a toast; the error stream starts empty (null). */
  private fun showErrorAsToast(error: Throwable?) {
    // A Throwable without a message falls back to the generic error string.
    if (error != null) Toast.makeText(requireContext(), error.message ?: getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
  }

    companion object {
        /** The tag the navigator shows this screen under. */
        const val TAG = "WaitPGFragment"

        /**
         * Exposes the companion object itself as a static field.
         */
        @JvmField
        val companion = this
    }
}
