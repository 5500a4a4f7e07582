/*
 * Shows the summary step of an after-sales toll-device flow: the holder's personal or business
 * details, the devices being changed, the selected offer with any discount, and a voucher field.
 * Almost all data comes from the activity-scoped TelepedaggiAfterSalesViewModel, which earlier
 * steps fill in; the fragment-scoped offers view model only turns the stored offer into an
 * OfferSelectedSummary. onViewCreated binds everything, configures the activity's stepper line and
 * registers observers. showVoucherApplied, onBackPressed and the firm callbacks then change the
 * stepper state, detach the layout listener or move the flow to another step through goToStep.
 */
package app.torledor.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.FormBinding2
import app.core2.BindingFragment
import app.dialogs.GenericErrorDialog
import app.bralevan.TorledorFirmFragment
import app.torledor.ui3.Step6OffersAdapter
import app.ui.util.FormatUtils
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.OfferSelectedSummary
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import it.nornevel.move.core.torledorPostVendita.model.LanroTorOfferSummaryDeviceModel
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel
import torledor.offers.TorledorOffersViewModel
import torledor.postvendita.ui.DeviceSummaryAdapter

internal class TelepedaggiPvSummaryFragment :
    BindingFragment<FormBinding2>(),
    ExpandableStepperLine.StepperCallback,
    TorledorFirmFragment.FirmListener {
    /**
     * activityViewModels gives the same instance the host activity and the other steps use, so
     * profile and dataProcessModel already hold earlier input; the getter's JVM name is
     * summaryViewModelLazy, and the code reads it through getSummaryViewModel.
     */
    @get:JvmName("summaryViewModelLazy") private val summaryViewModel by activityViewModels<TelepedaggiAfterSalesViewModel>()
    private val offersViewModel by viewModels<TorledorOffersViewModel>()

    lateinit var deviceAdapter: DeviceSummaryAdapter
    /**
     * The same listener instance is added in onViewCreated and later passed to
     * removeOnGlobalLayoutListener, which only removes the exact object that was registered.
     */
    @JvmField
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener = LayoutListener(this@TelepedaggiPvSummaryFragment)
    /**
     * Kept on the fragment, not the view, so it survives view re-creation; analytics are tracked
     * in onViewCreated only while it is false, onCancelled sets it and clearDialogShown resets it.
     */
    var dialogShown = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FormBinding2 {
        // attachToRoot is passed straight through from the caller.
        val binding: FormBinding2 = FormBinding2.inflate(inflater, container, attachToRoot)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as LanroTorActivity).expandableStepperLine.setButtonEnabled(
            true,
        )
        // The activity owns the stepper line; this fragment registers itself as its callback and
        // disables circle layout and expansion for this step.
        val stepperLine = (requireActivity() as LanroTorActivity).expandableStepperLine
        stepperLine.setCallback(this)
        stepperLine.setButtonEnabled(true)
        stepperLine.setCircleLayoutVisibility(false)
        stepperLine.setExpansionEnabled(false)
        // If the profile is null, none of the personal or business fields are filled and they keep
        // their layout defaults.
        val model = getSummaryViewModel().profile
        model?.let { m ->
            if (getSummaryViewModel().isBusinessAccount) {
                // business
                val businessData = m.userBusinessData!!
                // Business account: requires userBusinessData to be non-null, else the !! above
                // throws NullPointerException; each field falls back to an empty string when null
                // or empty.
                binding.telepedaggiPVSummaryPrivateFieldLayout.visibility = View.GONE
                binding.telepedaggiPVSummaryBusinessFieldLayout.show()
                binding.telepedaggiPVSummaryPIvaTextValue.setValue(businessData.partitaIva.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryCFTextValue.setValue(businessData.codiceFiscale.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryDenominationTextValue.setValue(businessData.denominazione.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummarySAETextValue.setValue(businessData.sae.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummarySyntheticCodeTextValue.setValue(businessData.codiceSintetico.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryAtecoTextValue.setValue(businessData.ateco.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryFormaSocietariaTextValue.setValue(businessData.formaSocietaria.takeIf { !it.isNullOrEmpty() } ?: "")
                val indirizzoSedeLegale = businessData.indirizzoSedeLegale
                val inde = indirizzoSedeLegale?.address ?: ""
                val civi = indirizzoSedeLegale?.civic ?: ""
                val citt = indirizzoSedeLegale?.city ?: ""
                val prov = indirizzoSedeLegale?.province ?: ""
                // Missing parts become empty strings, e.g. address "A", civic "1", city "C",
                // province "P" gives "A 1, C (P)", while all null gives " ,  ()".
                binding.telepedaggiPVSummaryLegalAddressTextValue.setValue("$inde $civi, $citt ($prov)")
                binding.telepedaggiPvSummaryEmailValue.setValue(businessData.email.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryPhoneValue.setValue(businessData.cellulare.takeIf { !it.isNullOrEmpty() } ?: "")
                val ibanAziendal = businessData.ibanAziendaleDati
                binding.telepedaggiPVIbanValue.setValue(ibanAziendal?.ibanAziendale.takeIf { !it.isNullOrEmpty() } ?: "")
                // For business accounts the IBAN holder shown is the company denomination, not a
                // person's name.
                binding.telepedaggiPVIbanIntestatarioValue.setValue(businessData.denominazione.takeIf { !it.isNullOrEmpty() } ?: "")
            } else {
                // private
                val userData = m.userData!!
                // Private account: requires userData to be non-null, else the !! above throws
                // NullPointerException.
                binding.telepedaggiPVSummaryPrivateFieldLayout.show()
                binding.telepedaggiPVSummaryBusinessFieldLayout.visibility = View.GONE
                // "M" and "F" pick a localized label; any other non-empty value shows the gender
                // row without setting its value, and null or empty hides it.
                if (userData.gender != null && userData.gender!!.isNotEmpty()) {
                    binding.telepedaggiPVSummaryGender.show()
                    if (userData.gender == "M") {
                        binding.telepedaggiPVSummaryGender.setValue(getString(R.string.tlpd_maschile))
                    } else if (userData.gender == "F") {
                        binding.telepedaggiPVSummaryGender.setValue(getString(R.string.tlpd_femminile))
                    }
                } else {
                    binding.telepedaggiPVSummaryGender.visibility = View.GONE
                }
                binding.telepedaggiPVSummaryNameTextview.setValue(userData.nome + " " + userData.cognome)
                binding.telepedaggiPVSummaryFiscalCodeTextview.setValue(userData.codiceFiscale.takeIf { !it.isNullOrEmpty() } ?: "")
                // A missing birth date is passed as an empty string rather than null.
                binding.telepedaggiPVSummaryBitrhTextview.setValue(
                    FormatUtils.isoToItalianDate(userData.dataDiNascita ?: ""),
                )
                binding.telepedaggiPVSummaryPlaceOfBitrhTextview.setValue(userData.luogoDiNascita.takeIf { !it.isNullOrEmpty() } ?: "")
                // must be residence address
                userData.residenceAddress?.let { residenceAddres ->
                    val indirizzo = residenceAddres.address ?: ""
                    val civico = residenceAddres.civic ?: ""
                    val comune = residenceAddres.city ?: ""
                    val provincia = residenceAddres.province ?: ""
                    // Only set when residenceAddress exists; e.g. "A", "1", "C", "P" gives "A, 1 -
                    // C (P)".
                    binding.telepedaggiPVSummaryResidenceTextview.setValue(indirizzo + ", " + civico + " - " + comune + " (" + provincia + ")")
                }
                binding.telepedaggiPvSummaryEmailValue.setValue(userData.email.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVSummaryPhoneValue.setValue(userData.cellulare.takeIf { !it.isNullOrEmpty() } ?: "")
                binding.telepedaggiPVIbanValue.setValue(userData.paymentIban?.iban.takeIf { !it.isNullOrEmpty() } ?: "")
                // Each part falls back to empty, so name null and surname "B" gives " B".
                binding.telepedaggiPVIbanIntestatarioValue.setValue(
                    (userData.nome.takeIf { !it.isNullOrEmpty() } ?: "") +
                        " " +
                        (userData.cognome.takeIf { !it.isNullOrEmpty() } ?: ""),
                )
            }
        }

        val resultList = binding.telepedeggiPvSummaryDevicesRecyclerView
        resultList.layoutManager = LinearLayoutManager(requireContext())
        resultList.adapter = DeviceSummaryAdapter(ArrayList()).also { deviceAdapter = it }
        resultList.adapter = deviceAdapter

        // Each identified device becomes one summary row built from its first plate, e.g.
        // numberVehicle "X" and vehicle "Y" give "X - Y", or " - " with no plates. The shared
        // shipping address is copied into every row. If the list is null, the adapter stays empty
        // and no listener is set.
        getSummaryViewModel().dataProcessModel.dataDetail?.datiDispositivi?.indentifyDeviceList?.let {
            val list =
                it.map { deviceModel ->
                    val plate = deviceModel.platesList?.getOrNull(0)
                    LanroTorOfferSummaryDeviceModel(
                        (plate?.numberVehicle ?: "") + " - " + (plate?.vehicle ?: ""),
                        deviceModel.aliasDispositivo ?: "",
                        getSummaryViewModel().dataProcessModel.dataDetail?.datiDispositivi?.shippingAddress,
                        deviceModel.id,
                    )
                }
            // The listener is attached before the devices are assigned, and notifyDataSetChanged
            // then redraws the whole list.
            deviceAdapter.listener = LayoutReadyListener(this)
            deviceAdapter.devices = list
            deviceAdapter.notifyDataSetChanged()
        }

        // The current discount is passed only when the new pocket id equals offertaAttuale's
        // pocketId; in Kotlin null == null, so both ids null also counts as a match. Otherwise
        // null is passed and the summary is built without it.
        getSummaryViewModel().dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.let { offerta ->
            bindOfferSummary(
                offersViewModel.buildOfferSummary(
                    offerta,
                    getSummaryViewModel().profile?.offerSelected?.let {
                        if (getSummaryViewModel().dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.id ==
                            getSummaryViewModel().dataProcessModel.dataDetail?.datiOfferta?.offertaAttuale?.pocketId
                        ) {
                            it.scontiModelPV?.getOrNull(0)
                        } else {
                            null
                        }
                    },
                    getSummaryViewModel().selectedDestination,
                ),
            )
        }

        // The number passed to ProcessClickListener tells this listener apart from the voucher
        // button's, which uses 0.
        binding.selectedOfferModifyButton.setOnClickListener(ProcessClickListener(this, 1))
        // The PayPerUse alert is hidden for business accounts. For private ones it shows only when
        // the pocket id contains "PayPerUse" (case-sensitive); a null id hides it, and a null
        // pocket leaves visibility untouched.
        if (getSummaryViewModel().isBusinessAccount) {
            binding.payPerUseToAbbonamentoAlertView.visibility = View.GONE
        } else {
            getSummaryViewModel().dataProcessModel.dataDetail
                ?.datiOfferta
                ?.offerta
                ?.pocket
                ?.let { pocket ->
                    if (pocket.id?.contains("PayPerUse") == true) {
                        binding.payPerUseToAbbonamentoAlertView.visibility = View.VISIBLE
                    } else {
                        binding.payPerUseToAbbonamentoAlertView.visibility = View.GONE
                    }
                }
        }
        binding.tlpdPvVoucherCard.visibility = View.VISIBLE

        binding.tlpdInsertCodiceVoucherTextField.apply {
            // editText is read from the text field through property delegation.
            val editText by this
            // With no destination code yet, the voucher input stays editable and gets a watcher
            // and a submit listener; otherwise the applied state is restored at once.
            if (getSummaryViewModel().selectedDestination.isNullOrEmpty()) {
                editText.addTextChangedListener(ButtonEnableWatcher(this@TelepedaggiPvSummaryFragment))
                binding.tlpdcodiceVoucherButton.setOnClickListener(ProcessClickListener(this@TelepedaggiPvSummaryFragment, 0))
            } else {
                showVoucherApplied()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again on re-creation.
        getSummaryViewModel().voucherSentLiveData.observe(
            viewLifecycleOwner,
            FirmFeaObserver(this@TelepedaggiPvSummaryFragment, 1),
        )

        // The flag is cleared after the listener is added, so a later view re-creation does not
        // add it again unless another step sets the flag.
        if (getSummaryViewModel().isServicesChanged) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            getSummaryViewModel().isServicesChanged = false
        }

        // A policy change with no voucher applied disables the stepper button that was enabled
        // above; showVoucherApplied enables it again.
        if (getSummaryViewModel().isPolicyChanged) {
            if (getSummaryViewModel().selectedDestination.isNullOrEmpty()) {
                (requireActivity() as LanroTorActivity).expandableStepperLine.setButtonEnabled(false)
            }
        }

        // Set every time this view is created, and loading is turned off once the summary is
        // bound.
        getSummaryViewModel().hasPendingChange = true
        getSummaryViewModel().setLoading(false)

        getSummaryViewModel().handledErrorLiveData.observe(
            viewLifecycleOwner,
            FirmFeaObserver(this@TelepedaggiPvSummaryFragment, 0),
        )

        // Guards trackView so that view re-creation within the same fragment instance does not
        // track the screen again.
        if (!dialogShown) {
            dialogShown = true
            AnalyticsTracker.getInstance().run {
                trackView(
                    requireContext(),
                    this@TelepedaggiPvSummaryFragment,
                    getSummaryViewModel().analyticsFullParams,
                )
            }
        }
    }

    /**
     * Puts the voucher UI in its applied state: it marks voucherApplied, locks the button as
     * "APPLICATO", shows the destination code as the disabled field's hint, and rebuilds the offer
     * summary with selectedDestination.
     */
    fun showVoucherApplied() {
        getSummaryViewModel().voucherApplied = true
        binding.tlpdInsertCodiceVoucherTextField.apply {
            val editText by this
            binding.tlpdcodiceVoucherDescription.visibility = View.VISIBLE
            binding.tlpdcodiceVoucherButton.text = "APPLICATO"
            binding.tlpdcodiceVoucherButton.isEnabled = false
            // "%offers" in the resource text is replaced with the pocket title, or with an empty
            // string when there is no title.
            binding.tlpdcodiceVoucherDescription.text =
                getString(R.string.tldp_codice_valido_nuovi_soci).replace(
                    "%offers",
                    getSummaryViewModel().dataProcessModel.dataDetail
                        ?.datiOfferta
                        ?.offerta
                        ?.pocket
                        ?.title ?: "",
                )
            getSummaryViewModel().dataProcessModel.dataDetail
                ?.datiOfferta
                ?.offerta
                ?.pocket
                ?.let {
                    // Same pocket-id comparison as in onViewCreated, so the current discount is
                    // kept only when the offer is unchanged.
                    val scontoAttuale =
                        if (getSummaryViewModel().dataProcessModel.dataDetail
                                ?.datiOfferta
                                ?.offerta
                                ?.pocket
                                ?.id ==
                            getSummaryViewModel().dataProcessModel.dataDetail
                                ?.datiOfferta
                                ?.offertaAttuale
                                ?.pocketId
                        ) {
                            getSummaryViewModel().profile?.offerSelected?.scontiModelPV?.getOrNull(0)
                        } else {
                            null
                        }
                    bindOfferSummary(
                        offersViewModel.buildOfferSummary(
                            it,
                            scontoAttuale,
                            getSummaryViewModel().selectedDestination,
                        ),
                    )
                }
            // isAlive is checked because calling remove on a dead ViewTreeObserver throws
            // IllegalStateException.
            if (binding.root.viewTreeObserver.isAlive) {
                removeLayoutListener(binding.root, layoutListener)
            }
            editText.setHint(getSummaryViewModel().selectedDestination ?: "")
            // The stepper button is enabled again here, which undoes the disable set when the
            // policy changed.
            editText.setEnabled(false)
            (requireActivity() as LanroTorActivity).expandableStepperLine.setButtonEnabled(true)
            (requireActivity() as LanroTorActivity).updateOfferDisplay()
        }
    }

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.default(R.string.torledor_post_vendita_riepilogo_navbar)

    override fun getStepIndex(): Int =
        1

    override fun getScreenName(): String =
        "telepedaggi_29"

    fun getSummaryViewModel(): TelepedaggiAfterSalesViewModel = summaryViewModel

    /**
     * Binds the discount block first, then the standard block. The discount container and
     * separator are shown only when discountOfferObject exists. Each call installs a new layout
     * manager and adapter, so earlier rows are replaced. A null itemsObject gives an empty list.
     */
    fun bindOfferSummary(
        offerSelectedModel: OfferSelectedSummary,
    ) {
        if (offerSelectedModel.discountOfferObject != null) {
            binding.selectedOfferDiscountContainer.visibility = View.VISIBLE
            binding.selectedOfferDiscountSeparator.visibility = View.VISIBLE
        } else {
            binding.selectedOfferDiscountContainer.visibility = View.GONE
            binding.selectedOfferDiscountSeparator.visibility = View.GONE
        }
        offerSelectedModel.discountOfferObject?.let {
            binding.selectedOfferDiscountContainer.show()
            binding.selectedOfferDiscountTitle.setText(it.title)
            binding.selectedOfferItemDiscountPrice.setText(it.price)
            binding.selectedOfferItemDiscountPeriod.setText(it.pricePeriod)
            // For "GRATIS" the period is INVISIBLE rather than GONE, so it keeps its space and the
            // price row keeps its alignment.
            if (it.price == "GRATIS") {
                binding.selectedOfferItemDiscountPeriod.visibility = View.INVISIBLE
            } else {
                binding.selectedOfferItemDiscountPeriod.visibility = View.VISIBLE
            }

            val list = binding.selectedOfferDiscountRecyclerView
            list.layoutManager = LinearLayoutManager(requireContext())
            val adapter = Step6OffersAdapter(it.itemsObject ?: listOf())
            list.adapter = adapter
        }
        offerSelectedModel.standardOfferObject?.let {
            binding.selectedOfferTitle.setText(it.title)
            binding.selectedOfferItemPrice.setText(it.price)
            binding.selectedOfferItemPeriod.setText(it.pricePeriod)
            if (it.price == "GRATIS") {
                binding.selectedOfferItemPeriod.visibility = View.INVISIBLE
            } else {
                binding.selectedOfferItemPeriod.visibility = View.VISIBLE
            }

            val list = binding.selectedOfferRecyclerView
            list.layoutManager = LinearLayoutManager(requireContext())
            val adapter = Step6OffersAdapter(it.itemsObject ?: listOf())
            list.adapter = adapter
        }
    }

    /**
     * Detaches the layout listener, then returns to step 1 if the profile was loaded, otherwise to
     * step 0. Returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        if (binding.root.viewTreeObserver.isAlive) {
            removeLayoutListener(binding.root, layoutListener)
        }
        if (getSummaryViewModel().isProfileLoaded) {
            getSummaryViewModel().goToStep(1, this)
        } else {
            getSummaryViewModel().goToStep(0, this)
        }
        return true
    }

    override fun onStepSelected(stepperModel: StepLineModel) {
    }

    /**
     * Shows the given text in a closable dialog titled "Errore"; the primary button only dismisses
     * it.
     */
    override fun onSuccess(
        error: String,
    ) {
        val dialog =
            GenericErrorDialog.newInstance(
                "",
                "Errore",
                error,
                getString(R.string.chiudi),
            )
        dialog.setListener(
            object : GenericErrorDialog.Listener {
                override fun onPrimaryClick(
                    which: Int,
                    clickedDialog: DialogFragment,
                ) {
                    dialog.dismiss()
                }

                override fun onSecondaryClick(
                    which: Int,
                    dialog: DialogFragment,
                ) {
                }
            },
        )
        dialog.show(requireActivity().supportFragmentManager, GenericErrorDialog.TAG)
    }

    fun removeLayoutListener(
        layout: View,
        layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    ) {
        layout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Starts the signature-link request, then observes urlLiveData with the activity as lifecycle
     * owner, so the observer outlives this fragment's view.
     */
    override fun requestSignature() {
        getSummaryViewModel().requestSignatureLink(this)
        getSummaryViewModel().urlLiveData.observe(
            requireActivity(),
            FirmFeaObserver(
                this@TelepedaggiPvSummaryFragment,
                2,
            ),
        )
    }

    /**
     * Sets dialogShown before showing the dialog. Its primary button dismisses it, marks firmaFes
     * on the summary data (only if datiRiepiologo exists) and moves the flow to step 3.
     */
    override fun onCancelled(
        error: String?,
    ) {
        dialogShown = true
        val dialog =
            GenericErrorDialog.newInstance(
                "", error ?: "",
                error ?: "",
                getString(R.string.chiudi), "",
                R.drawable.ic_assets_icon_xl_okay_positive, null,
            )
        dialog.show(
            requireActivity().supportFragmentManager,
            GenericErrorDialog.TAG,
        )
        dialog.setListener(
            object : GenericErrorDialog.Listener {
                override fun onPrimaryClick(
                    which: Int,
                    dialog: DialogFragment,
                ) {
                    dialog.dismiss()
                    getSummaryViewModel().dataProcessModel.dataDetail?.datiRiepiologo?.firmaFes =
                        true
                    getSummaryViewModel().goToStep(3, this@TelepedaggiPvSummaryFragment)
                }

                override fun onSecondaryClick(
                    which: Int,
                    dialog: DialogFragment,
                ) {
                }
            },
        )
    }

    override fun clearDialogShown() {
        dialogShown = false
    }

    companion object {
        /**
         * Inside a companion object, javaClass is the companion's own class, so this holds the
         * companion's canonical name; orEmpty covers a null canonicalName.
         */
        @JvmField val className = javaClass.canonicalName.orEmpty()
    }
}
