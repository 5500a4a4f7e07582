/*
 * A list adapter like SpinnerAdapter, styled for a dark background: labels are white, and the row
 * at the spinner's selected position is bold. Odd rows get a translucent light gray background
 * while even rows stay fully transparent. The collapsed view reuses the dropdown row but is reset
 * to the book style, one ellipsized line and no background.
 */
package it.nornevel.move.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.binding.LinearItemBinding
import it.nornevel.move.R
import extensions.dpToPx
class SpinnerNegativeAdapter<T>(
    private val spinner: AdapterView<*>,
    var list: List<T>,
    val label: (T) -> CharSequence = Any?::toString,
) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int) = list[position]

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getDropDownView(position, convertView, parent).apply {
            background = null
            LinearItemBinding.bind(this).item.apply {
                // Resets the bold style getDropDownView gives the selected row, so the collapsed
                // view always uses the book style.
                TextViewCompat.setTextAppearance(this, R.style.P_Book)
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
            item.text = label(getItem(position))
            // If the spinner's selection is 2, only row 2 is bold; with no selection none matches.
            TextViewCompat.setTextAppearance(item, if (spinner.selectedItemPosition == position) R.style.P_Bold else R.style.P_Book)
            item.setTextColor(ContextCompat.getColor(item.context, R.color.white))
            root.background = ColorDrawable(ContextCompat.getColor(root.context, R.color.gray_lighter)).apply {
                // Odd rows use alpha 38 of 255 (about 15%), while even rows use alpha 0, so only
                // the white text shows.
                alpha = if (position % 2 != 0) 38 else 0x00
            }
        }.root
    }

}
