/*
 * Runs a multi-step post-sale flow in one activity: the step screens are fragments stacked in
 * R.id.mobContainer above an ExpandableStepperLine. Each incoming intent may carry a forwarded
 * bundle, and handleIntent turns its NAV_EVENT_DATA payload and NAV_EVENT_ACTION string into
 * NavigationEvent objects posted for navigation. createEventListener hands every NavEventHub event
 * to an EventDispatcher built on this activity. onCreate passes the launch intent to onNewIntent,
 * installs a back-stack listener and ties four view-model LiveData streams to LanroTorObserver.
 * showModifyOffers picks the consumer or business offer screen, and updateButtonLabel with
 * updateOfferDisplay then refresh the stepper's button text and prices from the view model.
 */
package it.nornevel.move.core.torledorPostVendita

import app.nav.event.NavEventBundleKt.clearForwardBundle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.parking.areac.AreaCParkingsActiveServiceFragment
import app.core2.BaseBindingActivity
import app.binding.StepperBinding
import torledor.postvendita.LanroTorContractApi
import app.dialogs.GenericErrorDialog
import app.dispatch.EventDispatcher
import extensions.show
import app.bralevan.TorledorFirmaFragment
import app.torledor.ui2.ModifyBusinessOffersFragment
import lanrotor.TorledorOffersFragment as ModifyOffersFragment
import app.torledor.ui2.ModifyShippingAddressFragment
import app.torledor.ui2.TelepedaggiPvSummaryFragment
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar
import timber.log.Timber
import app.dialog.NavigableFragment
import app.nav.event.ContractIdNavEventData
import app.nav.event.ContractNavEventData
import app.nav.event.DiscountCodeNavEventData
import app.nav.event.LegalNotesNavEventData
import app.nav.event.NavEventData
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import app.nav.event.ParkingAreaCDevices as ParkingAreaCDevicesNavEventData
import app.nav.event.TorledorProfileNavEventData
import app.torledor.postsale.StepperBackStackListener
import app.torledor.postsale.LanroTorObserver
import app.user.UserRepository
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * The type parameter stays the general ViewBinding; the stepper-specific binding is recovered by
 * the cast in the binding property.
 */
class LanroTorActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * Activity-scoped view model, shared with the step screens through postVenditaViewModel and
     * used inside this class through activityViewModel.
     */
    val viewModel: TelepedaggiAfterSalesViewModel by viewModels()

    private val binding: StepperBinding
        @JvmName("stepperBinding") get() = getBindingAs() as StepperBinding

    private val activityViewModel: TelepedaggiAfterSalesViewModel
        get() = viewModel

    /**
     * Back-stack tags of the four step screens, the same four matched by name in onBackPressed and
     * updateButtonLabel.
     */
    @JvmField val fragmentTags = listOf(
        ModifyOffersFragment.className,
        ModifyBusinessOffersFragment.TAG,
        ModifyShippingAddressFragment.className,
        TelepedaggiPvSummaryFragment.className
    )

    val expandableStepperLine: ExpandableStepperLine
        @JvmName("stepperLineView") get() = binding.expandableStepperLineView

    fun getExpandableStepperLine(): ExpandableStepperLine = expandableStepperLine

    // The names the step screens (TorledorOffersFragment) call these by.
    fun stepperLine(): ExpandableStepperLine = expandableStepperLine
    fun postVenditaViewModel(): TelepedaggiAfterSalesViewModel = viewModel
    fun viewBinding(): ViewBinding = binding

    /** The activity's binding (BaseBindingActivity.getBinding). */
    private fun getBindingAs(): ViewBinding = getBinding()

    /** A step screen may keep the back press for itself (ExpandableStepperLine.StepperCallback.onBackPressed). */
    private val Fragment.isBackPressHandled: Boolean
        get() = (this as? ExpandableStepperLine.StepperCallback)?.onBackPressed() == true

    /**
     * doOnNext runs the dispatcher as a side effect for each hub event; the Disposable from
     * subscribe() is what this override returns.
     */
    override fun createEventListener() =
        NavEventHub.events.doOnNext(EventDispatcher(this)).subscribe()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        // Must stay a StepperBinding, because the binding getter casts to that type.
        return StepperBinding.inflate(inflater)
    }

    override fun handleIntent(intent: Intent?) {
        // Storing the intent means later getIntent calls see this one rather than the launch
        // intent. Without a BUNDLE_FORWARD_KEY bundle nothing else happens.
        setIntent(intent)

        intent?.getBundleExtra("BUNDLE_FORWARD_KEY")?.also { bundle ->

            bundle.getParcelable<NavEventData>("NAV_EVENT_DATA")?.also {
                // Only the contract and profile payloads are acted on here; any other NavEventData
                // type is passed over, and the action string below is still read.
                when (it) {
                    is ContractNavEventData -> {
                        // The payload is read again under the same key, now with its concrete
                        // type.
                        bundle.getParcelable<ContractNavEventData>("NAV_EVENT_DATA")?.also { data ->
                            activityViewModel.setActiveContract(data.contractId)

                            // Unlike the profile case, this branch posts no event and leaves the
                            // forwarded bundle in place; it only records the contract id in the
                            // view model and in LanroTorContractApi.
                            LanroTorContractApi.setContractId(data.contractId)
                        }
                    }
                    is TorledorProfileNavEventData -> {
                        bundle.getParcelable<TorledorProfileNavEventData>("NAV_EVENT_DATA")
                            ?.also { data ->
                                activityViewModel.setActiveContract(data.contractId)
                                LanroTorContractApi.setContractId(data.contractId)

                                // The bundle is cleared before the event is posted; the payload is
                                // still read from the local bundle reference afterwards.
                                clearForwardBundle(this)

                                bundle.getParcelable<TorledorProfileNavEventData>(
                                    "NAV_EVENT_DATA"
                                )?.also { navEventData ->
                                    NavigationEvent.TlpdPostVenditaProfile(navEventData)
                                        .also(::postNavEvent)
                                }
                            }
                    }
                }
            }


            // Example: a bundle holding a TorledorProfileNavEventData and no NAV_EVENT_ACTION
            // first posts TlpdPostVenditaProfile above, then getString returns null here, so the
            // run block also posts DefaultEvent.
            bundle.getString("NAV_EVENT_ACTION")?.also { action ->
                when (action) {
                    "NAV_ACTION_TLPD_PROFILE_FROM_AREAC_PARKINGS" -> {
                        // Every action branch, including else, clears the forwarded bundle before
                        // posting its event.
                        clearForwardBundle(this)

                        // This action rebuilds the profile payload from the contract id already
                        // stored in LanroTorContractApi, so that id must have been set by an
                        // earlier contract or profile event.
                        val contractId = LanroTorContractApi.contractId
                        // The rebuilt payload carries the fixed action string
                        // ACTION_SCROLL_TO_DEVICES instead of anything from the bundle.
                        val torledorProfileNavEventData = TorledorProfileNavEventData(contractId, "ACTION_SCROLL_TO_DEVICES")
                        NavigationEvent.TlpdPostVenditaProfile(torledorProfileNavEventData).also(::postNavEvent)
                    }
                    "NAV_ACTION_AFFILIATED_PARKINGS" -> {
                        clearForwardBundle(this)
                        NavigationEvent.AffiliatedParkings.also(::postNavEvent)
                    }
                    "NAV_ACTION_TLPD_STORICO_MOVIMENTI" -> {
                        clearForwardBundle(this)
                        // If the bundle holds no payload under NAV_EVENT_DATA, nothing is posted,
                        // although the bundle has already been cleared.
                        bundle.getParcelable<ContractIdNavEventData>("NAV_EVENT_DATA")
                            ?.also { navEventData ->
                                NavigationEvent.TlpdPostVenditaStoricoMovimenti(navEventData)
                                    .also(::postNavEvent)
                            }
                    }
                    "NAV_ACTION_AREA_C_PARKINGS" -> {
                        clearForwardBundle(this)
                        // The payload is read under the imported alias for ParkingAreaCDevices and
                        // passed to TlpdParcheggiAreac unchanged.
                        bundle.getParcelable<ParkingAreaCDevicesNavEventData>("NAV_EVENT_DATA")
                            ?.also { navEventData ->
                                NavigationEvent.TlpdParcheggiAreac(navEventData)
                                    .also(::postNavEvent)
                            }
                    }
                    "NAV_ACTION_TLPD_GARANZIE_SINISTRI" -> {
                        clearForwardBundle(this)
                        NavigationEvent.TlpdPostVenditaGaranziaSinistri().also(::postNavEvent)
                    }
                    "NAV_ACTION_TLPD_NOTE_LEGALI" -> {
                        clearForwardBundle(this)
                        // Only the legalNotes field of the payload is passed on; a missing payload
                        // posts nothing.
                        bundle.getParcelable<LegalNotesNavEventData>("NAV_EVENT_DATA")
                            ?.also { navEventData ->
                                NavigationEvent.TlpdNoteLegali(navEventData.legalNotes)
                                    .also(::postNavEvent)
                            }
                    }
                    "NAV_ACTION_TLPD_PARTNERS" -> {
                        clearForwardBundle(this)
                        // Only the discountCode field is passed on; a missing payload posts
                        // nothing.
                        bundle.getParcelable<DiscountCodeNavEventData>("NAV_EVENT_DATA")
                            ?.also { navEventData ->
                                NavigationEvent.TlpdPartnerPage(navEventData.discountCode)
                                    .also(::postNavEvent)
                            }
                    }
                    "NAV_ACTION_TLPD_FAQ" -> {
                        clearForwardBundle(this)
                        NavigationEvent.TlpdFaq.also(::postNavEvent)
                    }
                    "NAV_ACTION_TLPD_SUPPORT_LANDING" -> {
                        clearForwardBundle(this)
                        // These two events are built with a null argument, so they carry nothing
                        // from the bundle.
                        NavigationEvent.TlpdPostVenditaSupportLanding(null).also(::postNavEvent)
                    }
                    "NAV_ACTION_TLPD_SPESE_DA_FATTURARE" -> {
                        clearForwardBundle(this)
                        NavigationEvent.TlpdSpeseFattura(null).also(::postNavEvent)
                    }
                    "NAV_ACTION_TLPD_LISTA_FATTURE" -> {
                        clearForwardBundle(this)
                        NavigationEvent.TlpdListaFatture().also(::postNavEvent)
                    }
                    else -> {
                        clearForwardBundle(this)
                        // Unknown action strings fall back to DefaultEvent, the same as an absent
                        // action.
                        NavigationEvent.DefaultEvent.also(::postNavEvent)
                    }
                }
            } ?: run {
                clearForwardBundle(this)
                NavigationEvent.DefaultEvent.also(::postNavEvent)
            }
        }
    }

    override fun onToolbarRightPressed(toolbarType: Toolbar.ToolbarType?) {
        // Only the FULL toolbar type is handled; other types and a missing current fragment do
        // nothing.
        if (toolbarType is Toolbar.ToolbarType.FULL) {
            this.getCurrentFragment()?.also { fragment ->
                if (fragment is AreaCParkingsActiveServiceFragment) {
                    // Pops back to the entry named after the profile fragment's tag with flags 0,
                    // so the profile stays on top while everything above it is removed. If no
                    // fragment has that tag, nothing is popped.
                    val profileFragment =
                        supportFragmentManager.findFragmentByTag("LanroTorProfileFragment") as NavigableFragment?
                    profileFragment?.also { profile ->
                        supportFragmentManager.popBackStack(profile.tag, 0)
                    }
                } else {
                    Timber.d("onToolbarRightPressed, not handled for")
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no current fragment the back press is dropped entirely.
        this.getCurrentFragment()?.also { fragment ->

            if (isAtRootScreen()) {
                // At the root screen the activity closes without asking the fragment.
                finish()
            } else {
                // Reading this property calls the fragment's own onBackPressed, so it runs once
                // per press and the fragment may act on it.
                val handled = fragment.isBackPressHandled

                if (!handled) {
                    // Each branch, including else, calls super.onBackPressed, so an unhandled
                    // press behaves the same whatever the tag.
                    when (fragment.tag) {
                        ModifyOffersFragment.className -> {
                            super.onBackPressed()
                        }
                        ModifyBusinessOffersFragment.TAG -> {
                            super.onBackPressed()
                        }
                        ModifyShippingAddressFragment.className -> {
                            super.onBackPressed()
                        }
                        TelepedaggiPvSummaryFragment.className -> {
                            super.onBackPressed()
                        }
                        else -> {
                            super.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first so the base class can set up the binding before anything here
        // uses it.
        super.onCreate(savedInstanceState)
        // Feeds the launch intent through onNewIntent, the same entry later intents use.
        onNewIntent(intent)
        // Registered on every onCreate, after the launch intent has been passed on.
        supportFragmentManager.addOnBackStackChangedListener(StepperBackStackListener(this))

        // The errors of the profile, of the process and of the documents, then the process's
        // navigation: LanroTorObserver kinds 0 to 3.
        this.activityViewModel.addressLiveData.observe(this, LanroTorObserver(this, 0))

        this.activityViewModel.invoiceLiveData.observe(this, LanroTorObserver(this, 1))

        this.activityViewModel.paymentLiveData.observe(this, LanroTorObserver(this, 2))

        this.activityViewModel.navigationLiveData.observe(this, LanroTorObserver(this, 3))

        //check isBusinessUser
        this.activityViewModel.isBusinessAccount = UserRepository.mobUser.isBusinessUser
    }

    fun showModifyOffers(navigationView: NavigationModifyOffersView?) {
        // Example: a null view with isBusinessAccount false starts the E phase; the
        // business-profile view, or an account flag that is true or null, starts the B phase.
        if (navigationView != NavigationModifyOffersView.VIEW_MODIDY_OFFERS_FROM_PROFILE_BUSINESS && viewModel.isBusinessAccount == false) {
            this.startModifyOfferEPhase()
        } else {
            this.startModifyOfferBPhase()
        }
    }

    /**
     * Start E phase offer flow
     */
    private fun startModifyOfferEPhase() {
        // A fresh fragment is built for each call.
        ModifyOffersFragment().also { fragment ->
            val mActivityAreaC = ModifyOffersFragment.className
            // Inside run the receiver is the FragmentManager, so popBackStackImmediate inside
            // apply goes to the manager, while add and addToBackStack go to the transaction.
            this@LanroTorActivity.supportFragmentManager.run {
                try {
                    supportFragmentManager.beginTransaction().apply {
                        // The inclusive pop removes any earlier entry with this name and
                        // everything above it, so re-adding under the same name leaves a single
                        // copy on the stack.
                        popBackStackImmediate(mActivityAreaC, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        add(R.id.mobContainer, fragment, mActivityAreaC)
                        addToBackStack(mActivityAreaC)
                        // commitAllowingStateLoss lets the commit go through after state has been
                        // saved, at the cost of the transaction not being kept if the state is
                        // restored.
                        commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    // Any exception from the pop or the commit is only logged, and the screen is
                    // then not shown.
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Start B phase offer flow
     */
    fun startModifyOfferBPhase() {
        // Same pop-then-add pattern as the E phase, under the business fragment's TAG; public, so
        // callers can start this screen directly.
        ModifyBusinessOffersFragment().also { fragment ->
            val mActivityTag = ModifyBusinessOffersFragment.TAG
            supportFragmentManager.run {
                try {
                    supportFragmentManager.beginTransaction().apply {
                        popBackStackImmediate(mActivityTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        add(R.id.mobContainer, fragment, mActivityTag)
                        addToBackStack(mActivityTag)
                        commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Update the StepLineButton dynamically
     */
    fun updateButtonLabel() {

        // The stepper is reset before the label is chosen: moved back to START_INDEX, circles
        // hidden, expansion turned off, then shown. The !! throws if the view has no recyclerView.
        this.binding.expandableStepperLineView.also { expandableStepperView ->
            expandableStepperView.moveToPrevious(expandableStepperView.recyclerView!!, 400L, START_INDEX)

            expandableStepperView.setCircleLayoutVisibility(false)

            expandableStepperView.setExpansionEnabled(false)

            expandableStepperView.show()


            // The summary and TorledorFirmaFragment screens get telepedaggi_firm_title; every
            // other tag, and no fragment at all, gets telepedaggi_prosegui.
            this.getCurrentFragment()?.tag?.also { currentFragmentTag ->

                when (currentFragmentTag) {
                    ModifyOffersFragment.className -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_prosegui))
                    }
                    ModifyBusinessOffersFragment.TAG -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_prosegui))
                    }
                    ModifyShippingAddressFragment.className -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_prosegui))
                    }
                    TelepedaggiPvSummaryFragment.className -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_firm_title))
                    }
                    TorledorFirmaFragment.TAG -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_firm_title))
                    }
                    else -> {
                        expandableStepperView.setLabelButton(getString(R.string.telepedaggi_prosegui))
                    }
                }
            } ?: run {
                expandableStepperView.setLabelButton(getString(R.string.telepedaggi_prosegui))
            }
            //refresh the prices shown in the stepper
            this.updateOfferDisplay()
        }
    }

    /**
     * Show error dialog for offers
     *
     * @param title     - The title
     * @param message   - The message
     */
    fun showErrorDialog(title: String?, message: String?) {
        // Both buttons only dismiss the dialog, and it is shown under GenericErrorDialog.TAG.
        var dialog: GenericErrorDialog? = null

        val okTitle = getString(R.string.error_text_title)
        val okLabel = getString(R.string.close_text)

        // Instantiate dialog
        dialog = GenericErrorDialog.newInstance(null, okTitle, title, okLabel)

        // Set listener
        dialog.listener = object : GenericErrorDialog.Listener {
            override fun onPrimaryClick(which: Int, dialog: DialogFragment) {
                // User dismissed dialog
                dialog.dismiss()
            }

            override fun onSecondaryClick(which: Int, dialog: DialogFragment) {
                // User dismissed dialog
                dialog.dismiss()
            }
        }

        // Show dialog
        dialog.show(supportFragmentManager, GenericErrorDialog.TAG)
    }

    /**
     * Update the prices based on  discounted or non-discounted
     */
    fun updateOfferDisplay() {
        // Picks one of two price layouts: setPrices with an empty second value plus the activation
        // fee, or the period, total, next-months and standard price setters.
        this.binding.expandableStepperLineView.also { expandableStepperLineView ->

            val dataDetail = activityViewModel.dataProcessModel.dataDetail?.datiOfferta

            val offertaId = dataDetail?.offerta?.pocket?.id
            val rifOffertaId = dataDetail?.offertaAttuale?.pocketId
            // Equal ids take the first branch, including both null when dataDetail or its offer
            // fields are missing.
            if (offertaId == rifOffertaId) {
                val discountedOffer = activityViewModel.profile?.offerSelected?.scontiModelPV
                // Only a non-null empty scontiModelPV gives the plain layout here; a null list
                // falls to the discounted layout.
                if (discountedOffer?.isEmpty() == true) {

                    // Example: ids "P1" and "P1" with an empty scontiModelPV show getPriceText
                    // with an empty second value, then the activation fee as standard price.
                    expandableStepperLineView
                        .setPrices(
                            activityViewModel.getPriceText(),
                            ""
                        )
                    //activation fees
                    activityViewModel.getActivationFeeText()?.also { activationFee ->
                        expandableStepperLineView.setStandardPrice(activationFee)
                    }

                } else {

                    //set period
                    expandableStepperLineView.setOfferPeriod(activityViewModel.getValidityPeriodText())

                    //set offer
                    expandableStepperLineView.setOfferPrice(activityViewModel.getTotalPriceText())

                    //monthly price
                    expandableStepperLineView.setStandardPeriod(activityViewModel.getNextMonthsText())

                    //monthly price
                    expandableStepperLineView.setStandardPrice(activityViewModel.getPriceText())
                }
            } else {
                // Here the test is reversed: only a non-null, non-empty sconti list gives the
                // discounted layout, so null and empty both give the plain one.
                if (dataDetail?.offerta?.pocket?.sconti?.isEmpty() == false) {

                    //set period
                    expandableStepperLineView.setOfferPeriod(activityViewModel.getValidityPeriodText())

                    //set offer
                    expandableStepperLineView.setOfferPrice(activityViewModel.getTotalPriceText())

                    //monthly price
                    expandableStepperLineView.setStandardPeriod(activityViewModel.getNextMonthsText())

                    //monthly price
                    expandableStepperLineView.setStandardPrice(activityViewModel.getPriceText())
                } else {

                    // Same plain layout as the equal-id branch, with the activation fee set only
                    // when it is not null.
                    expandableStepperLineView
                        .setPrices(
                            activityViewModel.getPriceText(),
                            ""
                        )
                    //activation fees
                    activityViewModel.getActivationFeeText()?.also { activationFee ->
                        expandableStepperLineView.setStandardPrice(
                            activationFee
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The stepper index that updateButtonLabel moves back to.
         */
        const val START_INDEX = 0
    }
}
