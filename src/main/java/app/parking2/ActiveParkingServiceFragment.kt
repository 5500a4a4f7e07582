/*
 * Builds the screen for activating a parking service on one toll device passed in through the
 * fragment arguments. createBinding inflates the layout and checks each required view before
 * wrapping them in a CheckBoxFormBinding. onCreate reads the device and the source section, and
 * onViewCreated then fills the views from that device. The condition checkbox and the confirm
 * button hand their events to separate handler objects that receive this fragment. Two LiveData
 * sources, the device status and a terms version check, are observed for the life of the view with
 * the same observer class.
 */
package app.parking2

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.billing.ClickHandler
import app.binding.CheckBoxFormBinding
import app.core2.BaseFragment
import app.core2.PhoneValidator
import app.devices.DeviceListViewModel
import app.account2.CheckChangeHandler
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.widget.Button
import it.nornevel.move.widget.Toolbar
import privacy.PrivacyViewModel
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class ActiveParkingServiceFragment : BaseFragment() {

    /**
     * Looks up each required child in turn and moves id to that view before each lookup, so the
     * exception names the first absent view: if parking_active_desc2 is missing, id holds
     * parking_active_desc2 when the chain stops. The layout root must be a NestedScrollView for
     * the cast to succeed, and attachToParent set to true with a null container fails on the
     * non-null assertion.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_affiliated_parkings_active_service, container, false)
        if (attachToParent) container!!.addView(view)
        var id = R.id.parking_active_desc1
        val desc1: LinearLayout? = ViewBindings.findChildViewById(view, R.id.parking_active_desc1)
        if (desc1 != null) {
            id = R.id.parking_active_desc2
            val desc2: LinearLayout? = ViewBindings.findChildViewById(view, R.id.parking_active_desc2)
            if (desc2 != null) {
                id = R.id.parking_active_desc3
                val desc3: LinearLayout? = ViewBindings.findChildViewById(view, R.id.parking_active_desc3)
                if (desc3 != null) {
                    id = R.id.parking_active_service_cta
                    val button: Button? = ViewBindings.findChildViewById(view, R.id.parking_active_service_cta)
                    if (button != null) {
                        id = R.id.parking_active_sub_title
                        val subTitle: TextView? = ViewBindings.findChildViewById(view, R.id.parking_active_sub_title)
                        if (subTitle != null) {
                            id = R.id.parking_active_title
                            val title: TextView? = ViewBindings.findChildViewById(view, R.id.parking_active_title)
                            if (title != null) {
                                id = R.id.parking_active_vehicle_name
                                val name: TextView? = ViewBindings.findChildViewById(view, R.id.parking_active_vehicle_name)
                                if (name != null) {
                                    id = R.id.parking_active_vehicle_name_label
                                    val nameLabel: TextView? = ViewBindings.findChildViewById(view, R.id.parking_active_vehicle_name_label)
                                    if (nameLabel != null) {
                                        id = R.id.parking_condition_checkbox
                                        val checkBox: CheckBox? = ViewBindings.findChildViewById(view, R.id.parking_condition_checkbox)
                                        if (checkBox != null) {
                                            id = R.id.parking_condition_checkbox_label
                                            val checkBoxLabel: TextView? = ViewBindings.findChildViewById(view, R.id.parking_condition_checkbox_label)
                                            if (checkBoxLabel != null) {
                                                id = R.id.parking_vehicle_name_targa
                                                val targa: TextView? = ViewBindings.findChildViewById(view, R.id.parking_vehicle_name_targa)
                                                if (targa != null) {
                                                    // The views are passed by position, so their order
                                                    // must match the CheckBoxFormBinding constructor's
                                                    // parameters.
                                                    return CheckBoxFormBinding(view as NestedScrollView, desc1, desc2, desc3, button, subTitle, title, name, nameLabel, checkBox, checkBoxLabel, targa)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Null when there are no arguments or no entry under ARG_DEVICE, and the texts set in
     * onViewCreated then fall back to empty strings.
     */
    @JvmField var device: TelepedaggiPVDeviceModel? = null
    @JvmField var fromSection: String? = null
    /**
     * Kept as the Lazy returned by viewModels, which is why callers go through value; the view
     * model is created on first access and scoped to this fragment.
     */
    @JvmField val contractViewModel = viewModels<DeviceListViewModel>()
    private val parkingViewModel by viewModels<PrivacyViewModel>()

    @JvmField var initialized = false

    @JvmField var retryCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onViewCreated, so device and fromSection are already set when the
        // views are filled.
        device = arguments?.getParcelable("ARG_DEVICE")
        fromSection = arguments?.getString("ARG_FROM_SECTION")
    }

    override fun getToolbarType() = Toolbar.default(R.string.parcheggi_convenzionati_active_service_targa_toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding<CheckBoxFormBinding>().button.isEnabled = false
        binding<CheckBoxFormBinding>().checkBox.setOnCheckedChangeListener(
            CheckChangeHandler(this)
        )

        binding<CheckBoxFormBinding>().button.setOnClickListener(
            ClickHandler(this)
        )
        binding<CheckBoxFormBinding>().label.text = device?.nameDevice ?: ""
        // Joins the first plate, a separator and the alias formatted by PhoneValidator, then adds
        // a trailing space; with a null device, both parts fall back to empty strings before
        // joining.
        binding<CheckBoxFormBinding>().error.text = (device?.plateOne ?: "") + " - " + PhoneValidator.format(device?.aliasTarga1 ?: "") + " "

        val headerLabel = getString(R.string.parcheggi_convenzionati_active_service_targa_header_label)
        // linkEnd is the length of that same label, so the link covers everything from index 8
        // onward; a label shorter than 8 characters makes setSpan throw.
        val linkEnd = getString(R.string.parcheggi_convenzionati_active_service_targa_header_label).length
        val openPrivacy = OpenPrivacyAction(this)
        // The flag 33 passed below is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
        // edge of the link is not added to it.
        val spannable = SpannableString(headerLabel)
        // The link starts at the ninth character of the label and runs to its end
        spannable.setSpan(ClickableLinkSpan(openPrivacy, this), 8, linkEnd, 33)
        binding<CheckBoxFormBinding>().hint.text = spannable
        // Without LinkMovementMethod the ClickableLinkSpan would be drawn but would never receive
        // taps.
        binding<CheckBoxFormBinding>().hint.movementMethod = LinkMovementMethod.getInstance()
        // The page view is tracked only once per process
        if (!adsShown) {
            adsShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated; the second DeviceStatusObserver
        // argument, 0 here and 1 below, is the only thing that tells the two registrations apart.
        this.contractViewModel.value.deviceStatus().observe(
            viewLifecycleOwner,
            DeviceStatusObserver(this, 0)
        )
        this.parkingViewModel.checkTermsVersion(this).observe(
            viewLifecycleOwner,
            DeviceStatusObserver(this, 1)
        )
    }

    fun screenType(): Int {
        return 1
    }

    override fun getScreenName(): String {
        return "parcheggi_convenzionati_1"
    }

    companion object {
        /**
         * Shared by every instance and never reset in this class, so once one instance has tracked
         * its view, later instances skip tracking.
         */
        @JvmField var adsShown = false
    }
}
