package it.nornevel.move.widget

import android.content.Context
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A labelled input with an error line under it and an optional icon at its end.
 */
class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    val input: TextInputEditText = TextInputEditText(getContext())

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The layout's android:inputType goes to the input: a password (textPassword) starts masked, and its icon,
        // an eye, shows and hides the typed text (app.onboarding.OnboardingTouchListener kind 2).
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.inputType)).apply {
            if (hasValue(0)) input.inputType = getInt(0, 0)
            recycle()
        }
        if (input.transformationMethod is PasswordTransformationMethod) {
            endIconMode = END_ICON_CUSTOM
            setEndIconDrawable(com.google.android.material.R.drawable.design_ic_visibility)
            iconView().setOnTouchListener(app.onboarding.OnboardingTouchListener(this))
            // The icon takes a finger's press, so the release, where the toggle acts, reaches it.
            iconView().isClickable = true
        }
    }

    /** The text typed in the field. */
    var text: CharSequence
        @JvmName("textValue") get() = input.text ?: ""
        @JvmName("textValue") set(value) = input.setText(value)

    fun getText(): CharSequence = text

    /** The typed text as a String (WaitPgFragment's PIN). */
    val value: String
        get() = text.toString()

    fun setText(value: CharSequence?) {
        input.setText(value)
    }

    /** `val field by textField`: the screens take the field's editor through delegation. */
    operator fun getValue(thisRef: Any?, property: kotlin.reflect.KProperty<*>?): android.widget.EditText = input

    fun setLabel(label: CharSequence?) {
        hint = label
    }

    fun resetError() {
        error = null
        isErrorEnabled = false
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        input.addTextChangedListener(watcher)
    }

    /** The end icon's view (a tooltip anchors to it, a screen may take its taps). */
    fun iconView(): View = findViewById(com.google.android.material.R.id.text_input_end_icon)

    /** Shows the end icon; a tap on it goes to the listener. */
    fun setOnIconClickListener(listener: (View) -> Unit) {
        endIconMode = END_ICON_CUSTOM
        setEndIconOnClickListener(NavBarClickListener(listener, 2))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // TextInputLayout's constructor calls this before input is set.
        @Suppress("SENSELESS_COMPARISON")
        if (input != null) input.isEnabled = enabled
    }

    companion object {
        @JvmStatic
        fun dispatchIconClick(target: (View) -> Unit, view: View) {
            target(view)
        }

        /** On release, shows or hides the typed password; the touch is not consumed. */
        @JvmStatic
        fun handlePasswordToggleTouch(field: TextField, view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_UP) {
                val input = field.input
                input.transformationMethod =
                    if (input.transformationMethod is PasswordTransformationMethod) null
                    else PasswordTransformationMethod.getInstance()
                input.setSelection(input.text?.length ?: 0)
            }
            return false
        }
    }
}
