package it.nornevel.move.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Address suggestions, one line of text each (textOf gives it); the items for which excluded
 * answers true are left out of the list shown.
 */
class AutocompleteAddressAdapter<T>(
    list: List<T>,
    private val textOf: (T) -> CharSequence,
    private val excluded: (T) -> Boolean
) : AutocompleteAdapter<T>(list.filterNot(excluded)) {

    override var list: List<T>
        get() = super.list
        set(value) {
            super.list = value.filterNot(excluded)
        }

    /** Shows [items] (less the excluded ones) in place of the current list. */
    fun setItemsAndNotify(items: List<T>) {
        list = items
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_dropdown_item_1line, parent, false) as TextView
        view.text = textOf(getItem(position))
        return view
    }
}
