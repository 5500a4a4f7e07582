/*
 * Runs a multi-step sale in one activity. A stepper line at the bottom shows the visible steps,
 * the chosen offer's price and a continue button, while the step screens change as navigation
 * events arrive. A forwarded bundle in the intent sets the view model's process and selected
 * offer, then posts one navigation event chosen by the bundle's action. After each back stack
 * change, refreshCurrentFragment rebuilds the step list from the process's navigation entries and
 * recomputes the enabled limit, the "n/total" counter, the button label and the price. Toolbar and
 * back presses step back, leave the sale or suspend the process through the view model and
 * TorledorRepository.
 */
package it.nornevel.move.core.torledor.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.dialog.NavigableFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.core2.BaseBindingActivity
import app.binding.StepperLineBinding
import app.dialogs.GenericAlertDialog
import extensions.resetState
import extensions.visibleIf
import app.dispatch.EventDispatcher as NavigationEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepId.STEP_DATI
import it.nornevel.move.core.torledor.model.StepId.STEP_DISPOSITIVI
import it.nornevel.move.core.torledor.model.StepId.STEP_IBAN
import it.nornevel.move.core.torledor.model.StepId.STEP_INFORMATIVA
import it.nornevel.move.core.torledor.model.StepId.STEP_PERSONALIZZA_OFFERTA
import it.nornevel.move.core.torledor.model.StepId.STEP_RIEPILOGO
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.NavigationProcessView
import app.core2.SingleEvent
import it.nornevel.move.core.torledor.model.TorledorNavigationModel
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar
import app.nav.event.NavEventHub as EventDispatcher
import app.nav.event.NavEventBundleKt as ForwardBundleStore
import app.nav.event.NavigationEvent
import app.nav.event.TorledorProdottoPocketModelNavEventData
import pricing.applyDiscount
import extensions.formatPrice
import app.torledor.TorledorRepository
import resources.titleOf
import app.bralevan.TorledorConfermaDatiFragment
import app.bralevan.TorledorFirmFragment
import app.bralevan.TorledorFirmaFragment
import app.bralevan.TorledorMandatoFragment
import app.torledor.viewmodel.TorledorViewModel

class TorledorVenditaActivity : BaseBindingActivity<ViewBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it and the process it holds outlive
     * configuration changes. viewModel2 below returns this same instance.
     */
    private val viewModel by viewModels<TorledorViewModel>()
    /**
     * The cast holds only because inflateBinding always inflates a StepperLineBinding. Changing
     * that layout breaks every use of the stepper line here.
     */
    val expandableStepperLine: ExpandableStepperLine
        /**
         * JvmName renames the generated getter, because getExpandableStepperLine() below would
         * otherwise have the same JVM signature and fail to compile.
         */
        @JvmName("stepperLineView") get() = (binding as StepperLineBinding).stepperLine

    fun getExpandableStepperLine(): ExpandableStepperLine = expandableStepperLine

    /** The stepper line under the name DispatchingObserver reads (its button continues the sale). */
    fun getBottomBar(): ExpandableStepperLine = expandableStepperLine

    /** The step on screen, as the view model's calls take it (it shows their loading and errors). */
    private fun currentScreen(): NavigableFragment? = getCurrentFragment() as? NavigableFragment

    /** A step screen may keep the back press for itself (ExpandableStepperLine.StepperCallback.onBackPressed). */
    private fun Fragment.consumesBackPress(): Boolean = (this as? ExpandableStepperLine.StepperCallback)?.onBackPressed() == true

    /**
     * The binding type chosen here is the one expandableStepperLine casts to.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return StepperLineBinding.inflate(inflater)
    }

    companion object {
        const val INITIAL_STEP = 0
    }

    /**
     * Each event emitted on the hub's stream is handed, through doOnNext, to a dispatcher built on
     * this activity. The returned Disposable is the subscription the base class receives.
     */
    override fun createEventListener(): Disposable =
        EventDispatcher.events.doOnNext(NavigationEventHandler(this)).subscribe()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each change of step (a step screen shown or gone back to) sets the stepper for the screen now in front, as
        // LanroTorActivity's StepperBackStackListener does. It runs once the transaction is done (the re-attach that
        // refreshCurrentFragment begins with can't run inside it), and that re-attach leaves the back stack as it is,
        // so it does not call itself again.
        supportFragmentManager.addOnBackStackChangedListener { window.decorView.post { refreshCurrentFragment() } }
        // The launch intent goes through the same path as a later new intent, so the forwarded
        // bundle is read in both cases.
        onNewIntent(intent)
        // L’app non la risize bensi viene scrollata in modo da mostrare gli elementi nascosti
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The process was saved or moved to another step: the screen of its current step opens.
        viewModel.navigationLiveData.observe(this,
            Observer<SingleEvent<NavigationProcessView>> { event ->
                if (event.getContentIfNotHandled() == NavigationProcessView.VIEW_PROCESS_STEP) postNavEvent(NavigationEvent.TorledorDefaultStep)
            }
        )
        // The payload is ignored. Any submit result only refreshes the price box, since the
        // selected offer or its services may have changed.
        viewModel.submitResultLiveData.observe(this,
            Observer { _ ->
                updateOfferSummary()
            }
        )
        // After a save, the sale moves one step back from the screen on top. If that screen is not
        // a NavigableFragment, nothing happens.
        viewModel.saveResultLiveData.observe(
            this,
            Observer { _ ->
                currentScreen()?.let { fragment ->
                    viewModel2.goToPreviousStep(fragment)
                }
            }
        )
    }

    /**
     * A public alias of the private view model, for code that holds the activity.
     */
    val viewModel2: TorledorViewModel
        get() = viewModel

    override fun handleIntent(intent: Intent?) {
        // Set new intent
        setIntent(intent)
        // With no intent, nothing is posted and the current screen stays as it is.
        if (intent == null) return
        // Get navigation data
        intent.getBundleExtra("BUNDLE_FORWARD_KEY")?.let { bundle ->
            bundle.getParcelable<TorledorProdottoPocketModelNavEventData>("NAV_EVENT_DATA")
                ?.apply {
                    // Init process
                    val process = TorledorRepository.cachedProcess ?: torledorProcessoModel
                    // A process already cached in the repository wins over the one carried by the
                    // event. This lets a sale in progress resume with its own state.
                    viewModel2.process = process
                    // The offer is only set when the process has both detailData and offersData.
                    // Otherwise the forwarded pocket is dropped. A missing pocket sets
                    // selectedOffer to null.
                    viewModel2.process.detailData?.offersData?.let { offersData ->
                        val torledorProdottoPocket =
                            torledorProdottoPocketModel?.copy()?.let { pocket ->
                                if (pocket.additionalSeriviceList == null) {
                                    pocket.additionalSeriviceList =
                                        torledorProdottoPocketModel?.additionalSeriviceList?.filter { it.automatico == true }
                                }
                                pocket
                            }
                        offersData.selectedOffer = torledorProdottoPocket
                    }
                }

            // Hadle specific actions
            when (bundle.getString("NAV_EVENT_ACTION")) {
                "NAV_ACTION_TORLEDOR_PRE_CONTRACT_INFO_STEP3" -> {
                    // Every action branch clears the forward bundle, posts its own event and
                    // returns, so the default event at the end is never posted as well.
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorPreContractInfo)
                    return
                }

                "NAV_ACTION_TORLEDOR_CONTRACT_SIGNATURE_STEP6" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorContractSignature)
                    return
                }

                "NAV_ACTION_TORLEDOR_PAYMENT_STEP4" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorPayment)
                    return
                }

                "NAV_ACTION_TORLEDOR_DEVICE_STEP5" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorDevice)
                    return
                }

                "NAV_ACTION_TORLEDOR_PERSONAL_DATA_STEP2" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorPersonalData)
                    return
                }

                "NAV_ACTION_TORLEDOR_FEEDBACK_OK" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.ShowTorledorFeedbackOk)
                    return
                }

                "NAV_ACTION_TORLEDOR_COMP_PACCHETTO_STEP1" -> {
                    // The package is chosen before the sale starts (the forwarded pocket): the sale's
                    // first screen is the data confirmation, as when the offer step is hidden.
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.TorledorPersonalData)
                    return
                }

                "NAV_ACTION_TORLEDOR_PAYMENT_KO" -> {
                    ForwardBundleStore.clearForwardBundle(this)
                    postNavEvent(NavigationEvent.ShowTorledorPaymentKo)
                    return
                }
            }

            // No specific action specified
            ForwardBundleStore.clearForwardBundle(this)
            // Reached for a null or unknown action. If the intent has no forward bundle at all, no
            // event is posted.
            postNavEvent(NavigationEvent.TorledorDefaultStep)
        }
    }

    override fun onToolbarLeftPressed(type: Toolbar.ToolbarType?) {
        // Only a NavigableFragment on top reacts to the left toolbar button.
        currentScreen()?.let { fragment ->
            when (fragment) {
                is TorledorConfermaDatiFragment -> {
                    // The data confirmation screen goes back to the offer step only when that step
                    // is shown. Otherwise it is the first screen, so the selection is dropped and
                    // the activity closes.
                    if (viewModel2.process.firstStepEnabled) {
                        viewModel2.goToPreviousStep(fragment)
                    } else {
                        viewModel2.process.detailData?.offersData?.selectedOffer = null
                        finish()
                    }
                }

                is TorledorMandatoFragment -> {
                    // The mandate and signature screens go through onBackPressed, so their
                    // StepperCallback can keep the press, for example to go back inside a web
                    // page.
                    onBackPressed()
                }

                is TorledorFirmaFragment -> {
                    onBackPressed()
                }

                is TorledorFirmFragment -> {
                    onBackPressed()
                }

                else -> {
                    viewModel2.goToPreviousStep(fragment)
                }
            }
        }
    }

    override fun onToolbarRightPressed(type: Toolbar.ToolbarType?) {
        // A null userData or verifiedStep counts as not verified. Leaving before the personal data
        // step is verified just closes the sale, and nothing is suspended.
        if (viewModel2.process.detailData?.userData?.verifiedStep != true) {
            val popup = GenericAlertDialog.newInstance(
                dialogCode = "",
                title = getString(R.string.torledor_vendita_attenzione_warning_popup),
                msg = getString(R.string.torledor_vendita_attenzione_description_warning_popup),
                buttonText = getString(R.string.conferma),
                secondaryButtonText = getString(R.string.annulla)
            )
            popup.setListener(object : GenericAlertDialog.GenericAlertListener {
                override fun onLeftButtonClick(id: Int, dialog: DialogFragment) {
                    dialog.dismiss()
                    // The left button closes the activity without saving anything.
                    finish()
                }

                override fun onRightButtonClick(id: Int, dialog: DialogFragment) {
                    dialog.dismiss()
                }

            })
            popup.show(supportFragmentManager, GenericAlertDialog.TAG)
        } else {
            val popup = GenericAlertDialog.newInstance(
                dialogCode = "",
                title = getString(R.string.torledor_vendita_attenzione_warning_popup),
                msg = getString(R.string.torledor_vendita_attenzione_description2_warning_popup),
                buttonText = getString(R.string.conferma),
                secondaryButtonText = getString(R.string.annulla)
            )
            popup.setListener(object : GenericAlertDialog.GenericAlertListener {
                override fun onLeftButtonClick(id: Int, dialog: DialogFragment) {
                    // The screen is read before the dialog is dismissed, so loading and errors go
                    // to the step screen that was on top when the user confirmed.
                    val currentFragment = currentScreen()
                    // The repository is reset before the suspend call. vm.process still holds the
                    // process, so it is still what gets suspended.
                    TorledorRepository.reset()
                    dialog.dismiss()
                    val vm = viewModel2
                    // Success goes through this LiveData. Because LiveData keeps its last value,
                    // an emission that arrives before observe() below is still delivered to the
                    // observer.
                    val suspendInProgress = MutableLiveData<Boolean>()
                    currentFragment?.showLoading()
                    // The subscription is added to the view model's compositeDisposable, together
                    // with the view model's other calls. Errors go to handleError with the
                    // captured screen, and the activity stays open.
                    vm.compositeDisposable.add(
                        TorledorRepository.suspendProcess(vm.process)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { suspendInProgress.value = true },
                                { throwable -> vm.handleError(currentFragment, throwable) }
                            )
                    )
                    // Observed with the activity as owner, so finish() runs only while the
                    // activity is started. Loading is hidden for any value, and the activity
                    // closes only on true.
                    suspendInProgress.observe(
                        this@TorledorVenditaActivity,
                        Observer {
                            currentFragment?.showLoading(false)
                            if (it) {
                                finish()
                            }
                        }
                    )
                }

                override fun onRightButtonClick(id: Int, dialog: DialogFragment) {
                    // Same effect as dismissing the dialog argument: the popup is closed and the
                    // sale stays open.
                    popup.dismiss()
                }

            })
            popup.show(supportFragmentManager, GenericAlertDialog.TAG)
        }
    }

    /**
     * Tags of the screens where the stepper line is hidden, checked at the end of
     * refreshCurrentFragment.
     */
    private val fragmentTags = listOf(
        "TelepedaggiMandatoWebViewFragment",
        "TelepedaggiFirmFeaFragment"
    )

    override fun refreshCurrentFragment() {
        super.refreshCurrentFragment()

        // Resetta stato Stepper line
        expandableStepperLine.apply {
            scrollRecycler(recyclerView!!, 400L, 0)
            resetState()
        }

        viewModel2.apply {
            // The navigation list is seeded only once, from the view model's current stepLines.
            // Each entry is numbered from 1 and visible. Once set, even to an empty list, it is
            // kept as it is.
            if (process.navigation == null) {
                process.navigation = stepLines.mapIndexed { index, stepLineModel ->
                    TorledorNavigationModel(
                        index + 1,
                        stepLineModel.title,
                        true,
                        stepLineModel.id
                    )
                }.toMutableList()
            }

            // Setup stepsLine model
            stepLines = mutableListOf()
            // stepLines is rebuilt in the order of the navigation entries. Only visible entries
            // with a known step id are added, and each gets a fixed title and its status from
            // getStepStatus.
            process.navigation?.forEach { stepline ->
                when (stepline.nameStep) {
                    STEP_PERSONALIZZA_OFFERTA -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_PERSONALIZZA_OFFERTA
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_step1_title),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                            // firstStepEnabled follows the offer step's visibility. It switches
                            // between the resume and linear modes used below, in
                            // onToolbarLeftPressed and in the counter. With no offer entry in the
                            // navigation, it keeps its previous value.
                            process.firstStepEnabled = true
                        } else {
                            process.firstStepEnabled = false
                        }
                    }

                    STEP_DATI -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_DATI
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_raccolta_dati_title),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                        }
                    }

                    STEP_INFORMATIVA -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_INFORMATIVA
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_informativa_precontrattuale_title),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                        }
                    }

                    STEP_IBAN -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_IBAN
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_dati_pagamento),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                        }
                    }

                    STEP_DISPOSITIVI -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_DISPOSITIVI
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_dispositivi_e_spedizioni),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                        }
                    }

                    // The summary step is shown with the contract signature title.
                    STEP_RIEPILOGO -> {
                        if (stepline.visibility == true) {
                            val stepId = STEP_RIEPILOGO
                            stepLines.add(
                                StepLineModel(
                                    titleOf(R.string.telepedaggi_firma_contratto),
                                    getStepStatus(stepId),
                                    stepId
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        expandableStepperLine.apply {
            // The list must be set before setStepValidated, which counts indexes into it.
            setStepList(viewModel2.stepLines)

            // Determina step limite
            viewModel2.apply {
                // The limit is the larger of lastVerifiedStep and currentStep, with 0 when currentStep is
                // null. In linear mode the offer step is missing from the list, so the index is
                // shifted down by one. For example, with lastVerifiedStep 2 and currentStep 3 the limit
                // is 3 in resume mode and 2 in linear mode.
                val maxEnable = if (process.firstStepEnabled) {
                    // Modalità ripresa
                    // Cerca l'ultimo step verificato, vado avanti per non abilitare uno step che ancora non ho completato
                    if (lastVerifiedStep > (process.currentStep ?: 0)) lastVerifiedStep else (process.currentStep
                        ?: 0)
                } else {
                    // Modalità lineare
                    // Gli step inziano visibili dall'indice uno ( il prima è offerta pacchetto )
                    // Cerca l'ultimo step verificato, vado avanti per non abilitare uno step che ancora non ho completato
                    (if (lastVerifiedStep > (process.currentStep ?: 0)) lastVerifiedStep else (process.currentStep
                        ?: 0)) - 1
                }
                setStepValidated(maxEnable)
            }

            // Imposta label dello step corrente a seconda che siamo nelle varie modalità possibili
            val currentStep = if (viewModel2.process.firstStepEnabled) {
                (viewModel2.process.currentStep ?: 0) + 1
            } else {
                // In linear mode the hidden offer step is index 0, so the 0-based currentStep
                // already equals the 1-based position among the visible steps. With currentStep 2
                // the counter reads "3/6" in resume mode with all six steps shown, and "2/5" in
                // linear mode.
                viewModel2.process.currentStep ?: 0
            }

            // The total counts only the visible steps that were added above.
            val totalSteps = viewModel2.stepLines.size
            progressBar?.text = "$currentStep/$totalSteps"
            progressBar?.setStepDivision(totalSteps)
            progressBar?.visibility = View.VISIBLE
            progressBar?.invalidate()
            // The continue button reads as the signature action only on the signature screen.
            // Every other screen gets the standard continue label.
            when (getCurrentFragment()?.tag) {
                TorledorFirmaFragment.TAG -> {
                    labelButton = getString(R.string.telepedaggi_firm_title)
                }

                else -> {
                    labelButton = getString(R.string.telepedaggi_prosegui)
                }
            }
            // Aggiorna prezzo totale
            updateOfferSummary()

            // Aggiorna visibilita
            val matchedTag = getCurrentFragment()?.let { fragment ->
                fragmentTags.firstOrNull { it == fragment.tag }
            }
            // The stepper line is visible unless the screen on top carries one of the tags in
            // fragmentTags. With no screen on top it is also visible.
            visibleIf {
                matchedTag == null
            }
        }
    }

    /**
     * Called when a step in the stepper line is tapped. It jumps only to a step whose data section
     * is verified and that is not already current. The process indexes are offer 0, data 1, policy
     * 2, IBAN 3 and devices 4. Tapping the summary step, or any other id, does nothing.
     */
    fun navigateToStep(model: StepLineModel) {
        currentScreen()?.let { currentFragment ->
            viewModel2.apply {
                when (model.id) {
                    STEP_PERSONALIZZA_OFFERTA -> {
                        if (process.detailData?.offersData?.verifiedStep == true) {
                            // A null currentStep differs from 0, so the jump still happens.
                            if (process.currentStep != 0) {
                                goToStep(currentFragment, 0)
                            }
                        }
                    }

                    STEP_DATI -> {
                        if (process.detailData?.userData?.verifiedStep == true) {
                            if (process.currentStep != 1) {
                                goToStep(currentFragment, 1)
                            }
                        }
                    }

                    STEP_INFORMATIVA -> {
                        if (process.detailData?.policyData?.verifiedStep == true) {
                            if (process.currentStep != 2) {
                                goToStep(currentFragment, 2)
                            }
                        }
                    }

                    STEP_IBAN -> {
                        if (process.detailData?.ibanData?.verifiedStep == true) {
                            if (process.currentStep != 3) {
                                goToStep(currentFragment, 3)
                            }
                        }
                    }

                    STEP_DISPOSITIVI -> {
                        if (process.detailData?.deviceData?.verifiedStep == true) {
                            if (process.currentStep != 4) {
                                goToStep(currentFragment, 4)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Fills the price box from the selected offer. The standard part always gets
     * formatTotalPrice(). Only a non-empty discount list adds a discounted first period.
     */
    fun updateOfferSummary() {
        viewModel2.apply {

            // With no selected offer, or a null discount list, the run block below shows the
            // standard price with the label "nei mesi successivi".
            process.detailData?.offersData?.selectedOffer?.scontiModel?.let {
                // An empty discount list shows the standard price with the selected price period
                // as its label.
                if (it.isEmpty()) {
                    expandableStepperLine.setStandardOffer(
                        formatTotalPrice(),
                        getSelectedPricePeriod()
                    )
                } else {
                    // Qual'è lo sconto da dare
                    expandableStepperLine.setOfferPeriod("i primi ${process.detailData?.offersData?.selectedOffer?.scontiModel?.getOrNull(0)?.periodo} mesi")

                    val selectedOffer = process.detailData?.offersData?.selectedOffer
                    val torledorPrice = selectedOffer?.price ?: ""
                    // A missing or empty price shows a placeholder instead of being parsed.
                    val priceToApplyAsTotal = if (torledorPrice.isEmpty()) {
                        " - - /mese"
                    } else {
                        // Applica lo sconto del primo periodo e aggiunge i servizi aggiuntivi
                        val discount = selectedOffer
                            ?.scontiModel
                            ?.getOrNull(0)
                            ?.percentualeSconto ?: 0
                        // Only the first discount's percentage is used, or 0 when it is missing.
                        // The additional services total is added after the discount.
                        val totalPrice = torledorPrice.applyDiscount(discount)
                            .add(calculateAdditionalServicesTotal(false))
                        // A total that converts to exactly zero is shown as "GRATIS" instead of a
                        // price.
                        if (totalPrice.toFloat() == 0.00f) {
                            "GRATIS"
                        } else {
                            "${totalPrice.toString().formatPrice()} €"
                        }
                    }

                    // Riporta il nuovo prezzo
                    expandableStepperLine.setOfferPrice(priceToApplyAsTotal)
                    // Riapplica il vecchio prezzo ma nella parte  standard
                    expandableStepperLine.setStandardPeriod(getSelectedPricePeriod())
                    // The standard part keeps the total without the discount, shown next to the
                    // discounted first-period price.
                    expandableStepperLine.setStandardPrice(formatTotalPrice())
                }
            } ?: run {
                // Offerta di default
                expandableStepperLine.setStandardOffer(formatTotalPrice(), "nei mesi successivi")
            }
        }
    }

    /**
     * When no fragment is on top, the back press does nothing.
     */
    override fun onBackPressed() {
        getCurrentFragment()?.let {
            // The screen's own callback runs first, even on the data confirmation screen. That
            // screen never passes the press on to the activity, so leaving it goes only through
            // the toolbar button. Any press that is passed on pops the back stack, and the
            // listener then refreshes the stepper.
            if (!it.consumesBackPress() &&
                it.tag != TorledorConfermaDatiFragment.TAG
            ) super.onBackPressed()
        }
    }
}
