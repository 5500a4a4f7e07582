/*
 * Runs the change-offer step of the after-sales flow. It lists the account's active devices, shows
 * the current offer, and when an offer is picked it builds an itemised preview of either a
 * subscription ("canone") or a pay-per-use offer. pvViewModel is scoped to the activity and holds
 * the profile and the pending process data that other steps also read. offersViewModel is scoped
 * to the fragment and holds the selected product, services and pocket. onViewCreated either loads
 * products from the repository or rebuilds the pending pocket from cached data, and then attaches
 * observers whose callbacks reach the show methods here. The stepper's continue runs
 * checkOfferChange, which either opens a confirmation dialog or advances the process.
 */
package lanrotor

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.BindingFragment
import app.core2.PhoneValidator.formatTitle
import app.binding.StepperBinding as ActivityTelepedaggioPvBinding
import app.binding.FragmentTelepedaggiPvModifyPrivateOffersBinding
import app.resource.DateUtils.parseDate
import app.resource.DateUtils.shortDateFormat
import torledor.postvendita.ui.DeviceListAdapter as DevicesAdapter
import app.dialogs.GenericAlertDialog as PopupDialogFragment
import app.parking3.LiveDataCallback as ErrorConsumer
import app.ui.util.FormatUtils.formatItalianDate as formatDate
import app.torledor.TorledorRepository as TelepedaggioWidgetRepository
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.DiscountObject
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import it.nornevel.move.core.torledor.model.OfferObject
import it.nornevel.move.core.torledor.model.OfferSelectedSummary
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TorledorOffersModel
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.core.torledorPostVendita.LanroTorActivity
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.agenti
import it.nornevel.move.core.torledorPostVendita.model.base1
import it.nornevel.move.core.torledorPostVendita.model.baseNonTelematico
import it.nornevel.move.core.torledorPostVendita.model.baseTelematico
import it.nornevel.move.core.torledorPostVendita.model.coopcat12
import it.nornevel.move.core.torledorPostVendita.model.coopcat24
import it.nornevel.move.core.torledorPostVendita.model.curaproattiva
import it.nornevel.move.core.torledorPostVendita.model.mapPocketModelToPocketPvModel
import it.nornevel.move.core.torledorPostVendita.model.mapScontiPVModelToScontiModel
import it.nornevel.move.core.torledorPostVendita.model.socicoop
import it.nornevel.move.widget.Toolbar
import app.torledor.ui3.Step6OffersAdapter as OffersAdapter
import app.torledor.ui3.ModifyOffersPpuAdapter as PayPerUseOffersAdapter
import app.torledor.ui2.TorledorOffersObserver as ModifyOffersObserver
import app.torledor.ui2.PocketOfferClickListener as ModifyOffersClickListener
import app.torledor.ui2.DialogResultListener as ModifyOfferDialogListener
import pricing.applyDiscount
import pricing.formatPrice
import products.ProductsLoadedConsumer
import app.torledor.TorledorRepository
import app.analytics.AnalyticsTracker
import util.getStringRes
import torledor.offers.TorledorOffersViewModel2 as TorledorOffersViewModel
import torledor.offers.TelepedaggiAfterSalesViewModel as LanroTorViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements the stepper callback so the host's step line can deliver continue and step taps here
 * once bindOfferSummary registers it.
 */
class TorledorOffersFragment : BindingFragment<FragmentTelepedaggiPvModifyPrivateOffersBinding>(), ExpandableStepperLine.StepperCallback {

    /**
     * Shared with the host activity, so the profile and dataProcessModel read here are the same
     * objects later steps see.
     */
    val pvViewModel: LanroTorViewModel by activityViewModels()
    /**
     * Lives only as long as this fragment; it holds the product list, selected services and the
     * pocket LiveData observed in onViewCreated.
     */
    val offersViewModel: TorledorOffersViewModel by viewModels()
    
    // Lista per la visualizzazione dei dispositivi nel RecyclerView
    val deviceList = mutableListOf<TelepedaggiPVDeviceModel>()
    
    companion object {
        // @JvmField makes the value a static field for Java callers; when canonicalName is null
        // the name falls back to an empty string.
        @JvmField
        val className: String = javaClass.canonicalName ?: ""
    }

    /**
     * NavigationModifyOffersView -> the branch TorledorOffersObserver kind 0 takes (its switch numbers them in the
     * enum's order): 1 add device, 2 modify pocket, 3 process step, 4 add voucher; a view not listed (the profile's
     * flows) shows the pocket.
     */
    object NavigationViewSwitchMap {
        /**
         * The array has one slot per enum value and Kotlin zero-fills it, so any view not assigned
         * below reads 0 and takes the switch's default branch.
         */
        @JvmField
        val `$SwitchMap$it$nornevel$move$core$torledor$model$NavigationModifyOffersView` =
            IntArray(NavigationModifyOffersView.values().size).also {
                // For example, VIEW_ADD_DEVICE's ordinal slot holds 1, so a lookup with that view
                // yields case 1 of the observer's switch.
                it[NavigationModifyOffersView.VIEW_ADD_DEVICE.ordinal] = 1
                it[NavigationModifyOffersView.VIEW_MODIFY_POCKET.ordinal] = 2
                it[NavigationModifyOffersView.VIEW_PROCESS_STEP.ordinal] = 3
                it[NavigationModifyOffersView.VIEW_ADD_VOUCHER.ordinal] = 4
            }
    }

    /** The observer's names for this screen's views: the pocket's cards, the new offer's summary, the change card. */
    fun showPocketOffer(model: TorledorProdottoPocketModel) = onPocketSelected(model)

    /**
     * Delegates to showOfferPreview, which swaps the current-offer cards for the new offer's cost
     * breakdown.
     */
    fun showOfferSummary(model: TorledorProdottoPocketModel) = showOfferPreview(model)

    /**
     * Delegates to showGoToNewOffersCard, which wires the change button with click code 5.
     */
    fun showChangeOfferButton() = showGoToNewOffersCard()

    /**
     * Uses the default toolbar titled with the modify-offer string resource.
     */
    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.default(R.string.torledor_post_vendita_modifica_offerta_navbar)
    }

    /**
     * Inflates through the generated binding; attachToParent is passed straight through to the
     * generated inflate call.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentTelepedaggiPvModifyPrivateOffersBinding {
        return FragmentTelepedaggiPvModifyPrivateOffersBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Always 1, the same step index that checkOfferChange passes to goToNextStep.
     */
    fun getMaxSteps(): Int = 1

    /**
     * Taps on individual steps are ignored on this screen.
     */
    override fun onStepSelected(model: StepLineModel) {}

    /**
     * Reload runs the same change check as the stepper's continue, so both either open the dialog
     * or advance the process.
     */
    fun reload() {
        checkOfferChange()
    }

    /** The stepper's Prosegui: the first commit's continue, reload. */
    override fun onContinue() = reload()

    /**
     * Controlla se sono stati applicati cambiamenti all'offerta
     */
    fun checkOfferChange() {
        // Compares the pending pocket's subtitle1 with the current offer's type; when both are
        // null they are equal, so the dialog branch is skipped and the process advances.
        if (pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.subtitle1 != pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offertaAttuale?.type) {
            // The dialog is only raised when the current offer carries discounts; with no
            // discounts the code falls through to goToNextStep even though the type changed.
            if (pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offertaAttuale?.scontiModelPV?.isNotEmpty() == true) {
                // Only an exact "canone" subtitle selects the subscription text; any other value,
                // including null, selects the pay-per-use text.
                val message = if (pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.subtitle1 == "canone") getString(R.string.telepedaggipv_go_to_abb_popup_description) else  getString(R.string.telepedaggipv_go_to_payperuse_popup_description)
                val dialog = PopupDialogFragment.newInstance(
                    "",
                    "Modifica offerta",
                    message,
                    getString(R.string.conferma),
                    getString(R.string.annulla),
                    R.drawable.ic_assetsiconxlmodificapositive
                )

                // The listener receives this fragment, so the confirm and cancel handling happens
                // in the listener rather than here.
                dialog.setListener(ModifyOfferDialogListener(this))

                // The dialog is shown through the activity's fragment manager rather than this
                // fragment's child manager.
                dialog.show(requireActivity().supportFragmentManager, PopupDialogFragment.TAG)
                // Returning here skips goToNextStep, so the process is not advanced while the
                // dialog is showing.
                return
            }
        }
        // Reached when the offer type is unchanged or the current offer has no discounts.
        pvViewModel.goToNextStep(1, this)
    }

    /**
     * Mostra il riepilogo della nuova offerta con i relativi costi
     */
    fun showOfferPreview(model: TorledorProdottoPocketModel) {
        // Hides the current-offer preview and the device list and shows the new-offer container,
        // which is the reverse of what onPocketSelected shows.
        binding.tlpdChangeOffersPreviewCard.visibility = View.GONE
        binding.tlpdChangeOffersYourDeviceContainer.visibility = View.GONE
        binding.tlpdChangeOffersNewOffersContainer.root.visibility = View.VISIBLE

        // Counts devices whose state is not CESSATO; a missing profile or device list counts as 0.
        // With two or more devices the add-device card is hidden.
        if ((pvViewModel.profile?.deviceList?.filter { device -> device.state != TelepedaggiDeviceStatus.CESSATO }?.size ?: 0) >= 2) {
            binding.tlpdChangeOffersAddPrivateDeviceCardView.visibility = View.GONE
        } else {
            binding.tlpdChangeOffersAddPrivateDeviceCardView.visibility = View.VISIBLE
        }

        // Creates the shared tracker on first use, so the non-null assertion on the next line
        // holds.
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = AnalyticsTracker()
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.trackScreen(requireContext(), ChangeOfferPreviewScreen(), pvViewModel.getAnalyticsFullParams())

        // The voucher card is hidden while the preview is on screen; onViewCreated shows it again.
        binding.voucherPostVenditaCard.visibility = View.GONE

        // A subTitle containing "canone" selects the subscription breakdown; any other subTitle,
        // including null, goes to the pay-per-use branch.
        if (model.subTitle?.contains("canone") == true) {
            val container = binding.tlpdChangeOffersNewOffersContainer
            container.tldDescriptionOffersTitleTextView.text = getString(R.string.torledor_post_vendita_modifica_offerta_abb_prevcardAbbTitle)
            container.tldDescriptionOffersDescriptionTextView.text = getString(R.string.torledor_post_vendita_modifica_offerta_abb_prevcardAbbDescription)
            container.tlpdPriceOfferAbbonamentoCardview.visibility = View.VISIBLE
            container.tlpdPriceOfferPayPerUseCardview.visibility = View.GONE
            // The discount area is shown only when the model has at least one discount entry.
            if (model.scontiModel?.isNotEmpty() == true) {
                container.selectedOfferDiscountContainer.visibility = View.VISIBLE
            } else {
                container.selectedOfferDiscountContainer.visibility = View.GONE
            }

            val summary = OfferSelectedSummary()
            // Riepilogo del periodo scontato
            if (model.scontiModel?.getOrNull(0) != null) {
                val scontiModel = model.scontiModel
                if (scontiModel != null) {
                    val discountObject = DiscountObject()
                    // With periodo 6 the title reads "PRIMI 6 MESI".
                    discountObject.title = "PRIMI " + scontiModel[0].periodo + " MESI"
                    // A missing percentage is passed as 0, so the discounted price is computed
                    // from model.price with no discount applied.
                    val priceDiscount = applyDiscount(model.price, model.scontiModel?.getOrNull(0)?.percentualeSconto ?: 0)
                    discountObject.itemsObject = mutableListOf(
                        TorledorOffersModel(null, "Canone servizio", formatPrice(priceDiscount.toString()) + " €", "/" + (model.pricePeriod ?: ""))
                    )
                    // The discounted total starts from the discounted fee and, in the loop below,
                    // adds each listed service's price as a Double.
                    var total = priceDiscount.toDouble() + 0.0
                    val additionalSeriviceList = model.additionalSeriviceList
                    if (additionalSeriviceList != null) {
                        // Services flagged automatico are left out of both the item list and the
                        // total; a null flag counts as not automatic.
                        for (serviziAggiuntivi in additionalSeriviceList.filter { it.automatico != true }) {
                            discountObject.itemsObject?.add(
                                TorledorOffersModel(null, formatTitle(serviziAggiuntivi.title ?: ""), formatPrice(serviziAggiuntivi.price ?: "") + " €", "/" + (model.pricePeriod ?: ""))
                            )
                            if (serviziAggiuntivi.price != null) {
                                try {
                                    total += serviziAggiuntivi.price!!.toDouble()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    // A total of exactly 0.0 shows "GRATIS"; otherwise Double.toString is used
                    // with the point swapped, so 12.5 becomes "12,5 €".
                    discountObject.price = if (total == 0.0) "GRATIS" else total.toString().replace(".", ",") + " €"
                    discountObject.pricePeriod = model.pricePeriod ?: ""
                    summary.discountOfferObject = discountObject
                }
            }

            // Riepilogo del costo a regime
            var price = BigDecimal((model.price ?: "").replace(",", "."))
            // The regular-cost card is titled "MESI SUCCESSIVI" only when a discount period card
            // was built above.
            val offerObject = OfferObject()
            offerObject.title = if (summary.discountOfferObject != null) "MESI SUCCESSIVI" else "COSTO OFFERTA"
            offerObject.pricePeriod = model.pricePeriod ?: ""
            // The first row is the base fee; a null price is shown as formatPrice of "0.0".
            offerObject.itemsObject = ArrayList()
            offerObject.itemsObject?.add(
                TorledorOffersModel(null, "Canone servizio", formatPrice(model.price?.replace(",", ".") ?: "0.0") + " €", "/" + (model.pricePeriod ?: ""))
            )
            val additionalSeriviceList = model.additionalSeriviceList
            if (additionalSeriviceList != null) {
                // Applies the same non-automatic filter as the discount card, so both cards list
                // the same services.
                for (serviziAggiuntivi in additionalSeriviceList.filter { it.automatico != true }) {
                    offerObject.itemsObject?.add(
                        TorledorOffersModel(null, formatTitle(serviziAggiuntivi.title ?: ""), formatPrice(serviziAggiuntivi.price ?: "") + " €", "/" + (model.pricePeriod ?: ""))
                    )
                    if (serviziAggiuntivi.price != null) {
                        try {
                            // Commas are turned into points before BigDecimal parses the price; a
                            // price that still fails to parse is skipped silently.
                            price = price.add(BigDecimal(serviziAggiuntivi.price?.replace(",", ".")))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The sum is rounded to two decimals with HALF_EVEN, so 10.005 becomes 10.00 and
            // 10.015 becomes 10.02, and is then formatted with a euro sign.
            offerObject.price = formatPrice(price.setScale(2, RoundingMode.HALF_EVEN).toString()) + " €"
            summary.standardOfferObject = offerObject

            // The discount card's views are filled only when the discount summary was built.
            val discountOfferObject = summary.discountOfferObject
            if (discountOfferObject != null) {
                val newOffersContainer = binding.tlpdChangeOffersNewOffersContainer
                newOffersContainer.tlpdPriceOfferAbbonamentoDiscountTitle.text = discountOfferObject.title
                newOffersContainer.tlpdPriceOfferAbbonamentoItemDiscountPrice.text = discountOfferObject.price ?: ""
                newOffersContainer.selectedOfferItemDiscountPeriod.text = discountOfferObject.pricePeriod ?: ""
                val discountRecyclerView = newOffersContainer.tlpdPriceOfferAbbonamentoDiscountRecyclerView
                // A new layout manager and adapter are set on every call, which replaces whatever
                // an earlier preview left on the list.
                discountRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                discountRecyclerView.adapter = OffersAdapter(discountOfferObject.itemsObject ?: emptyList())
            }

            val standardOfferObject = summary.standardOfferObject
            if (standardOfferObject != null) {
                val newOffersContainer = binding.tlpdChangeOffersNewOffersContainer
                newOffersContainer.selectedOfferTitle.text = standardOfferObject.title
                newOffersContainer.selectedOfferItemPrice.text = standardOfferObject.price ?: ""
                newOffersContainer.selectedOfferItemPeriod.text = standardOfferObject.pricePeriod ?: ""

                // Coperture e sconti inclusi nell'offerta
                val includedSummary = OfferSelectedSummary()
                // Collects the coverages and discounts marked as included; these rows have no
                // price.
                val includedOffer = OfferObject()
                includedOffer.itemsObject = ArrayList()
                // Takes the first policy whose id contains "Furto"; the match is case-sensitive.
                val theftPolicy = model.policiesList?.firstOrNull { it.id?.contains("Furto") == true }
                if (theftPolicy != null) {
                    includedOffer.itemsObject?.add(
                        TorledorOffersModel(null, offersViewModel.getStringRes(R.string.telepedaggipv_copertura_smarrimento), offersViewModel.getStringRes(R.string.telepedaggipv_incluso))
                    )
                }
                // Takes the first service whose id contains "loyalty"; if that service is not
                // automatic it also appears as a priced row above.
                val loyaltyService = model.additionalSeriviceList?.firstOrNull { it.id?.contains("loyalty") == true }
                if (loyaltyService != null) {
                    includedOffer.itemsObject?.add(
                        TorledorOffersModel(null, offersViewModel.getStringRes(R.string.telepedaggipv_sconto_azienda), offersViewModel.getStringRes(R.string.telepedaggipv_incluso))
                    )
                }
                includedSummary.standardOfferObject = includedOffer

                // The list shows the priced rows first, followed by the included rows, in one
                // adapter.
                val items = ArrayList<TorledorOffersModel>()
                standardOfferObject.itemsObject?.let {
                    for (item in it) {
                        items.add(item)
                    }
                }
                includedSummary.standardOfferObject?.itemsObject?.let {
                    for (item in it) {
                        items.add(item)
                    }
                }
                val selectedOfferRecyclerView = newOffersContainer.selectedOfferRecyclerView
                selectedOfferRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                selectedOfferRecyclerView.adapter = OffersAdapter(items)
            }
        } else {
            // Pay-per-use branch: a single card lists the activation cost, the fee, the services
            // and the included items.
            val container = binding.tlpdChangeOffersNewOffersContainer
            container.tldDescriptionOffersTitleTextView.text = getString(R.string.torledor_post_vendita_modifica_offerta_abb_prevcardPayTitle)
            container.tldDescriptionOffersDescriptionTextView.text = getString(R.string.torledor_post_vendita_modifica_offerta_abb_prevcardPayDescription)
            container.tlpdPriceOfferAbbonamentoCardview.visibility = View.GONE
            container.tlpdPriceOfferPayPerUseCardview.visibility = View.VISIBLE
            pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offertaAttuale

            val summary = OfferSelectedSummary()
            val offerObject = OfferObject()
            // The activation cost is shown with its decimal point turned into a comma, so "10.00"
            // becomes "10,00 €".
            val activationCost = model.contributoAttivazione?.replace(".", ",") + " €"
            offerObject.itemsObject = ArrayList()
            val basePrice = BigDecimal((model.price ?: "").replace(",", "."))
            // The displayed total starts as the fee plus the activation contribution, both with
            // commas converted before BigDecimal parses them.
            var price = basePrice.add(BigDecimal((model.contributoAttivazione ?: "").replace(",", ".")))
            offerObject.itemsObject?.add(TorledorOffersModel(null, "Costo Attivazione", activationCost, ""))
            offerObject.itemsObject?.add(
                TorledorOffersModel(null, "Canone offerta", formatPrice(model.price ?: "") + " €", model.pricePeriod ?: "")
            )
            val additionalSeriviceList = model.additionalSeriviceList
            if (additionalSeriviceList != null) {
                // The same non-automatic filter applies; the fifth constructor argument is false
                // only for these service rows.
                for (serviziAggiuntivi in additionalSeriviceList.filter { it.automatico != true }) {
                    offerObject.itemsObject?.add(
                        TorledorOffersModel(null, formatTitle(serviziAggiuntivi.title ?: ""), formatPrice(serviziAggiuntivi.price ?: "") + " €", model.pricePeriod ?: "", false)
                    )
                    if (serviziAggiuntivi.price != null) {
                        try {
                            // This price is parsed by BigDecimal as it stands, with no comma
                            // conversion, so a comma-formatted price throws and is skipped from
                            // the total.
                            price = price.add(BigDecimal(serviziAggiuntivi.price))
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // Included rows are appended to the same list as the priced rows, unlike the
            // subscription branch, which builds them separately.
            val theftPolicy = model.policiesList?.firstOrNull { it.id?.contains("Furto") == true }
            if (theftPolicy != null) {
                offerObject.itemsObject?.add(
                    TorledorOffersModel(null, offersViewModel.getStringRes(R.string.telepedaggipv_copertura_smarrimento), offersViewModel.getStringRes(R.string.telepedaggipv_incluso))
                )
            }
            val loyaltyService = model.additionalSeriviceList?.firstOrNull { it.id?.contains("loyalty") == true }
            if (loyaltyService != null) {
                offerObject.itemsObject?.add(
                    TorledorOffersModel(null, offersViewModel.getStringRes(R.string.telepedaggipv_sconto_azienda), offersViewModel.getStringRes(R.string.telepedaggipv_incluso))
                )
            }
            // The suffix is always " €/mese", whatever pricePeriod holds.
            offerObject.price = formatPrice(price.setScale(2, RoundingMode.HALF_EVEN).toString()) + " €/mese"
            summary.standardOfferObject = offerObject

            val offersRecyclerView = container.tlpdPriceOffersRecyclerview
            offersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The pay-per-use list uses its own adapter type, fed with the single card's items.
            offersRecyclerView.adapter = PayPerUseOffersAdapter(summary.standardOfferObject?.itemsObject ?: emptyList())
        }
        // Sets the current offer on the process data and attaches another pocket observer once the
        // preview is built.
        observeOffers()
    }

    /**
     * Mostra le card di anteprima per l'offerta selezionata
     */
    fun onPocketSelected(model: TorledorProdottoPocketModel) {
        // Tracks the "telepedaggi_27" screen each time a pocket is shown.
        trackScreen()
        // Shows the current-offer preview and the device list, the views that showOfferPreview
        // hides.
        binding.tlpdChangeOffersPreviewCard.visibility = View.VISIBLE
        binding.tlpdChangeOffersYourDeviceContainer.visibility = View.VISIBLE

        // With two or more active devices the add-device card is hidden and the remove-device area
        // is shown; with fewer the reverse applies.
        if ((pvViewModel.profile?.deviceList?.filter { device -> device.state != TelepedaggiDeviceStatus.CESSATO }?.size ?: 0) >= 2) {
            binding.tlpdChangeOffersAddPrivateDeviceCardView.visibility = View.GONE
            binding.tlpdChangeOffersRemoveDeviceContainer.visibility = View.VISIBLE
        } else {
            binding.tlpdChangeOffersAddPrivateDeviceCardView.visibility = View.VISIBLE
            binding.tlpdChangeOffersRemoveDeviceContainer.visibility = View.GONE
        }

        // When the shown pocket is a subscription the pay-per-use card is offered, with click code
        // 1; otherwise the subscription card is offered, with code 2.
        if (model.subTitle?.contains("canone") == true) {
            binding.tlpdChangeOffersPreviewCardPayPerUse.visibility = View.VISIBLE
            binding.tlpdChangeOffersPreviewCardAbb.visibility = View.GONE
            binding.tlpdChangeOffersGoToNewOffers.setOnClickListener(ModifyOffersClickListener(this, 1))
        } else {
            binding.tlpdChangeOffersPreviewCardPayPerUse.visibility = View.GONE
            binding.tlpdChangeOffersPreviewCardAbb.visibility = View.VISIBLE
            val description = getString(R.string.torledor_post_vendita_modifica_offerta_abb_description)
            // Prezzo del canone mostrato nella descrizione dell'abbonamento
            val canonePrice = offersViewModel.selectedProduct?.torledorProdottoPocketList?.firstOrNull { it.subTitle?.contains("canone") == true }?.price
            // The literal "%s" in the string is replaced, and ",00" is dropped from the price, so
            // "9,00" shows as "9". A missing price leaves the placeholder empty.
            binding.tlpdChangeOffersPreviewCardAbbDescription.text = description.replace("%s", (canonePrice ?: "").replace(",00", ""))
            binding.tlpdChangeOffersGoToAbbonamento.setOnClickListener(ModifyOffersClickListener(this, 2))
        }

        // Without a pending change, the offers are only observed; the preview appears later
        // through the observer.
        if (!pvViewModel.hasPendingChange) {
            observeOffers()
        }
        // With a pending change whose pocket id differs from the profile's selected pocket id, the
        // preview is shown straight away. When the ids are equal, the current-offer cards stay on
        // screen.
        if (pvViewModel.hasPendingChange) {
            val pendingPocketId = pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket?.id
            val selectedPocketId = pvViewModel.profile?.offerSelected?.pocketId
            if (pendingPocketId != selectedPocketId) {
                showOfferPreview(model)
            }
        }
    }

    /**
     * Mostra la card per passare a una nuova offerta
     */
    fun showGoToNewOffersCard() {
        // Forces the pay-per-use card and hides the add-device card regardless of device count;
        // the button gets click code 5.
        binding.tlpdChangeOffersPreviewCardPayPerUse.visibility = View.VISIBLE
        binding.tlpdChangeOffersPreviewCardAbb.visibility = View.GONE
        binding.tlpdChangeOffersAddPrivateDeviceCardView.visibility = View.GONE
        binding.tlpdChangeOffersGoToNewOffers.setOnClickListener(ModifyOffersClickListener(this, 5))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the offer-modified flag every time the view is created.
        pvViewModel.setOfferModified(false)
        
        // Visualizzo i dispositivi dell'account (escludo i cessati)
        pvViewModel.profile?.let {
            // Only devices whose state is not CESSATO are appended; without a profile the list
            // stays empty and no adapter is set.
            deviceList.addAll((it.deviceList ?: listOf()).filter { device -> device.state != TelepedaggiDeviceStatus.CESSATO })
            binding.dispositiviRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.dispositiviRecyclerView.adapter = DevicesAdapter(deviceList)
        }
        
        // Aggiorno la visibilità in base al numero di dispositivi
        binding.tlpdChangeOffersRemoveDeviceContainer.visibility = if ((pvViewModel.profile?.deviceList?.filter { device -> device.state != TelepedaggiDeviceStatus.CESSATO }?.size ?: 0) >= 2) View.VISIBLE else View.GONE

        // Without a pending change the screen is built from the profile's selected offer; with
        // one, it is built from the pending offer in the process data.
        if (!pvViewModel.hasPendingChange) {
            val offerSelected = pvViewModel.profile?.offerSelected
            if (offerSelected != null) {
                val pocketId = offerSelected.pocketId
                // The three base pockets show the change card and the stepper's price summary.
                if (pocketId == base1 || pocketId == baseTelematico || pocketId == baseNonTelematico) {
                    showGoToNewOffersCard()
                    bindOfferSummary()
                }
                val pocketIdConvenzione = offerSelected.pocketId
                // For these pockets the pending pocket is first rebuilt from the profile's
                // selected offer, so later comparisons read the current services, policies, price
                // and discounts.
                if (pocketIdConvenzione == agenti ||
                    pocketIdConvenzione == curaproattiva ||
                    pocketIdConvenzione == socicoop ||
                    pocketIdConvenzione == coopcat24 ||
                    pocketIdConvenzione == coopcat12) {
                    val offerta = pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta
                    if (offerta != null) {
                        val actualOffer = pvViewModel.profile?.offerSelected
                        // The fields are copied one by one into a new pocket model, which is then
                        // mapped to the after-sales pocket type.
                        val pocketModel = TorledorProdottoPocketModel()
                        pocketModel.additionalSeriviceList = actualOffer?.serviziAggiuntivi
                        pocketModel.policiesList = actualOffer?.policyList
                        pocketModel.price = actualOffer?.price
                        pocketModel.pricePeriod = actualOffer?.pricePeriod
                        pocketModel.id = actualOffer?.pocketId
                        pocketModel.scontiModel = mapScontiPVModelToScontiModel(actualOffer?.scontiModelPV)
                        pocketModel.scontiModel = mapScontiPVModelToScontiModel(actualOffer?.scontiModelPV)
                        // Replaces the pocket that checkOfferChange and onPocketSelected later
                        // read from the process data.
                        offerta.pocket = mapPocketModelToPocketPvModel(pocketModel)
                    }
                    showGoToNewOffersCard()
                    bindOfferSummary()
                }
                // Products are loaded for any selected offer, whether or not its pocket matched
                // one of the lists above.
                val currentOffer = pvViewModel.profile?.offerSelected
                if (currentOffer != null) {
                    // Tells the products consumer whether the screen was opened to modify the
                    // pocket.
                    val isModifyPocket = pvViewModel.modifyOffersView == NavigationModifyOffersView.VIEW_MODIFY_POCKET
                    val errorLiveData = pvViewModel.errorLiveData
                    // The loading state is shown before the subscription starts; products are
                    // fetched on the IO scheduler and delivered on the main thread.
                    showLoading()
                    // Caricamento dei prodotti disponibili
                    val observer = TorledorRepository.getPocketProduct(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ProductsLoadedConsumer(offersViewModel, isModifyPocket, currentOffer, this), ErrorConsumer(this, errorLiveData, 19))
                    // The subscription is kept in offersViewModel's disposables rather than in a
                    // field of this fragment.
                    offersViewModel.disposables.add(observer)
                }
            }
        } else {
            // The pending pocket is rebuilt from the cached product so that the observers can show
            // it again.
            val oldOffer = pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.offerta?.pocket
            //oldOffer è la pendingOffer
            if (oldOffer != null){
                // When this fragment's view model has no product yet, the repository's cached
                // product is used.
                if(offersViewModel.selectedProduct == null) {
                    offersViewModel.selectedProduct = TorledorRepository.cachedProduct
                }
                // The pending pocket's id becomes the keyword that selects the matching pocket
                // below.
                offersViewModel.subtitleKeyword = oldOffer.id ?: ""

                // Substring match on the id: the first pocket whose id contains the keyword is
                // used.
                val newExtraServices = offersViewModel.selectedProduct?.torledorProdottoPocketList?.firstOrNull { it.id?.contains(offersViewModel.subtitleKeyword) == true }
                if (newExtraServices != null) {

                    // Changes go to a copy, so the fields reassigned below do not change the
                    // pocket stored in selectedProduct.
                    val newExtraServicesClone = newExtraServices.copy()
                    // Discounts come from the pending offer; when it has none, they are cleared on
                    // both the copy and the selected service.
                    if (oldOffer.sconti.isNullOrEmpty()) {
                        newExtraServicesClone.scontiModel = null
                        offersViewModel.selectedService?.scontiModel = null
                    } else {
                        newExtraServicesClone.scontiModel = mapScontiPVModelToScontiModel(oldOffer.sconti)
                    }
                    // The selected service is the first non-automatic service whose tipology
                    // contains "DISP"; it is then copied so later edits stay local.
                    offersViewModel.selectedService = newExtraServices.additionalSeriviceList?.find { serviziAggiuntivi -> serviziAggiuntivi.tipology?.contains("DISP") == true && serviziAggiuntivi.automatico != true }
                    offersViewModel.selectedService = offersViewModel.selectedService?.copy()
                    // The include flag repeats the same search, so it is true exactly when such a
                    // service exists.
                    offersViewModel.includeSelectedService = newExtraServices.additionalSeriviceList?.find { serviziAggiuntivi -> serviziAggiuntivi.tipology?.contains("DISP") == true && serviziAggiuntivi.automatico != true } != null
                    offersViewModel.additionalServices = arrayListOf()
                    val pendingServices = oldOffer.additionalServiceList ?: emptyList()
                    // The pending list is reused when it is already an ArrayList and copied
                    // otherwise; the copy's service list is that same list.
                    offersViewModel.additionalServices = pendingServices as? ArrayList ?: ArrayList(pendingServices)
                    newExtraServicesClone.additionalSeriviceList = offersViewModel.additionalServices
                    newExtraServicesClone.policiesList = oldOffer.policyList
                    // postValue sets the value later on the main thread, and LiveData passes the
                    // latest value to an observer when it becomes active, so the observers
                    // attached below still receive this pocket.
                    offersViewModel.pocketLiveData.postValue(newExtraServicesClone)
                }
            }
        }
        
        // Kind 0 routes each pocket through NavigationViewSwitchMap to the branch for the current
        // view.
        offersViewModel.pocketLiveData.observe(viewLifecycleOwner, ModifyOffersObserver(this, 0))
        
        // Kind 1 reacts to the loading flag.
        offersViewModel.isLoading.observe(viewLifecycleOwner, ModifyOffersObserver(this, 1))

        // The voucher card starts visible, and its button is wired with click code 0.
        binding.voucherPostVenditaCard.visibility = View.VISIBLE
        binding.inserireVoucherButton.setOnClickListener(ModifyOffersClickListener(this, 0))
    }


    /**
     * Osserva le offerte e il loro stato
     */
    fun observeOffers() {
        // Sets the current offer on the process data; checkOfferChange compares the pending pocket
        // against it, so it must be set before continue is pressed.
        pvViewModel.dataProcessModel.dataDetail?.datiOfferta?.also {
            it.offertaAttuale = pvViewModel.profile?.offerSelected
        }
        
        // Attached to viewLifecycleOwner, so LiveData removes this kind 2 observer when the view
        // is destroyed.
        offersViewModel.pocketLiveData.observe(viewLifecycleOwner, ModifyOffersObserver(this, 2))
    }
    
    /**
     * Mostra il riepilogo dell'offerta selezionata
     */
    fun bindOfferSummary() {
        // This only works inside LanroTorActivity, because the cast throws in any other
        // host.
        val pv = (requireActivity() as LanroTorActivity)
        // Registers this fragment so the stepper's continue and step taps call onContinue and
        // onStepSelected.
        pv.stepperLine().setCallback(this)
        
        // Imposto il prezzo e il periodo in base all'offerta selezionata
        val price = pv.postVenditaViewModel().profile?.offerSelected?.price ?: ""
        val pricePeriod = pv.postVenditaViewModel().profile?.offerSelected?.pricePeriod ?: ""
        val pocketId = pv.postVenditaViewModel().profile?.offerSelected?.pocketId
        val offerPeriod: String
        var offerPrice = ""
        val monthPeriod: Int

        // Promotional periods by pocket: 24 months for these pockets, 6 for baseNonTelematico, and
        // 12 for baseTelematico and coopcat12, each shown as "GRATIS".
        if (pocketId == base1 ||
            pocketId == agenti ||
            pocketId == curaproattiva ||
            pocketId == socicoop ||
            pocketId == coopcat24) {
            
            offerPeriod = "PER 2 ANNI"
            offerPrice = "GRATIS"
            monthPeriod = 24
            
        } else if (pocketId == baseNonTelematico) {
            
            offerPeriod = "PER 6 MESI"
            offerPrice = "GRATIS"
            monthPeriod = 6
            
        } else if (pocketId == baseTelematico ||
                  pocketId == coopcat12) {
            
            offerPeriod = "PER 12 MESI"
            offerPrice = "GRATIS"
            monthPeriod = 12
            
        } else {
            // Any other pocket gets an empty period and price and 0 months, so the promotion ends
            // on the contract date itself.
            offerPeriod = ""
            monthPeriod = 0
        }
        
        // Controllo se siamo oltre il periodo promozionale
        var contractDate: String? = null
        // The contract date comes from the cached widget whose contractId matches the view
        // model's; with no cached widgets it stays null.
        val widgets = TelepedaggioWidgetRepository.cachedWidgets
        if (widgets != null) {
            contractDate = widgets.firstOrNull {
                it.contractId == pv.postVenditaViewModel().contractId
            }?.date
        }
        
        // The date is read with shortDateFormat and reformatted, and the line below parses it with
        // the dd/MM/yyyy pattern, so it must be in that form.
        val dateS = formatDate(parseDate(contractDate, shortDateFormat.value))
        
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val startDate: Date = sdf.parse(dateS)
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        // Calendar adds calendar months: a start on day 15 with 12 months ends on day 15 one year
        // later, and day 31 is moved back to the last day of a shorter month.
        calendar.add(Calendar.MONTH, monthPeriod)
        val endDate = calendar.timeInMillis
        
        val offersResumeContainer = (pv.viewBinding() as ActivityTelepedaggioPvBinding).offersResumeContainer
        // While the promotional end is now or still ahead, both the free period and the standard
        // price are shown; after it, only the standard price is shown.
        if (endDate >= System.currentTimeMillis()) {
            // Periodo promozionale ancora attivo
            offersResumeContainer.setOfferPeriod(offerPeriod)
            offersResumeContainer.setOfferPrice(offerPrice)
            offersResumeContainer.setStandardPeriod(pricePeriod)
            offersResumeContainer.setStandardPrice(formatPrice(price) + " €")
        } else {
            offersResumeContainer.showStandardPriceOnly(formatPrice(price) + " €", pricePeriod)
        }

        pv.postVenditaViewModel().profile?.offerSelected?.scontiModelPV

        offersResumeContainer.setOfferPeriod(pv.postVenditaViewModel().formatOfferPeriod())
        offersResumeContainer.setOfferPrice(pv.postVenditaViewModel().formatOfferPrice())
        offersResumeContainer.setStandardPeriod(pv.postVenditaViewModel().formatStandardPeriod())
        offersResumeContainer.setStandardPrice(pv.postVenditaViewModel().formatStandardPrice())

        // The stepper's continue button is disabled once the summary is bound.
        pv.stepperLine().setButtonEnabled(
            false
        )
    }
    
    /**
     * Traccia la schermata nelle analytics
     */
    fun trackScreen() {
        // Creates the shared tracker on first use, as showOfferPreview does, so the non-null
        // assertion holds.
        if (AnalyticsTracker.instance == null) {
            AnalyticsTracker.instance = AnalyticsTracker()
        }
        val tracker = AnalyticsTracker.instance!!
        tracker.trackScreen(requireContext(), object : AnalyticsScreen {
            override fun screenName(): String {
                return "telepedaggi_27"
            }
        }, pvViewModel.getAnalyticsFullParams())
    }
    
    /**
     * Gestisce la visualizzazione del tab quando non ci sono dispositivi
     */
    fun showAddDeviceWarning(view: NavigationModifyOffersView) {
        // The warning only appears for the add-device view when no device service has been
        // selected.
        if (view == NavigationModifyOffersView.VIEW_ADD_DEVICE && offersViewModel.selectedService == null) {
            val dialog = PopupDialogFragment.newInstance(
                "",
                getString(R.string.torledor_vendita_attenzione_warning_popup),
                getString(R.string.telepedaggipv_modifyOffer_not_device_description),
                getString(R.string.chiudi)
            )

            // The only button returns to the back-stack entry named "LanroTorProfileFragment" and
            // then closes the dialog; the right-button callback does nothing.
            dialog.setListener(object : PopupDialogFragment.GenericAlertListener {
                override fun onLeftButtonClick(requestId: Int, dialog: DialogFragment) {
                    popBackStackTo("LanroTorProfileFragment")
                    dialog.dismiss()
                }

                override fun onRightButtonClick(requestId: Int, dialog: DialogFragment) {

                }
            })
            // The dialog is shown through the activity's fragment manager.
            val fm = requireActivity().supportFragmentManager
            dialog.show(fm, PopupDialogFragment.TAG)
        }
    }

}
