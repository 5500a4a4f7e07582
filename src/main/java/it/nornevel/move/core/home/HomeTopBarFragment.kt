/*
 * Drives the home screen's top bar from three activity-shared view models and one fragment-scoped
 * cache view model. The detail-list state is forwarded to the cache view model: guestUser on error
 * or no offers, whenDetailListSuccess with the offers on success. The cache view model's default
 * offer then decides whether the customer or the not-customer panel is shown. Navigation events
 * become moves to matching destinations, and a successful action result drops a pending contract
 * from the contracts adapter. A phone-not-certified alert is also set up for signed-in users.
 */
package it.nornevel.move.core.home

import torledor.offers.TelepedaggiAfterSalesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.binding.FragmentHomeTopBarBinding
import extensions.hide
import extensions.visibleIf
import extensions.show
import extensions.toLiveData
import it.nornevel.move.R
import it.nornevel.move.core.home.ui.ContractAdapter
import it.nornevel.move.core.torledor.model.TorledorWidgetModel
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus
import it.nornevel.move.core.teletoll.model.TorledorStatus
import app.torledor.vm.TorledorCacheViewModel
import torledor.TorledorViewModel
import app.user.UserRepository

class HomeTopBarFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This and the next two view models are scoped to the hosting activity, so they are shared
     * with other fragments of that activity.
     */
    private val primaryViewModel by activityViewModels<TorledorViewModel>()
    private val widgetsViewModel by activityViewModels<tollwidgets.TorledorViewModel>()
    private val contractsViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    /**
     * Scoped to this fragment, so each new fragment instance gets its own cache view model and its
     * own defaultOffer stream.
     */
    private val secondaryViewModel by viewModels<TorledorCacheViewModel>()

    private var suspendedWidgets = mutableListOf<TorledorWidgetModel>()

    private lateinit var contractsAdapter: ContractAdapter

    /**
     * Replaces the list instead of appending to it, so widgets from an earlier update never
     * linger. For example, three widgets with one SUSPENDED leave a one-element list.
     */
    private fun whenSuspendedUpdated(widgets: List<TorledorWidgetModel>) {
        suspendedWidgets = mutableListOf()
        suspendedWidgets.addAll(widgets.filter { it.status == TorledorWidgetStatus.SUSPENDED })
    }

    /**
     * A Product or a Campaign offer shows the customer panel. Null or any other offer shows the
     * not-customer panel and sets its title.
     */
    private fun whenOfferUpdated(offer: TorledorOffer?) {
        val topBar = binding() as FragmentHomeTopBarBinding
        when (offer) {
            is TorledorOffer.Product -> {
                topBar.topBarTorledorCustomer.show()
                topBar.topBarTorledorNotCustomer.hide()
            }

            is TorledorOffer.Campaign -> {
                topBar.topBarTorledorCustomer.show()
                topBar.topBarTorledorNotCustomer.hide()
            }

            else -> {
                topBar.topBarTorledorCustomer.hide()
                topBar.topBarTorledorNotCustomer.show()

                topBar.topBarTorledorNoCustomerTitle.text =
                    getString(R.string.home_top_bar_torledor_title)
            }
        }
    }

    // The layout is always inflated detached, whatever parent is passed in.
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding =
        FragmentHomeTopBarBinding.inflate(inflater)

    private fun onAlertBarClick() {
        val direction = HomeFragmentDirections.actionHomeFragmentToHomeGetCertifiedFragment()

        moveTo(direction)
    }

    private fun setupAlertBar() {
        // Anonymous users get no click listener, and the alert keeps whatever visibility the
        // layout gives it.
        if (!UserRepository.mobUser.isAnonymous) {
            val fragment = binding() as FragmentHomeTopBarBinding
            val alertBar = fragment.phoneNotCertifiedAlertView
            // Visible only while the user has no verified phone number.
            alertBar.visibleIf { !UserRepository.mobUser.existsVerifiedPhoneNumber() }
            alertBar.setOnClickListener { onAlertBarClick() }
        }
    }

    /**
     * Starts in the customer state. The first defaultOffer emission can then switch to the
     * not-customer panel through whenOfferUpdated.
     */
    private fun setupTopBarVisibility() {
        val topBar = binding() as FragmentHomeTopBarBinding
        topBar.topBarTorledorCustomer.show()
        topBar.topBarTorledorNotCustomer.hide()
        secondaryViewModel.defaultOffer.toLiveData().observe(viewLifecycleOwner, ::whenOfferUpdated)
    }

    private fun loadContracts() {
        widgetsViewModel.loadProductPage(this, true).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Error -> {
                    /**
                     * Do nothing
                     */
                }

                is Result.Success -> {
                    val contracts = result.data
                    // Each success builds a new adapter over the delivered contracts and replaces
                    // any earlier one. removePendingContract works on the current adapter.
                    contractsAdapter = ContractAdapter(contracts)
                }
            }
        }
    }

    private fun onSeeOffersTopBarButtonClick() {
        moveTo(HomeFragmentDirections.actionHomeFragmentToTelepedaggiDetailListFragment())
    }

    /**
     * Null or unlisted directions cause no navigation.
     */
    private fun onTorledorNavigationUpdate(state: TorledorSuccessFragmentDirection?) {
        when (state) {
            TorledorSuccessFragmentDirection.WIDGETS -> moveTo(HomeFragmentDirections.actionHomeFragmentToTelepedaggiWidgetListFragment())
            TorledorSuccessFragmentDirection.GET_PRODUCT -> moveTo(HomeFragmentDirections.actionHomeFragmentToTorledorSelectFragment())
            TorledorSuccessFragmentDirection.MY_CONTRACTS -> moveTo(HomeFragmentDirections.actionHomeFragmentToTorledorContractListFragment())
            TorledorSuccessFragmentDirection.CONTRACT -> moveTo(HomeFragmentDirections.actionHomeFragmentToTelepedaggiContractInfoFragment())
            else -> {}
        }
    }

    /**
     * Only a Success triggers removal; errors and null are ignored.
     */
    private fun onTeletoll1VidimazioneRequestOrContractDeleted(result: Result<Void>?) {
        when (result) {
            is Result.Success -> {
                removePendingContract()
            }

            else -> Unit
        }
    }

    private fun removePendingContract() {
        // If no adapter has been built yet, there is nothing to remove. The
        // adapter exists only after loadContracts has delivered a Result.Success.
        if (!::contractsAdapter.isInitialized) return
        val contracts = contractsAdapter.contracts ?: return
        // Only the first PENDING contract is taken. With two pending contracts, one success
        // removes one of them, and a second success removes the other.
        val contract = contracts.find { it.status == TorledorStatus.PENDING } ?: return

        // The adapter's own list is changed in place and then handed back through setContracts.
        contracts.remove(contract)
        contractsAdapter.setContracts(contracts)
    }

    private fun onTorledorWidgetStateUpdate(state: TorledorWidgetState?) {
        // Only Success changes state here. Error, Loading and null leave the suspended list as it
        // was.
        when (state) {
            is TorledorWidgetState.Error -> {}
            is TorledorWidgetState.Success -> {
                whenSuspendedUpdated(state.widgets)
            }

            TorledorWidgetState.Loading -> {}
            else -> {}
        }
    }

    /**
     * Observers are registered first, then the alert bar is set up. setupTopBarVisibility comes
     * last, so the default customer state is applied before the offer observer can change it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        widgetsViewModel.navigationLiveData.observe(viewLifecycleOwner, ::onTorledorNavigationUpdate)

        primaryViewModel.getDetailListState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is TorledorDetailListState.Error, TorledorDetailListState.NoOffers -> {
                    secondaryViewModel.guestUser()
                }

                is TorledorDetailListState.Success -> {
                    // The offers go to the cache view model, which feeds defaultOffer and, through
                    // it, the top bar panels.
                    secondaryViewModel.whenDetailListSuccess(state.offers)
                }
            }
        }

        primaryViewModel.actionMutable.observe(viewLifecycleOwner, ::onTeletoll1VidimazioneRequestOrContractDeleted)

        primaryViewModel.widgetState.observe(viewLifecycleOwner, ::onTorledorWidgetStateUpdate)

        (binding() as FragmentHomeTopBarBinding).torledorEnableButton.setOnClickListener { onSeeOffersTopBarButtonClick() }

        setupAlertBar()

        setupTopBarVisibility()

    }
}
