package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.parking.areac.AreaCParkingsActiveServiceFragment
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel

/**
 * The devices of the Area C activation screen: one checkable row a device, its plate. A tap on an
 * unchecked row asks the screen to select it, on a checked one to unselect it; the screen answers
 * with addSelectedItem / removeSelectedItem, which tick or clear the row.
 */
class DeviceActiveServiceAdapter(private val listener: AreaCParkingsActiveServiceFragment.DeviceSelectListener) :
    ListAdapter<TelepedaggiPVDeviceModel, DeviceActiveServiceAdapter.DeviceViewHolder>(DIFF) {

    private val selected = mutableSetOf<TelepedaggiPVDeviceModel>()

    class DeviceViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.row.text = device.plateOne ?: device.deviceCode ?: ""
        holder.row.isChecked = device in selected
        holder.row.setOnClickListener {
            if (device in selected) listener.onUnSelectedDevice(device) else listener.onSelectedDevice(device)
        }
    }

    /** Ticks the device's row; one device is selected at a time (the screen keeps only that one), so the others are cleared. */
    fun addSelectedItem(device: TelepedaggiPVDeviceModel) {
        selected.clear()
        selected.add(device)
        notifyDataSetChanged()
    }

    fun removeSelectedItem(device: TelepedaggiPVDeviceModel) {
        selected.remove(device)
        notifyDataSetChanged()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TelepedaggiPVDeviceModel>() {
            override fun areItemsTheSame(a: TelepedaggiPVDeviceModel, b: TelepedaggiPVDeviceModel) = a.deviceCode == b.deviceCode
            override fun areContentsTheSame(a: TelepedaggiPVDeviceModel, b: TelepedaggiPVDeviceModel) = a == b
        }
    }
}
