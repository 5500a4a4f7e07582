package it.nornevel.move.widget

import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * The suggestions under an Autocomplete field. The list comes already matched to the typed text
 * (from a search service), so the filter keeps it as it is; setList replaces it.
 */
abstract class AutocompleteAdapter<T>(list: List<T>) : BaseAdapter(), Filterable {
    open var list: List<T> = list

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): T = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = list
                count = list.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
        }
    }
}
