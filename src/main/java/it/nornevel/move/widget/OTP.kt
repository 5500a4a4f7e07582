/*
 * Drives a five-digit one-time-code entry built from five EditTexts in an inflated layout. Focus
 * advances as digits are typed and steps back on delete, and a status switches the fields on or
 * off and shows or hides an error text. Each text change resets the view to default when something
 * was typed, tells otpListener whether all five digits are present, and hides the keyboard once
 * they are. Texts for errors, the timer, attempts and the hint come from styled attributes read
 * once in init. Callers then drive the view with setOTPStatus, setOtp and the text setters, and
 * listen through OTPListener or the simpler OtpListener adapter.
 */
package it.nornevel.move.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.core.content.getSystemService
import androidx.core.text.parseAsHtml
import app.binding.OtpBinding2
import app.core2.applyBoldTypeface
import it.nornevel.move.R

/**
 * Creating a new custom view for OTP feature.
 */
class OTP @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    enum class OTPStatus { DEFAULT, WRONG, TIMEOUT, BLOCKED, COMPLETED }

    private val otpLayoutBinding: OtpBinding2

    private val editTexts: List<EditText>

    /**
     * getString returns null when an attribute is absent. The status setters then put null into
     * the error view, which TextView shows as empty text.
     */
    private var otpErrorText: CharSequence? = null
    private var otpBlockedText: CharSequence? = null
    private var otpTimeoutText: CharSequence? = null

    /**
     * These are format string resources for the hint, timer and attempts texts, or -1 when the
     * attribute is missing. In that case the matching setter must not be called, because getString
     * finds no resource with ID -1.
     */
    private var otpTextId: Int = 0
    private var otpTimerTextId: Int = 0
    private var otpAttemptsTextId: Int = 0

    private var otpStatus: OTPStatus = OTPStatus.DEFAULT

    /**
     * Callers set this directly, or setOtpListener replaces it. It is still null during init, so
     * the status set there reports to nobody.
     */
    var otpListener: OTPListener? = null

    init {
        orientation = VERTICAL
        // Inflation must come before the binding, because every findRequiredView call looks up a
        // child that this layout has just added.
        LayoutInflater.from(context).inflate(R.layout.otp_layout, this)

        otpLayoutBinding = OtpBinding2(
            this,
            findRequiredView(R.id.otp_1),
            findRequiredView(R.id.otp_2),
            findRequiredView(R.id.otp_3),
            findRequiredView(R.id.otp_4),
            findRequiredView(R.id.otp_5),
            findRequiredView(R.id.otp_timer_layout),
            findRequiredView(R.id.otp_timer_message),
            findRequiredView(R.id.otp_timer_remaining_attempts),
            findRequiredView(R.id.otp_title),
            findRequiredView(R.id.otp_wrong),
        )

        // The order of this list is the order of the digits: getOtp joins the fields in this order
        // and focus moves along it.
        editTexts = listOf(
            otpLayoutBinding.otp1,
            otpLayoutBinding.otp2,
            otpLayoutBinding.otp3,
            otpLayoutBinding.otp4,
            otpLayoutBinding.otp5
        )

        editTexts.forEach(::initEditText)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.OTP
        ).run {
            otpErrorText = getString(6)
            otpBlockedText = getString(1)
            otpTimeoutText = getString(3)
            otpTextId = getResourceId(2, -1)
            otpTimerTextId = getResourceId(5, -1)
            otpAttemptsTextId = getResourceId(0, -1)
            // This call uses the binding, which is why the attributes are read only after the
            // binding exists.
            setTimerAttemptsVisibility(getBoolean(4, true))
            recycle()
        }

        setOTPStatus(OTPStatus.DEFAULT)
    }

    /**
     * Fails at construction, naming the missing ID's resource, rather than leaving a null to
     * surface later. The cast to T is unchecked, so a wrong view type only shows up where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(@IdRes id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    private fun initEditText(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, j: Int, i1: Int) {}

            // count is the number of characters just inserted. One typed digit moves focus to the
            // next field, and a paste of several keeps focus in place. A deletion (count 0)
            // neither moves focus nor resets the status.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, count: Int) {
                if (count > 0) {
                    if (count == 1) {
                        getNextEditText(editText)?.requestFocus()
                    }
                    // This re-enables the fields and hides the error text, but it bypasses
                    // setOTPStatus, so otpStatus and onOTPStatusChanged are left unchanged.
                    setOTPStatusDefault()
                }
                // Reported on every change, deletions included, so listeners see the code become
                // incomplete as well as complete.
                otpListener?.onOTPChanged(this@OTP, isOTPInserted())
                if (isOTPInserted()) {
                    // Hide the soft keyboard once every digit has been entered.
                    this@OTP.apply {
                        @Suppress("DEPRECATION")
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            windowToken, 0
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // On the down event of delete: if this field holds a digit, nothing more happens here and
        // the default delete removes it. If the field is empty, the previous field is cleared and
        // focused. For example, with 1 and 2 typed and the third field empty, delete in the third
        // field clears the 2 and moves focus there.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action != KeyEvent.ACTION_UP) {
                    editText.requestFocus()
                    editText.selectAll()
                    getPreviousEditText(editText).let {
                        if (editText.length() == 1) return@let
                        it?.text?.clear()
                        it?.requestFocus()
                    }
                }
            }
            // Returning false never consumes the key, so the edit text still handles delete
            // itself.
            return@setOnKeyListener false
        }
        // When a field gains focus other than by touch and already holds a digit, focus passes to
        // the next field, and this repeats. So focus() on a code whose first three digits are
        // typed lands on the fourth field.
        editText.onFocusChangeListener = OnFocusChangeListener { _, focus ->
            if (focus) {
                if (editText.didTouchFocusSelect().not() && editText.length() == 1) {
                    getNextEditText(editText)?.requestFocus()
                }
            }
        }
    }

    /**
     * indexOf gives -1 for a field not in the list. getOrNull returns null past either end, so the
     * last field has no next and the first has no previous.
     */
    private fun getNextEditText(editText: EditText): EditText? =
        editTexts.getOrNull(editTexts.indexOf(editText) + 1)

    private fun getPreviousEditText(editText: EditText): EditText? =
        editTexts.getOrNull(editTexts.indexOf(editText) - 1)

    /**
     * The field texts are trimmed before joining, so a field holding only a space counts as empty.
     * For example, 1, 2, empty, 4, 5 joins to "1245", length 4 rather than 5, so the code is not
     * complete.
     */
    private fun isOTPInserted() = getOtp().length == editTexts.size

    /**
     * Moves the cursor to the start before focusing and then asks for the keyboard. The value
     * returned is requestFocus's own result.
     */
    private fun requestFocus(editText: EditText): Boolean {
        editText.setSelection(0)
        return editText.requestFocus().apply {
            editText.context.getSystemService<InputMethodManager>()?.showSoftInput(
                editText, InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * Methods for state of OTP.
     */
    private fun setBlockedText(otpBlockedText: CharSequence?) {
        this.otpBlockedText = otpBlockedText
    }

    private fun setErrorText(otpErrorText: CharSequence?) {
        this.otpErrorText = otpErrorText
    }

    /**
     * Blocked and timeout disable all fields through setEnabled, which also clears their focus.
     * Wrong leaves the fields enabled so the code can be typed again.
     */
    private fun setOTPStatusBlocked() {
        isEnabled = false
        otpLayoutBinding.otpWrong.visibility = VISIBLE
        otpLayoutBinding.otpWrong.text = otpBlockedText
    }

    private fun setOTPStatusCompleted() {
        isEnabled = false
        otpLayoutBinding.otpWrong.visibility = GONE
    }

    /*Enables the OTP fields again and hides the error text.*/
    private fun setOTPStatusDefault() {
        isEnabled = true
        otpLayoutBinding.otpWrong.visibility = GONE
    }

    private fun setOTPStatusTimeout() {
        isEnabled = false
        otpLayoutBinding.otpWrong.visibility = VISIBLE
        otpLayoutBinding.otpWrong.text = otpTimeoutText
    }

    private fun setOTPStatusWrong() {
        isEnabled = true
        otpLayoutBinding.otpWrong.visibility = VISIBLE
        otpLayoutBinding.otpWrong.text = otpErrorText
        // Clearing through setOtp goes to clearOTP, which fires onOTPChanged for the cleared
        // fields and refocuses the first field after 500 ms.
        setOtp("")
    }

    private fun setTimeoutText(otpTimeoutText: CharSequence?) {
        this.otpTimeoutText = otpTimeoutText
    }

    /**
     * Methods to make customization to the view.
     */
    override fun clearFocus() {
        editTexts.forEach { it.text.clear() }
    }

    /*Method that clears all the digits and then focuses the first field.*/
    fun clearOTP() {
        editTexts.forEach { it.text.clear() }
        focus()
    }

    companion object {
        /** The delayed focus of focus(), as ViewActionRunner runs it. */
        @JvmStatic
        fun focusFirstEditText(otp: OTP) {
            otp.requestFocus(otp.editTexts.first())
        }
    }

    /*A method used to bring the focus to the first editText of OTP section after a short delay.*/
    fun focus() {
        // The focus request runs 500 ms later from this view's message queue. The field focus
        // listener then forwards it past any filled fields.
        postDelayed({ requestFocus(editTexts.first()) }, 500)
    }

    fun getOtp(): String {
        return editTexts.joinToString("") { it.text.trim() }
    }

    fun setAttempts(attempts: Int) {
        // The attempts count is formatted into the string resource, parsed as HTML and passed
        // through applyBoldTypeface before it is shown.
        otpLayoutBinding.subtitleText.text =
            context.getString(otpAttemptsTextId, attempts).parseAsHtml().applyBoldTypeface(context)
    }

    //Phone number of user.
    fun setCellulare(cellulare: String) {
        // setCellulare, setEmail and setViewTitle all write the same hint view, so whichever is
        // called last wins.
        otpLayoutBinding.hintText.text =
            context.getString(otpTextId, cellulare).parseAsHtml().applyBoldTypeface(context)
    }

    //Mail of user.
    fun setEmail(email: String) {
        otpLayoutBinding.hintText.text =
            context.getString(otpTextId, email).parseAsHtml().applyBoldTypeface(context)
    }

    /**
     * Only fields whose enabled state differs are changed, and each field being disabled also
     * drops its focus.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editTexts.forEach {
            if (it.isEnabled != enabled) {
                it.isEnabled = enabled
                if (enabled.not()) {
                    it.clearFocus()
                }
            }
        }
    }

    /**
     * Set the desired status for OTP.
     * @param[otpStatus] The status for OTP section.
     */
    fun setOTPStatus(otpStatus: OTPStatus) {
        // The UI change comes first, then the status is stored and the listener is told, so a
        // listener that reads the view sees the new state.
        when (otpStatus) {
            OTPStatus.DEFAULT -> setOTPStatusDefault()
            OTPStatus.WRONG -> setOTPStatusWrong()
            OTPStatus.TIMEOUT -> setOTPStatusTimeout()
            OTPStatus.BLOCKED -> setOTPStatusBlocked()
            OTPStatus.COMPLETED -> setOTPStatusCompleted()
            else -> {}
        }
        this.otpStatus = otpStatus
        otpListener?.onOTPStatusChanged(this, otpStatus)
    }

    /**
     * Sets OTP.
     * @param[value] is OTP to be set.
     */
    fun setOtp(value: String) {
        // A blank value clears every field and refocuses. Otherwise the characters fill the fields
        // from the first one, so the value may hold at most five characters or editTexts[i]
        // throws. A shorter value leaves the later fields as they were, and each setText fires the
        // text watcher, which moves focus along.
        if (value.isBlank()) {
            clearOTP()
        } else {
            value.forEachIndexed { i, c -> editTexts[i].setText(c.toString()) }
        }
    }

    fun setTimer(timer: String) {
        otpLayoutBinding.titleText.text =
            context.getString(otpTimerTextId, timer).parseAsHtml().applyBoldTypeface(context)
    }

    /**
     * Sets visibility of the all timer, message and attempts.
     * @param visible Visibility of attempts.
     */
    fun setTimerAttemptsVisibility(visible: Boolean) {
        // GONE also removes the timer area's space from this vertical layout.
        otpLayoutBinding.linearLayout.visibility = if (visible) VISIBLE else GONE
    }

    fun setViewTitle(title: String) {
        otpLayoutBinding.hintText.text = title
    }

    interface OTPListener {
        fun onOTPChanged(otp: OTP, isOTPInserted: Boolean)

        /**
         * This method has a default body, so implementers only need to write onOTPChanged.
         */
        fun onOTPStatusChanged(otp: OTP, otpStatus: OTPStatus) = Unit
    }

    /** The typed code (RegistrationStep3Fragment's name for getOtp()). */
    val otpValue: String
        get() = getOtp()

    /** Told when every digit is typed and when the field is emptied (RegistrationStep3Fragment). */
    interface OtpListener {
        fun onOtpCompleted(otp: String?) = Unit

        fun onOtpEmpty() = Unit
    }

    /** Hands [listener] the code once it is complete, and the news that the field was emptied. */
    fun setOtpListener(listener: OtpListener) {
        // Replaces any otpListener set before. Status changes are not forwarded to the adapter.
        otpListener = object : OTPListener {
            override fun onOTPChanged(otp: OTP, isOTPInserted: Boolean) {
                // onOtpEmpty fires only when every field is empty. A partial code, for example
                // three digits, reports nothing.
                if (isOTPInserted) listener.onOtpCompleted(getOtp()) else if (getOtp().isEmpty()) listener.onOtpEmpty()
            }
        }
    }
}
