/*
 * Adapts a list of items into Spinner rows built from the spinner_item layout, labelling each item
 * through label, which defaults to toString. Dropdown rows alternate between white and light gray,
 * and the ListView's selector and dividers are made transparent. The collapsed spinner view reuses
 * the dropdown row but removes its background and limits the text to one ellipsized line with
 * right padding. The adapter keeps its own mutable copy of the items, and update refills it before
 * notifying observers such as Spinner's height observer.
 */
package it.nornevel.move.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import app.binding.LinearItemBinding
import it.nornevel.move.R
import extensions.dpToPx
class SpinnerAdapter<T> @JvmOverloads constructor(list: List<T>, val label: (T) -> CharSequence = Any?::toString) :
    BaseAdapter() {
        /**
         * A copy, so later changes to the caller's list do not reach the adapter.
         */
        private val _list = list.toMutableList()
        val list by ::_list

    override fun getCount(): Int {
        return list.size
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id can change after update.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Built through getDropDownView, so a recycled convertView is rebound the same way before
        // the collapsed styling is applied.
        return getDropDownView(position, convertView, parent).apply {
                background = null
                LinearItemBinding.bind(this).item.apply {
                        setPadding(0, 0, 24.dpToPx(context), 0)
                        ellipsize = TextUtils.TruncateAt.END
                        maxLines = 1
                }
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            (parent as? ListView)?.apply {
                    selector = ColorDrawable(Color.TRANSPARENT)
                    divider = ColorDrawable(Color.TRANSPARENT)
            }
        return LinearItemBinding.bind(convertView ?: LayoutInflater.from(parent.context)
                .inflate(R.layout.spinner_item, parent, false)).apply {
                    // Row backgrounds alternate by position: 0 is white, 1 is gray, 2 is white
                    // again.
                    item.text = label(getItem(position))
                    root.background = ColorDrawable(
                        ContextCompat.getColor(
                            root.context,
                            if (position % 2 == 0) R.color.white else R.color.gray_lighter
                        )
                    )
                }.root
    }

    /** The position of the first item shown as [title], or 0 (the first item) when none is. */
    fun getPositionWithTitle(title: CharSequence): Int =
        list.indexOfFirst { label(it).toString() == title.toString() }.coerceAtLeast(0)

    /**
     * Replaces the contents in place and notifies registered observers, which lets Spinner
     * recompute the dropdown height.
     */
    fun update(data: List<T>) {
            _list.clear()
            _list.addAll(data)
            notifyDataSetChanged()
    }
}
