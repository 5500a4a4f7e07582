package app.torledor.ui2

import android.text.Editable
import android.text.TextWatcher

/**
 * A text watcher that hands on only the text after each change (the device-code field of
 * ValidationFragment).
 */
abstract class EditableTextWatcher : TextWatcher {

    abstract fun onTextChanged(editable: Editable)

    override fun afterTextChanged(s: Editable) = onTextChanged(s)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
