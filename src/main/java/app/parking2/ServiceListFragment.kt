/*
 * Lists the area C and parking services of one device, taken from the "DEVICE_KEY" argument, with
 * the device's first plate as the label. It builds the adapter from the filtered services and
 * attaches it to the list. Service actions go to a ParkingDeactivationHandler that is given this
 * fragment. The screen view is tracked once per fragment instance.
 */
package app.parking2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.RecyclerTextBinding
import app.core2.BindingFragment
import app.devices.DeviceListViewModel
import app.parking.ui3.ServicesAdapter as ServiceListAdapter
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.AREA_C_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PARCHEGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel

class ServiceListFragment : BindingFragment<RecyclerTextBinding>() {
    /**
     * These fields hold the Lazy delegates themselves, so callers read .value, and the view model
     * is created on first access.
     */
    @JvmField val viewModel = viewModels<DeviceListViewModel>()
    @JvmField val activityViewModel = activityViewModels<TelepedaggiAfterSalesViewModel>()

    @JvmField var devices: ArrayList<TelepedaggiPVDeviceModel> = ArrayList<TelepedaggiPVDeviceModel>()

    @JvmField var device: TelepedaggiPVDeviceModel? = null
    private var adapter: ServiceListAdapter? = null
    private var adsInitialized = false

    override fun getScreenName(): String? = null

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(R.string.dettaglio_servizi)

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): RecyclerTextBinding = RecyclerTextBinding.inflate(inflater, root, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned without a null check, so a missing argument clears any device set earlier.
        device = arguments?.getParcelable("DEVICE_KEY")
        // The device is appended only once, so recreating the view leaves no duplicates in devices.
        device?.let { if (!devices.contains(it)) devices.add(it) }

        binding.apply {
            // With no device or no first plate, the label is blank.
            label.text = device?.plateOne ?: ""

            list.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                // Only area C and parking services are listed
                val list = device?.serviceList
                    ?.filter { it.tipoServizio == AREA_C_TIPOLOGY || it.tipoServizio == PARCHEGGI_TIPOLOGY }
                    ?: emptyList()
                // The qualified this is needed because inside list.apply a bare adapter would
                // resolve to RecyclerView.adapter.
                this@ServiceListFragment.adapter = ServiceListAdapter(list)
            }
        }.also {
            it.list.adapter = adapter
            // The listener is set only after the adapter is attached to the list.
            adapter?.listener = ParkingDeactivationHandler(this)
        }

        if (!adsInitialized) {
            adsInitialized = true
            AnalyticsTracker.initialize().trackView(requireContext(), this, null)
        }
    }

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
