package adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus

/**
 * The area C modal's devices: one row a device, its plate; a device whose service did not start
 * (KO, SEMI_KO) is shown in red.
 */
class DeviceModalAdapter(private val context: Context) :
    ListAdapter<TLPDDeviceModel, DeviceModalAdapter.DeviceViewHolder>(DIFF) {

    class DeviceViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DeviceViewHolder(
        LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.text.text = device.vehicleNumberPlate ?: device.idDevice ?: ""
        val failed = device.status == TLPDDeviceModelStatus.KO || device.status == TLPDDeviceModelStatus.SEMI_KO
        holder.text.setTextColor(if (failed) Color.rgb(0xC6, 0x28, 0x28) else Color.rgb(0x21, 0x21, 0x21))
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<TLPDDeviceModel>() {
            override fun areItemsTheSame(a: TLPDDeviceModel, b: TLPDDeviceModel) = a.idDevice == b.idDevice
            override fun areContentsTheSame(a: TLPDDeviceModel, b: TLPDDeviceModel) = a == b
        }
    }
}
