package app.core2

import androidx.fragment.app.Fragment
import app.binding.ScreenBinding2
import it.nornevel.move.widget.TextField

/**
 * A screen whose value field is filled from a picker: EventDispatcher (kind 21) is its picker's
 * result callback and hands it the picked value.
 */
abstract class PickerFragment : Fragment() {

    abstract val binding: ScreenBinding2

    /** Shows the picked value in the given field. */
    open fun setPickedValue(field: TextField, value: String) {
        field.setText(value)
    }
}
