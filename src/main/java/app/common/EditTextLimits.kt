package app.common

import android.widget.EditText
import app.validation.EmailValidator

/** At most max characters may be typed in the field (EmailValidator.setMaxLength's length filter). */
fun EditText.setMaxLength(max: Int) = EmailValidator.setMaxLength(this, max)
