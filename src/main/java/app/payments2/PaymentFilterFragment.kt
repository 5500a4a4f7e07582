/*
 * Filter screen for payment history. It uses the activity-scoped view model, so its choices are
 * kept where other screens of the same activity can reach them. On view creation it fills the
 * filter view from the view model's plates, checked ids, selected ids and current filter, then
 * registers itself as that view's listener. The listener callbacks write each change straight back
 * to the view model. Saving closes the menu, sends an analytics event, stores the filter and posts
 * it to filterLiveData.
 */
package app.payments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.binding.FilterBinding
import app.core2.BaseFilterFragment
import payment.history.PaymentsFilterViewModel as HistoryPaymentViewModel
import it.nornevel.move.R
import it.nornevel.move.core.paymentsManagement.model.PaymentFilter
import it.nornevel.move.widget.MenuFilterPaymentView
import androidx.viewbinding.ViewBinding
import ui2.applyWindowInsets

class PaymentFilterFragment : BaseFilterFragment(), MenuFilterPaymentView.OnMenuFilterPaymentListener {
    private lateinit var viewModel: HistoryPaymentViewModel
    /**
     * A field of the fragment, so the view is tracked in analytics once per fragment instance even
     * when its view is created again.
     */
    private var initialized = false

    override fun getScreenName() = "storico_pagamenti_2"
    val filterTypeId = 2

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return FilterBinding.inflate(inflater, container, attachToParent)
    }

    override fun onPaymentFilterSaved(c: PaymentFilter) {
        // Closes without animation or refresh; the posted filter carries the change instead.
        dismissMenu(animate = false, refresh = false)

        context?.let {
            AnalyticsTracker.getInstance().sendWithProperty(
                it,
                "salva filtri pagamenti",
                "tap",
                "salva",
                "button",
                "salva",
                "mainpage",
                "storico_pagamenti_2",
                "pos1"
            )
        }

        viewModel.filter = c
        // postValue delivers on the main thread later, so observers see the filter after this
        // method returns.
        c?.let { viewModel.filterLiveData.postValue(c) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FilterBinding

        binding.navBar.applyWindowInsets(top = true)

        // Scoped to the activity, so the same instance, and its saved selections, outlives this
        // fragment.
        viewModel = ViewModelProvider(requireActivity()).get(
            HistoryPaymentViewModel::class.java
        )

        // Populate the license view with the list of license plates
        val licenses = viewModel.vehiclePlatesLiveData.value

        binding.filterView.setLicenseView(licenses)

        binding.navBar.setOnClickListener { dismiss() } // ClickDispatcher kind 12
        binding.navBar.title = getString(R.string.chiudi) // the bar that a tap closes reads so

        // Receive the filter callbacks of the filter view
        binding.filterView.setListener(this)

        // Restores earlier selections before the filter type is loaded, so reopening the screen
        // shows the last choices.
        binding.filterView.updateItemsChecked(viewModel.orderIdList)

        binding.filterView.updateLicensesSelected(viewModel.selectedOrderIds)

        binding.filterView.updateDates(viewModel.filter)

        binding.filterView.loadFilterType(viewModel.filter)

        if (!initialized) {
            initialized = true
            AnalyticsTracker.getInstance().trackView(
                requireContext(), this, null)
        }
    }

    override fun saveLicenseArray(licenseArray: java.util.ArrayList<String>) {
        // Replaces the stored list rather than merging with it.
        viewModel.selectedOrderIds = licenseArray
    }

    override fun savePaymentFiltersChecked(filterList: List<String>) {
        viewModel.orderIdList = filterList
    }

    companion object {
        const val DEFAULT_FLAG = 0x00
    }
}
