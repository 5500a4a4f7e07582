package spinners

import android.view.View
import android.widget.AdapterView

/**
 * Hands each selection to [callback]: the list, the row's view (null when the pick came from code,
 * see ResidentialAddressFragment.selectSpinnerItem), its position and its row id. A cleared
 * selection tells nothing.
 */
fun AdapterView<*>.setOnItemSelectedCallback(callback: (AdapterView<*>, View?, Int, Long) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) =
            callback(parent, view, position, id)

        override fun onNothingSelected(parent: AdapterView<*>) = Unit
    }
}
