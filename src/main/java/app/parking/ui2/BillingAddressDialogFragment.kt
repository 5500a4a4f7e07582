/*
 * Shows a frameless dialog listing the user's billing addresses to pick one from, with a button
 * that opens the form for adding a new address and a close button. The caller must assign
 * mAddressesList before the view is created. onViewCreated passes that list, the address currently
 * selected in the activity-scoped PaymentViewModel, and a callback built on this fragment into a
 * SelectableItemAdapter. createBinding builds the view binding by hand and throws if the layout
 * lacks a required view, and the casts in onViewCreated assume that binding type. Each time the
 * view is created, the screen is reported to the shared analytics tracker.
 */
package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.billing.BillingAddressFragment
import app.binding.FragmentLayoutSelectBillingAddressDialogBinding
import app.core2.BaseFilterFragment
import app.parking.ui.SelectableItemAdapter
import app.parking3.PaymentViewModel
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.BillingAddress
import it.nornevel.move.widget.CardButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

class BillingAddressDialogFragment : BaseFilterFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity use this same instance and
     * its selection outlives this dialog.
     */
    private val viewModel: PaymentViewModel by activityViewModels()
    /**
     * Must be assigned before onViewCreated runs, since reading it earlier throws
     * UninitializedPropertyAccessException. Whether it is empty is also passed on to the
     * add-address form.
     */
    lateinit var mAddressesList: List<BillingAddress>

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // Inflated without attaching, then added by hand only when attachToParent is true. In that
        // case a null group fails at group!!.
        val view = inflater.inflate(R.layout.layout_select_billing_address_dialog, group, false)
        if (attachToParent) {
            group!!.addView(view)
        }
        // Holds the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.add_address
        // The lookups run in a fixed order and the first null one stops the chain. For example, if
        // close_button is absent, missingId still holds close_button when the nested ifs fall
        // through.
        val addAddress = ViewBindings.findChildViewById(view, R.id.add_address) as CardButton?
        if (addAddress != null) {
            missingId = R.id.addresses_list
            val list = ViewBindings.findChildViewById(view, R.id.addresses_list) as RecyclerView?
            if (list != null) {
                missingId = R.id.close_button
                val closeButton = ViewBindings.findChildViewById(view, R.id.close_button) as TextView?
                if (closeButton != null) {
                    missingId = com.karumi.dexter.R.id.text
                    val text = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.text) as TextView?
                    if (text != null) {
                        missingId = com.karumi.dexter.R.id.title
                        val title = ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.title) as TextView?
                        if (title != null) {
                            // The root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException instead of the missing-view error.
                            return FragmentLayoutSelectBillingAddressDialogBinding(
                                view as FrameLayout,
                                addAddress,
                                list,
                                closeButton,
                                text,
                                title
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:id/name form, so the message names exactly
        // which view the layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies the style when it builds its dialog,
        // which happens after this call.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once and not observed, so it is null when nothing is selected yet, and later
        // changes do not reach this adapter.
        val selectedAddress: BillingAddress? = viewModel.selectedBillingAddressLiveData.value
        (binding!! as FragmentLayoutSelectBillingAddressDialogBinding).addressesList.adapter = SelectableItemAdapter(
            mAddressesList,
            selectedAddress,
            BillingAddressSelectedLambda(this)
        )
        (binding!! as FragmentLayoutSelectBillingAddressDialogBinding).addAddress.setOnClickListener {
            // The dialog is dismissed first, and the form goes on the activity's fragment manager
            // rather than this fragment's child manager, because children would be removed along
            // with this dialog.
            dismiss()
            // The form opens over the page as a dialog, as the billing addresses list opens it (the parking has no nav graph).
            BillingAddressFragment.createFromBundle(BillingAddressFragment.newInstance(null, mAddressesList.isEmpty()))
                .show(requireActivity().supportFragmentManager, "AddBillingAddressFragment")
        }

        (binding!! as FragmentLayoutSelectBillingAddressDialogBinding).closeButton.setOnClickListener {
            dismiss()
        }

        // Creates the tracker singleton on first use so the !! below cannot fail.
        if (AnalyticsTracker.instance == null) AnalyticsTracker.instance = AnalyticsTracker()

        AnalyticsTracker.instance!!.trackScreen(
            getString(R.string.change_billing_address_label),
            "",
        )
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
