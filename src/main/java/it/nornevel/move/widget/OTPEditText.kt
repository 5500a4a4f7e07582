/*
 * Adds the app's state_filled attribute to this box's drawable state while its last edit inserted
 * text, so state-list drawables can react to it.
 */
package it.nornevel.move.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import it.nornevel.move.R

/**
 * Class used to set the box of single editText of OTP section.
 */
class OTPEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    private var isFilled = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // p3 is the count of inserted characters, so typing sets the flag and a deletion
                // clears it. refreshDrawableState makes the view rebuild its state through
                // onCreateDrawableState.
                isFilled = p3 > 0
                refreshDrawableState()
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room for STATE_FILLED.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isFilled) mergeDrawableStates(drawableState, STATE_FILLED)
        return drawableState
    }

    companion object {
        private val STATE_FILLED = intArrayOf(R.attr.state_filled)
    }
}
