package app.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FragmentBillingAddressBinding
import app.core2.BaseFragment
import extensions.hide
import extensions.show
import app.parking.ui.TabFragmentAdapter
import app.payment.AddressViewModel
import payment.BillingAddressesObserver
import transformer.pageTransformer
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.BillingAddress
import it.nornevel.move.widget.Toolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The billing addresses list (a pager of the saved addresses); the add/edit form is
 * BillingAddressFragment.
 */
class BillingAddressFragment2: BaseFragment() {

    lateinit var billingAddressesList: List<BillingAddress>
    // The page view is tracked only once until the view state is reset
    private var analyticsSent: Boolean = false

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel: AddressViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        return FragmentBillingAddressBinding.inflate(inflater, container, attachToParent)
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.gestione_pagamenti_indirizzo_di_fatturazione_titolo)
    }

    override fun getScreenName(): String {
        return "indirizzofatturazione_1"
    }

    fun getPageType(): Int {
        return 1
    }


    fun resetViewState() {
        analyticsSent = false
    }


    /**
     * Requires billingAddressesList to be assigned first, otherwise the lateinit property throws;
     * the billingAddresses observer assigns it before calling here.
     */
    fun updateBillingAddressesView() {
        // The dots appear only with two or more addresses; one page or none hides them.
        if (billingAddressesList.isNotEmpty()) {
            if (billingAddressesList.size > 1) {
                (binding as FragmentBillingAddressBinding).billingAddressDotsIndicator.show()
            } else {
                (binding as FragmentBillingAddressBinding).billingAddressDotsIndicator.hide()
            }
        } else {
            (binding as FragmentBillingAddressBinding).billingAddressDotsIndicator.hide()
        }


        if (billingAddressesList.isNotEmpty()) {
            (binding as FragmentBillingAddressBinding).billingAddressVP.show()
            (binding as FragmentBillingAddressBinding).billingAddressNoAddressTitle.hide()

            (binding as FragmentBillingAddressBinding).billingAddressVP.setPageTransformer(pageTransformer())
            (binding as FragmentBillingAddressBinding).billingAddressVP.adapter = TabFragmentAdapter(this, billingAddressesList)
            (binding as FragmentBillingAddressBinding).billingAddressDotsIndicator.setViewPager2((binding as FragmentBillingAddressBinding).billingAddressVP)
            (binding as FragmentBillingAddressBinding).billingAddressDotsIndicator.refreshDots()
        } else {
            (binding as FragmentBillingAddressBinding).billingAddressVP.hide()
            (binding as FragmentBillingAddressBinding).billingAddressNoAddressTitle.show()
        }
    }

    override fun onResume() {
        super.onResume()
        reloadBillingAddressList()
    }

    fun reloadBillingAddressList(){
        // Reloads on every resume, so an address added on the create screen appears when the user
        // navigates back here.
        lifecycleScope.launch {
            withContext(Dispatchers.Main){
                // The returned data is not read here; the view is redrawn from
                // billingAddressesList, which is set by the billingAddresses observer in
                // onViewCreated.
                viewModel.loadBillingAddresses(this@BillingAddressFragment2).observe(viewLifecycleOwner
                    , Observer { list ->
                        updateBillingAddressesView()
                    })

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getBillingAddresses().observe(viewLifecycleOwner,
            BillingAddressesObserver(this, 0)
        )

        (binding as FragmentBillingAddressBinding).billingAddressAddButton.setOnClickListener {
            // The form opens over the list, as the details' edit opens it; closing it reloads the list.
            BillingAddressFragment.createFromBundle(BillingAddressFragment.newInstance(null, !::billingAddressesList.isInitialized || billingAddressesList.isEmpty()))
                .show(requireActivity().supportFragmentManager, "AddBillingAddressFragment")
        }

        // The flag survives view recreation until resetViewState clears it, so returning from the
        // create screen sends no second page view.
        if (!analyticsSent){
            analyticsSent = true

            AnalyticsTracker.instance.trackView(requireContext(), this, null)
        }
    }
}
