/*
 * Shows a non-cancelable modal that lists the activation outcome for each device. Its title greets
 * the account holder, and its description is built from the two parts of nowString(). The device
 * list arrives in the arguments under AreaCParkingsActiveServiceFragment.ARG_DEVICE_LIST. onCreate
 * reads it and onViewCreated hands it to the adapter. The profile comes from a view model scoped
 * to the activity and is stored only the first time it loads. The tracked screen id depends on
 * whether any device failed.
 */
package app.parking.areac

import di.DeviceItemDecoration
import adapter.DeviceModalAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.billing.ClickHandler
import app.binding.AreaCParkingServiceBinding
import app.core2.BaseFilterFragment
import app.resource.nowString
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus
import torledor.offers.TelepedaggiAfterSalesViewModel
import tracking.ScreenIdProvider
import ui2.applyInsetsListenerWithView

class AreaCParkingServiceModalFragment : BaseFilterFragment(), ScreenIdProvider {

    /**
     * Scoped to the activity, so any fragment of the same activity that uses this view model sees
     * the profile stored here.
     */
    private val viewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    @JvmField var dismissListener: DismissListener? = null
    private var deviceList: ArrayList<TLPDDeviceModel>? = null
    /**
     * Makes the view tracking run once per instance, even when onViewCreated runs again.
     */
    private var hasProcessedDevices = false


    override fun getScreenId() = "areac_2"
    fun presentationMode() = DEFAULT_MODE


    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        AreaCParkingServiceBinding.inflate(inflater, parent, attachToParent)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        // Without arguments, deviceList stays null. The adapter then receives null and the screen
        // is tracked as areac_2.
        arguments?.let { args ->
            deviceList = args.getParcelableArrayList(AreaCParkingsActiveServiceFragment.ARG_DEVICE_LIST)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as AreaCParkingServiceBinding).root.applyInsetsListenerWithView(bottom = true)

        // The title waits for the after-sale profile, loaded here where no screen before has (the tolls
        // tab's Area C card); it is kept, with its business flag, as the tolls profile keeps it.
        viewModel.loadProfile(null).observe(viewLifecycleOwner) { profile ->
        if (viewModel.profile == null) {
            viewModel.profile = profile
            viewModel.isBusinessAccount = profile.userBusinessData?.partitaIva != null
        }
        // Business accounts show the company name. Others join name and surname with a space, so a
        // missing surname leaves a trailing space: name N with no surname gives "N ".
        val fullName = if (viewModel.isBusinessAccount()) {
            viewModel.getProfile()?.userBusinessData?.denominazione ?: ""
        } else {
            val name = viewModel.getProfile()?.userData?.nome ?: ""
            val surname = viewModel.getProfile()?.userData?.cognome ?: ""
            "$name $surname"
        }
        (binding as AreaCParkingServiceBinding).titleText.text =
            getString(R.string.parcheggi_areac_active_service_modal_title, fullName)
        }
        (binding as AreaCParkingServiceBinding).descriptionText.text = getString(
            R.string.parcheggi_areac_active_service_modal_desc,
            nowString().first
        ).replace("time", nowString().second)

        val itemList = (binding as AreaCParkingServiceBinding).recyclerView
        itemList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = DeviceModalAdapter(requireContext())
        itemList.adapter = adapter
        itemList.addItemDecoration(DeviceItemDecoration(requireContext()))
        adapter.submitList(deviceList)

        (binding as AreaCParkingServiceBinding).button.setOnClickListener(ClickHandler(this))

        // Any SEMI_KO or KO device switches the tracked id to areac_4. For statuses KO and
        // SEMI_KO, which the caller routes here rather than to the KO modal, the first match is KO
        // and the view is sent as areac_4. A null list, or one with neither status, tracks this
        // fragment as areac_2.
        if (!hasProcessedDevices) {
            hasProcessedDevices = true
            val conditionDevice =
                deviceList?.firstOrNull { it.status == TLPDDeviceModelStatus.SEMI_KO || it.status == TLPDDeviceModelStatus.KO }

            if (null != conditionDevice) {
                AnalyticsTracker.instance().trackView(
                    requireContext(),
                    object : ScreenIdProvider {
                        override fun getScreenId() = "areac_4"
                    },
                    null
                )
            } else {
                AnalyticsTracker.instance().trackView(requireContext(), this, null)
            }
        }
    }


    interface DismissListener {
        fun onDismiss()
    }


    companion object {
        /**
         * Inside the companion, javaClass is the companion object's own class, so this tag is that
         * class's canonical name.
         */
        val TAG = javaClass.canonicalName ?: ""
        private const val DEFAULT_MODE = 2
    }
}
