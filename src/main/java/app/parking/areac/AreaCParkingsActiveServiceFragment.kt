/*
 * Lets the user pick a device for Area C activation, shows the conditions and plate texts with
 * links, and reacts to the activation result. The arguments give the device list, contract id and
 * source section. selectedDevices starts with every device and is emptied at view creation when
 * there are several, so one must then be chosen through DeviceSelectListener. Clicks, checkbox
 * changes and link taps go to handler objects given this fragment. Status events from the device
 * view model open either the KO modal or AreaCParkingServiceModalFragment, which receives the
 * statuses under the same ARG_DEVICE_LIST key.
 */
package app.parking.areac

import adapter.DeviceActiveServiceAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.account2.CheckChangeHandler
import app.analytics.AnalyticsTracker
import app.binding.ContentScrollBinding
import app.billing.ClickHandler
import app.core2.BindingFragment
import app.core2.IntentUtils
import app.devices.DeviceListViewModel
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TLPDDeviceModelStatus
import it.nornevel.move.core.torledorPostVendita.model.isAllDeviceInStatus
import it.nornevel.move.widget.Toolbar
import privacy.PrivacyViewModel
import tracking.ScreenIdProvider

class AreaCParkingsActiveServiceFragment : BindingFragment<ContentScrollBinding>(), ScreenIdProvider {

    /**
     * A Lazy scoped to this fragment, read through value when the status events are observed.
     */
    @JvmField val mainViewModel = viewModels<DeviceListViewModel>()
    private val serviceViewModel by viewModels<PrivacyViewModel>()

    private var conditionsAccepted = false
    private var selectedPosition = 0
    private var hasShownAd = false

    private lateinit var mDeviceActiveServiceAdapter: DeviceActiveServiceAdapter
    private var devices: ArrayList<TelepedaggiPVDeviceModel>? = null
    /**
     * The device or devices to act on: all of them for a single-device list, otherwise the one
     * last chosen, or none.
     */
    @JvmField var selectedDevices = ArrayList<TelepedaggiPVDeviceModel>()
    @JvmField var contractId: String? = null
    private var fromSection: String? = null
    private val areaCUrl = "https://www.comune.milano.it/aree-tematiche/mobilita/area-c"

    override fun getScreenId() = "areac_1"

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(
            R.string.parcheggi_areac_active_service_targa_toolbar
        )
    }

    fun screenMode() = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
        ContentScrollBinding.inflate(inflater, container, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            devices = args.getParcelableArrayList(ARG_DEVICE_LIST)
            devices?.let { selectedDevices.addAll(it) }
            // A missing key gives an empty string; with no arguments at all, both fields stay
            // null.
            contractId = args.getString(ARG_CONTRACT_ID, "")
            fromSection = args.getString(ARG_FROM_SECTION, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().submitButton.isEnabled = false
        // This runs on every view creation. Returning to this screen with several devices
        // therefore drops an earlier choice and needs a new pick, while a single device stays
        // selected.
        if ((devices?.size ?: 0) > 1) {
            selectedDevices = ArrayList()
        }

        requireBinding().submitButton.setOnClickListener(ClickHandler(this))
        requireBinding().checkBox.setOnCheckedChangeListener(CheckChangeHandler(this))

        val labelText = getString(R.string.parcheggi_areac_header_pay_desc_cert)
        // This is the same string as labelText, so the span ends at the text's last character.
        val endIdx = getString(R.string.parcheggi_areac_header_pay_desc_cert).length
        // the link covers the text from a fixed offset to its end
        val spannable = SpannableString(labelText).apply {
            setSpan(
                TermsClickableSpan(TermsLinkHandler(this@AreaCParkingsActiveServiceFragment), this@AreaCParkingsActiveServiceFragment), 149,
                endIdx,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        requireBinding().titleText.text = spannable
        requireBinding().titleText.movementMethod = LinkMovementMethod.getInstance()

        val labelText3 = getString(R.string.parcheggi_convenzionati_active_service_areaC_targa_header_label)
        val endIdx3 = getString(R.string.parcheggi_convenzionati_active_service_areaC_targa_header_label).length
        val spannable3 = SpannableString(labelText3).apply {
            // As with the terms link, the plate link runs from a fixed offset to the end of its
            // label.
            setSpan(
                TargaClickableSpan(TargaLinkHandler(this@AreaCParkingsActiveServiceFragment), this@AreaCParkingsActiveServiceFragment), 8,
                endIdx3,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        requireBinding().labelText.text = spannable3
        requireBinding().labelText.movementMethod = LinkMovementMethod.getInstance()

        // Two or more devices pick the multi-device header; one device or none picks the
        // single-device one.
        requireBinding().subtitleText.text = getString(
            if (devices != null && devices!!.size > 1) {
                R.string.parcheggi_areac_header_multi_device
            } else {
                R.string.parcheggi_areac_header
            }
        )

        requireBinding().itemList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDeviceActiveServiceAdapter = DeviceActiveServiceAdapter(DeviceSelectListener(this))
        requireBinding().itemList.adapter = mDeviceActiveServiceAdapter
        mDeviceActiveServiceAdapter.submitList(devices)

        // Tracked once per fragment instance, not on each view recreation.
        if (!hasShownAd) {
            hasShownAd = true
            AnalyticsTracker.instance().trackView(requireContext(), this, null)
        }

        // The activation's outcome (SharedClickListener kind 18 sends it): the OK modal lists each
        // device's status, the KO modal shows when no device was activated.
        mainViewModel.value.deviceStatus().observe(viewLifecycleOwner) { event ->
            val list = event?.getContentIfNotHandled() ?: return@observe
            // For example, statuses KO, KO open the KO modal, while KO, SEMI_KO open the list
            // modal, which then tracks areac_4.
            if (isAllDeviceInStatus(list, TLPDDeviceModelStatus.KO)) {
                AreaCParkingServiceKoModalFragment().show(parentFragmentManager, "AreaCParkingServiceKoModalFragment")
            } else {
                val modal = AreaCParkingServiceModalFragment()
                // Copies the statuses into an ArrayList so they fit the parcelable list argument
                // that the modal reads in onCreate.
                modal.arguments = Bundle().apply { putParcelableArrayList(ARG_DEVICE_LIST, ArrayList(list)) }
                modal.dismissListener = object : AreaCParkingServiceModalFragment.DismissListener {
                    // Ok returns to where the screen was opened from (the activity's back: its end when this
                    // screen is its only one, as from the tolls tab's Area C card).
                    override fun onDismiss() { requireActivity().onBackPressed() }
                }
                modal.show(parentFragmentManager, AreaCParkingServiceModalFragment.TAG)
            }
        }
    }

    inner class DeviceSelectListener(private val fragment: Fragment) {
        fun onSelectedDevice(selectedDevice: TelepedaggiPVDeviceModel) {
            if (devices != null && devices!!.size > 1) {
                // Finds the device by plate and device code, and keeps the instance from devices
                // rather than the one passed in.
                val position = devices!!.indexOfFirst { it.plateOne == selectedDevice.plateOne && it.deviceCode == selectedDevice.deviceCode }

                // Replaces the whole selection, so with three devices, tapping the second and then
                // the third leaves only the third.
                selectedDevices = ArrayList<TelepedaggiPVDeviceModel>().apply { add(devices!!.get(position)) }
            }

            // With a single device, selectedDevices keeps what onCreate put in it; only the
            // adapter's marking changes.
            mDeviceActiveServiceAdapter.addSelectedItem(selectedDevice)
        }

        fun onUnSelectedDevice(unSelectedDevice: TelepedaggiPVDeviceModel) {
            if (devices != null && devices!!.size > 1) {
                // With several devices, unselecting clears the choice; a single device stays in
                // selectedDevices.
                selectedDevices = ArrayList()
            }
            mDeviceActiveServiceAdapter.removeSelectedItem(unSelectedDevice)
        }

    }

    inner class TermsLinkHandler(private val fragment: Fragment) {
        fun onTermsLinkClick(view: View) {
            // Both link handlers open the same Area C page.
            IntentUtils.openUrl(requireContext(), areaCUrl)
        }
    }

    inner class TargaLinkHandler(private val fragment: Fragment) {
        fun onTargaLinkClick(view: View) {
            IntentUtils.openUrl(requireContext(), areaCUrl)
        }
    }

    companion object {

        /**
         * This is also the key that AreaCParkingServiceModalFragment reads its device list from.
         */
        const val ARG_DEVICE_LIST = "ARG_DEVICE_LIST"
        const val ARG_CONTRACT_ID = "ARG_CONTRACT_ID"
        const val ARG_FROM_SECTION = "ARG_FROM_SECTION"
    }

}
