/*
 * Binds each missing-data item to one pager page, with its title as the value and a subtitle that
 * begins with the page's step counter. Each holder receives the position and the list size, so it
 * can build the counter without a reference to the adapter.
 */
package it.nornevel.move.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowBinding
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVStickyModel

class DatiMancantiSliderAdapter(
    private val datiMancantiList: List<TelepedaggiPVStickyModel>
) : RecyclerView.Adapter<DatiMancantiSliderAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: RowBinding = RowBinding.bind(itemView)

        /**
         * Turns the zero-based position into one-based, so position 0 of 3 gives "1/3".
         */
        private fun getDatiMancantiSteps(position: Int, size: Int): String {
            return "${position + 1}/$size"
        }

        fun onBinding(item: TelepedaggiPVStickyModel, position: Int, size: Int) {
            binding.valueView.text = item.title
            // The step counter and the subtitle fill the string resource's two format arguments,
            // in that order.
            binding.labelView.text = itemView.context.getString(
                R.string.torledor_post_vendita_sticky_subtitle,
                getDatiMancantiSteps(position, size),
                item.subTitle
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_torledor_post_vendita_dati_mancanti, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBinding(
            datiMancantiList[position],
            position,
            datiMancantiList.size
        )
    }

    override fun getItemCount() = datiMancantiList.size
    /**
     * Reads the list directly, so an index out of range throws IndexOutOfBoundsException, and with
     * an empty list every index does.
     */
    fun getItem(currentDatoIndex: Int): TelepedaggiPVStickyModel {
        return datiMancantiList[currentDatoIndex]
    }
}
