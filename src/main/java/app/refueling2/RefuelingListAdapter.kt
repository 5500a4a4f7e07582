/*
 * Turns a map of stations and distances into a flat list of section headers and station rows for a
 * RecyclerView, and binds each row. groupByDistance sorts entries into three buckets by two
 * thresholds and puts a title item before each non-empty bucket; the caller stores the result in
 * items. getItemViewType maps type 0 to the title layout and any other type to the station layout.
 * onCreateViewHolder builds the matching holder around the items list, and onBindViewHolder
 * dispatches to that holder's bind with the position. Station rows show name, address, distance
 * and a brand icon.
 */
package app.refueling2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.R
import it.nornevel.move.core.refueling.model.ItemRefuelingList
import it.nornevel.move.core.refueling.model.RefuelingModel
import ui2.formatDistance

class RefuelingListAdapter(@JvmField val onItemClick: (RefuelingModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any item type other than 0 gets this value, so only 0 means header.
     */
    private val VIEW_TYPE_ITEM = 1
    @JvmField var items: List<ItemRefuelingList> = ArrayList()
    /**
     * Both thresholds are compared directly with the map's distance values and passed to
     * formatDistance, so they share that unit. A distance equal to a threshold falls into the
     * nearer bucket, e.g. 5000 goes to the middle bucket.
     */
    val nearThreshold = 1000
    val farThreshold = 5000


    override fun getItemCount(): Int {

        return items.size

    }
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            0 -> 0
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Does not touch items; the caller must assign the returned list. Example: distances 800,
     * 1000, 3000 and 7000 give a header plus rows for 800 and 1000, a header plus the 3000 row,
     * then a header plus the 7000 row. Order inside a bucket follows the map's iteration order. A
     * bucket with no station gets no header, so an empty map gives an empty list.
     */
    fun groupByDistance(stations: Map<RefuelingModel, Int>):ArrayList<ItemRefuelingList> {

        val myList = stations.toList()
        val resultList = ArrayList<ItemRefuelingList>()

        val nearList = ArrayList<ItemRefuelingList>()
        val midList = ArrayList<ItemRefuelingList>()
        val farList = ArrayList<ItemRefuelingList>()

        for ((station, distance) in myList){
            if (distance <= nearThreshold){
                nearList.add(ItemRefuelingList(type = 1, station, null, distance))
            }
            else if (distance <= farThreshold){
                midList.add(ItemRefuelingList(type= 1, station, null, distance))
            }
            else {
                farList.add(ItemRefuelingList(type = 1, station, null, distance))
            }
        }

        if(nearList.isNotEmpty()){
            // The header is inserted at index 0 only after the bucket is filled, so it precedes
            // its rows in the result.
            nearList.add(0, ItemRefuelingList(type = 0, null,"Entro ${formatDistance(nearThreshold)}", null))
            resultList.addAll(nearList)
        }
        if(midList.isNotEmpty()){
            midList.add(0, ItemRefuelingList(type = 0, null,"Entro ${formatDistance(farThreshold)}", null))
            resultList.addAll(midList)
        }
        if(farList.isNotEmpty()){
            farList.add(0, ItemRefuelingList(type = 0, null,"Oltre ${formatDistance(farThreshold)}", null))
            resultList.addAll(farList)
        }

        return resultList
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position, RefuelingItemSelectionHandler(this, position) as (RefuelingModel) -> Unit)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 comes from getItemViewType for header items; every other value builds a
        // station row.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_refueling_list_title, parent, false)
            TitleViewHolder(view, items, onItemClick)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_refueling_list, parent, false)
            RefuelingItemViewHolder(view, items, onItemClick)
        }
    }

    /**
     * Holders keep the list handed over at creation and read it by adapter position in bind.
     */
    abstract class BaseViewHolder(view: View, @JvmField val items: List<ItemRefuelingList>, onItemClick: (RefuelingModel) -> Unit) : RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int, onItemClick: (RefuelingModel) -> Unit)
    }

    class RefuelingItemViewHolder(view: View, itemList: List<ItemRefuelingList>, onItemClick: (RefuelingModel) -> Unit) : BaseViewHolder(view,itemList,onItemClick) {
        val nameView: TextView = itemView.findViewById(R.id.name_refueling)
        val streetView: TextView = itemView.findViewById(R.id.street_refueling)
        val distanceView: TextView = itemView.findViewById(R.id.distance_refueling)
        override fun bind(position: Int, onItemClick: (RefuelingModel) -> Unit) {

            // A row without a station keeps whatever was bound before; no text or listener is
            // changed.
            if(items[position].refuelig != null) {
                val item = items[position].refuelig
                nameView.text = item?.name
                streetView.text = item?.address
                // A null distance shows "-".
                distanceView.text = items[position].distanceRefueling?.let { formatDistance(it) } ?: "-"

                // Matches on the type's name. Every other value clears the icon, so a recycled row
                // does not keep a previous brand logo.
                when(item?.type?.name){
                    "IP" ->  nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.assets_icon_s_loghi_ip, 0, 0, 0)
                    "TAMOIL" ->   nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.assets_icon_s_loghi_tamoil, 0, 0, 0)
                   else -> nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                itemView.setOnClickListener(RefuelingClickListener(this, position, onItemClick))
            }
        }
    }

    class TitleViewHolder(view: View,itemList: List<ItemRefuelingList>, onItemClick: (RefuelingModel) -> Unit) : BaseViewHolder(view,itemList,onItemClick) {
        override fun bind(position: Int, onItemClick: (RefuelingModel) -> Unit) {
            // Header rows only show the title and get no click listener.
            itemView.findViewById<TextView>(R.id.item_refueling_list_title).text = items[position].title
        }
    }
}
