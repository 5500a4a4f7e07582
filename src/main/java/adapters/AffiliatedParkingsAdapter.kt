package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking

/** The affiliated car parks: a row each, its name over its address; a tap reports the row. */
class AffiliatedParkingsAdapter(private val listener: AffiliatedParkingsInterface) :
    ListAdapter<AffiliatedParking, AffiliatedParkingsAdapter.ParkingViewHolder>(DIFF) {

    interface AffiliatedParkingsInterface {
        fun onItemClick(position: Int)
    }

    class ParkingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val address: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ParkingViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ParkingViewHolder, position: Int) {
        val parking = getItem(position)
        holder.name.text = parking.name.orEmpty()
        holder.address.text = listOfNotNull(parking.address, parking.city).joinToString(", ")
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener.onItemClick(at)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AffiliatedParking>() {
            override fun areItemsTheSame(a: AffiliatedParking, b: AffiliatedParking) = a.id == b.id
            override fun areContentsTheSame(a: AffiliatedParking, b: AffiliatedParking) = a == b
        }
    }
}
