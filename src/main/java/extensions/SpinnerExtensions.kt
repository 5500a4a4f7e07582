package extensions

import android.widget.AdapterView

/**
 * Selects the first entry whose text is text; with none, the selection stays as it is.
 */
fun AdapterView<*>.selectItem(text: String) {
    val adapter = adapter ?: return
    for (position in 0 until adapter.count) {
        if (adapter.getItem(position)?.toString() == text) {
            setSelection(position)
            return
        }
    }
}
