package app.mapping

import android.widget.CompoundButton

/** Shows a Boolean on a switch; an unchanged state is left alone, so its listener is not called again. */
object ToggleBinding {
    @JvmStatic
    fun bind(checked: Boolean, view: CompoundButton) {
        if (view.isChecked != checked) {
            view.isChecked = checked
        }
    }
}
