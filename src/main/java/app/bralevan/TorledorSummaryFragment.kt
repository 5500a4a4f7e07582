/*
 * Shows a read-only summary of a sale built from the process data held in the activity-scoped
 * TorledorViewModel: personal data, IBAN and holder, shipping address, devices that have plates,
 * and a price breakdown of the selected offer. onViewCreated attaches this fragment to the host's
 * stepper footer, fills the fields, and sets edit controls that hand off to
 * TorledorVoucherClickListener with an index. It then calls populateOfferSummary and
 * setupVoucherField, and observes IBAN validity and validation messages to open dialogs. The
 * voucher code lives in process.idVoucher. Once it is set, the voucher button goes through
 * onContinue, which posts SummaryConfirmed.
 */
package app.bralevan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import extensions.hide
import extensions.show
import app.core2.normalize as formatHolderName
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.DiscountObject
import it.nornevel.move.core.torledor.model.OfferObject
import it.nornevel.move.core.torledor.model.OfferSelectedSummary
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TorledorOffersModel
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar
import java.math.BigDecimal
import app.binding.DetailFormBinding3
import app.nav.event.NavigationEvent
import app.torledor.ui3.DeviceListAdapter
import app.torledor.ui3.Step6OffersAdapter
import format.AmountFormatter
import app.torledor.viewmodel.ApplicationViewModel
import app.torledor.viewmodel.TorledorViewModel
import app.core2.BindingFragment
import app.core2.applyBoldTypeface
import app.core2.normalize
import app.core2.normalizeTitle
import app.ui.util.FormatUtils

/** Torledor Vendita Riepilogo Summary Fragment */
class TorledorSummaryFragment : BindingFragment<DetailFormBinding3>(), ExpandableStepperLine.StepperCallback {

    /**
     * Scoped to the activity, so it holds the process data entered on earlier steps and shares it
     * with the other step screens.
     */
    val processViewModel: TorledorViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each fragment instance gets its own instance, unlike
     * processViewModel.
     */
    private val offerViewModel by viewModels<ApplicationViewModel>()
    // Flag per il tracking della schermata, azzerato da resetState()
    private var promptShown = false

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.full(R.string.torledor_vendita_riepilogo_navbar)
    }

    /**
     * Clearing the flag makes the next onViewCreated send the view-tracking event again.
     */
    fun resetState() {
        promptShown = false
    }

    /**
     * Passes attachToParent through unchanged to the generated inflate.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DetailFormBinding3 {
        return DetailFormBinding3.inflate(inflater, parent, attachToParent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configuriamo il footer dello stepper
        (requireActivity() as? TorledorVenditaActivity)?.let {
            // The as? cast yields null for any other host, and then the footer is left
            // unconfigured.
            it.expandableStepperLine.setButtonEnabled(true)
            // Routes the footer's stepper callbacks (onStepSelected, onContinue, getStepIndex) to
            // this fragment.
            it.expandableStepperLine.setCallback(this)
        }

        // --- MAPPATURA DATI ANAGRAFICI ---
        processViewModel.process.detailData?.userData?.let { user ->
            binding.nameTextArea.setValue(normalize(user.name ?: ""))
            // normalize needs a non-null argument, so missing values become "" before the call.
            binding.surnameTextArea.setValue(normalize(user.surname ?: ""))
            binding.fiscalCodeTextArea.setValue(user.fiscalCode)
            // Any value other than exactly "M", including null, shows "Femminile".
            binding.sexTextArea.setValue(if ((user.gender ?: "") == "M") "Maschile" else "Femminile")
            binding.birthdayTextArea.setValue(FormatUtils.isoToItalianDate(user.birthDate))
            binding.birthPlaceTextArea.setValue(normalize(user.birthPlace ?: ""))

            // With a province, each part is normalized on its own and the province is added in
            // parentheses: address "A", civic "1", city "C", province "MI" gives normalize("A") +
            // ", 1 " + normalize("C") + " (MI)".
            if (!user.residentialAddress?.province.isNullOrEmpty()) {
                binding.residentialTextArea.setValue("${normalize(user.residentialAddress?.address ?: "")}, ${user.residentialAddress?.civic ?: ""} ${normalize(user.residentialAddress?.city ?: "")} (${user.residentialAddress?.province ?: ""})")
            } else {
                // Without a province, the whole joined string is normalized at once and no
                // parentheses are added.
                binding.residentialTextArea.setValue(normalize("${user.residentialAddress?.address ?: ""}, ${user.residentialAddress?.civic ?: ""} ${user.residentialAddress?.city ?: ""}"))
            }

            binding.certifiedEmailTextArea.setValue(user.mail ?: "")
            binding.cellulareTextArea.setValue(user.phoneNumber ?: "")
        }

        binding.assistenzaButton.setOnClickListener {
            // The support opens in the menu's activity, as the data step's assistance opens it (the sale has no nav graph).
            TorledorVoucherClickListener(this, 5).onClick(it)
        }

        // --- MAPPATURA METODO DI PAGAMENTO ---
        processViewModel.process.detailData?.ibanData?.let { iban ->
            binding.ibanTextArea.setValue(iban.privateIban)
            // The holder is the user's name and surname joined by one space, passed through
            // formatHolderName (an alias of app.core2.normalize). A missing part still leaves the
            // space.
            binding.intestatarioTextArea.setValue(formatHolderName((processViewModel.process.detailData?.userData?.name ?: "") + " " + (processViewModel.process.detailData?.userData?.surname ?: "")))
        }

        // --- MAPPATURA SERVIZIO TORLEDOR (DISPOSITIVO) ---
        processViewModel.process.detailData?.deviceData?.shippingAddress?.let { shipping ->
            binding.indirizzoSpedizioneTextArea.setValue(
                "${normalize(shipping.address ?: "")}, ${shipping.civic ?: ""} - ${normalize(shipping.city ?: "")}"
            )
        }

        // --- LISTA DISPOSITIVI FISICI ---
        binding.telepedaggiStep6DeviceRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The layout manager is set even when the list is null, in which case no adapter is
        // attached.
        processViewModel.process.detailData?.deviceData?.identifyDeviceList?.let { devices ->
            val filteredDevices = devices.filter { !it.platesList.isNullOrEmpty() }
            // Devices whose platesList is null or empty are not shown.
            binding.telepedaggiStep6DeviceRecyclerView.adapter = DeviceListAdapter(filteredDevices)
        }

        // Each edit control passes its own index to TorledorVoucherClickListener: 0 here, then 1,
        // 2 and 3 below, and 5 for assistance.
        binding.cellulareTextArea.setOnIconClickListener {
            // Naviga indietro allo step 3
            TorledorVoucherClickListener(this, 0).onClick(it)
        }

        binding.telepedaggiStep6DeviceImageView.setOnClickListener {
            // Naviga indietro allo step 5
            TorledorVoucherClickListener(this, 1).onClick(it)
        }

        binding.telepedaggiStep6PaymentImageView.setOnClickListener {
            // Naviga indietro allo step 4
            TorledorVoucherClickListener(this, 2).onClick(it)
        }

        binding.telepedaggiStep6YourOffersImageView.setOnClickListener {
            // Naviga indietro allo step 2
            TorledorVoucherClickListener(this, 3).onClick(it)
        }

        // Popolamento dinamico del riepilogo prezzi
        populateOfferSummary()

        // Gestione voucher
        setupVoucherField()

        // The flag is a fragment field, so it survives a view being recreated for the same
        // fragment instance, and trackView is sent once until resetState is called.
        if (!promptShown) {
            promptShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, processViewModel.buildAnalyticsMap())
        }

        // Only an explicit false in content opens the dialog. True or null does nothing. The
        // observer is tied to the view lifecycle, so it is removed with the view.
        processViewModel.ibanValidityLiveData.observe(viewLifecycleOwner) { isValid ->
            if (isValid.content == false) {
                TorledorIbanInvalidDialog().show(childFragmentManager, TorledorIbanInvalidDialog.TAG)
            }
        }

        // Any non-null message opens the plate error dialog, with the message passed in its
        // arguments under ERROR_TARGA_KEY.
        processViewModel.validationLiveData.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage != null) {
                TorledorNumeroTargaErrorDialog().apply {
                    arguments = bundleOf(TorledorNumeroTargaErrorDialog.ERROR_TARGA_KEY to errorMessage)
                }.show(childFragmentManager, TorledorNumeroTargaErrorDialog.TAG)
            }
        }
    }

    /**
     * Called from onViewCreated and again after a voucher is confirmed. Each run rebuilds the
     * summary and overwrites texts and adapters. With no selected offer it returns before touching
     * the UI.
     */
    fun populateOfferSummary() {
        // Prendiamo l'offerta selezionata
        val selectedOffer = processViewModel.process.detailData
            ?.offersData
            ?.selectedOffer ?: return

        val myOffertViewModel = offerViewModel
        // The summary's blocks are all built below from the selected offer.
        val summary = OfferSelectedSummary()

        // 2. GESTIONE OFFERTA SCONTATA (Primi mesi)
        if (!selectedOffer.scontiModel.isNullOrEmpty() && selectedOffer.scontiModel!=null) {

            // Only the first discount entry is used, both for the percentage and for the period
            // shown in the title.
            val scontoModel = selectedOffer.scontiModel?.getOrNull(0)
            // 1. Inizializziamo la rappresentazione con la quota base dell'offerta
            var base = if(selectedOffer.price!=null) selectedOffer.price
            else ""

            // Starts the discounted running total from the discounted service fee. Non-automatic
            // services are added to it below.
            var prezzoBase = AmountFormatter.applyDiscount(base!!, scontoModel?.percentualeSconto ?:0)

            // Creo il DiscountObject
            val discountOfferObject = DiscountObject().apply {
                this.title = "Primi ${scontoModel?.periodo.toString()} mesi"
                // Items object che conterranno l'oggetto TorledorOffersModel
                // che rappresenta il canone scontato
                this.itemsObject = ArrayList()
                // Dots are swapped for commas for the Italian decimal style, so "5.50" becomes
                // "5,50 €".
                this.itemsObject?.add(
                    TorledorOffersModel(
                        price = prezzoBase.toString().replace(".", ",") + " €",
                        pricePeriod = "/${selectedOffer.pricePeriod ?: ""}",
                        title = "Canone servizio"
                    )
                )
            }

            // Creo l'OffersModel relativo ai servizi aggiuntivi scontati
            selectedOffer.additionalSeriviceList?.filter {
                // Keeps services whose automatico is false or null. Automatic services appear in
                // neither block and in neither total.
                it.automatico != true
            }?.forEach { serviceModel ->

                val prezzoOriginale = serviceModel.price ?: ""
                // A service with no discount entry uses 0 percent, so its full price is added.
                val percentualeSconto = serviceModel.scontiModel?.getOrNull(0)?.percentualeSconto ?: 0
                val prezzoScontato = AmountFormatter.applyDiscount(prezzoOriginale, percentualeSconto)

                // Aggiungiamo la voce del servizio
                discountOfferObject.itemsObject?.add(
                    TorledorOffersModel(
                        title = (serviceModel.title ?: "").normalizeTitle(),
                        price = prezzoScontato.toString().replace(".", ",") + " €",
                        pricePeriod = "/${serviceModel.pricePeriod ?: ""}",
                    )
                )
                // Example: discounted fee 5 plus services discounted to 2 and 0 gives a running
                // total of 7.
                prezzoBase = prezzoBase.add(prezzoScontato)
            }

            // Aggiungiamo i servizi SERV_VOUCHER come inclusi
            selectedOffer.additionalSeriviceList?.filter {
                // These rows are labelled "Incluso" and add nothing to prezzoBase.
                it.tipology?.contains("SERV_VOUCHER") == true
            }?.forEach {
                discountOfferObject.itemsObject?.add(
                    TorledorOffersModel(
                        title = (it.title ?: ""),
                        price = "Incluso",
                        pricePeriod = ""
                    )
                )
            }

            // A total equal to zero shows "Gratis". That text later decides whether the reminder
            // or the period label is visible.
            discountOfferObject.price =
                if(prezzoBase.toFloat() == BigDecimal(0).toFloat())
                    "Gratis"
                else
                    AmountFormatter.formatAmount(prezzoBase.toString()).replace(".", ",") + " €"

            // Stored without the slash, which is added when the label is bound.
            discountOfferObject.pricePeriod = selectedOffer.pricePeriod ?: ""
            summary.discountOfferObject = discountOfferObject

        }

        // 3. QUOTA STANDARD (Canone + Servizi Aggiuntivi)
        val canone = AmountFormatter.applyDiscount(selectedOffer.price ?: "",0)
        // The standard total starts from the undiscounted fee (0 percent discount).
        var base = canone

        // Creo l'OfferObject
        val standardOfferObject = OfferObject().apply {
            // The title depends on whether a discounted block was built above: "Mesi Successivi"
            // after a discount period, otherwise "Canone".
            this.title = if (summary.discountOfferObject != null) {
                "Mesi Successivi"
            }
            else "Canone"
            this.pricePeriod = selectedOffer.pricePeriod ?: ""
            // Items object che conterranno l'oggetto TorledorOffersModel
            // che rappresenta il canone
            this.itemsObject = ArrayList()
            // The fee row is formatted straight from the raw price string.
            this.itemsObject?.add(
                TorledorOffersModel(
                    price = AmountFormatter.formatAmount(selectedOffer.price ?: "") + " €",
                    pricePeriod = "/${selectedOffer.pricePeriod ?: ""}",
                    title = "Canone servizio"
                )
            )
        }

        // Uses the same automatico filter as the discounted block, so both blocks list the same
        // paid services.
        selectedOffer.additionalSeriviceList?.filter {
            it.automatico != true
        }?.forEach { serviceModel ->

            val prezzoOriginale = AmountFormatter.applyDiscount(serviceModel.price ?: "", 0)

            // Aggiungiamo la voce del servizio
            standardOfferObject.itemsObject?.add(
                TorledorOffersModel(
                    title = (serviceModel.title ?: "").normalizeTitle(),
                    price = AmountFormatter.formatAmount(prezzoOriginale.toString()).replace(".", ",") + " €",
                    pricePeriod = "/${selectedOffer.pricePeriod ?: ""}",
                )
            )
            // Example: fee 10 plus services 3 and 2 gives 15 before formatting.
            base = base.add(prezzoOriginale)
        }


        // Unlike the discounted block, a zero total here is shown as a formatted amount, never
        // "Gratis".
        standardOfferObject.price = AmountFormatter.formatAmount(base.toString()).replace(".", ",") + " €"
        summary.standardOfferObject = standardOfferObject

        // 4. ASSEGNAZIONE UI
        summary.discountOfferObject?.let { dOffer ->
            // 2. Gestione UI (nascondiamo o mostriamo i blocchi XML)
            binding.selectedOfferDiscountContainer.show()
            binding.selectedOfferDiscountSeparator.show()
            // While a discounted block is shown, the offer edit image is hidden.
            binding.telepedaggiStep6YourOffersImageView.hide()

            // 3. Popolamento UI
            if (dOffer.price?.contains("Gratis") == true) {
                binding.reminderTV.show()
                binding.telepedaggiStep6ItemDiscountPeriod.hide()
            }
            else {
                binding.reminderTV.hide()
                binding.telepedaggiStep6ItemDiscountPeriod.show()
            }
            binding.selectedOfferDiscountTitle.text = dOffer.title

            binding.tetelepedaggiStep6ItemDiscountPrice.text = dOffer.price
            binding.telepedaggiStep6ItemDiscountPeriod.text = "/" + dOffer.pricePeriod

            binding.telepedaggiStep6YourOfferDiscountRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            binding.telepedaggiStep6YourOfferDiscountRecyclerView.adapter =
                Step6OffersAdapter(dOffer.itemsObject ?: emptyList())

            // The reminder is the resource string filled with the first discount entry's period,
            // parsed as legacy HTML and then given bold styling.
            binding.reminderTV.text = HtmlCompat.fromHtml(
                getString(
                    R.string.torledor_vendita_riepilogo_ricorda,
                    processViewModel.process.detailData
                        ?.offersData
                        ?.selectedOffer
                        ?.scontiModel!!
                        .getOrNull(0)
                        ?.periodo.toString()
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).applyBoldTypeface(requireContext())

        } ?: run {
            // 2. Gestione UI (nascondiamo o mostriamo i blocchi XML)
            binding.selectedOfferDiscountContainer.hide()
            // Without a discount, only the container, separator and reminder are hidden. The offer
            // edit image keeps whatever visibility it already had.
            binding.selectedOfferDiscountSeparator.hide()
            binding.reminderTV.hide()
        }

        summary.standardOfferObject?.let { sOffer ->
            // 3. Popolamento UI
            binding.selectedOfferTitle.text = sOffer.title

            // The standard block is always set just above, so this branch always runs once an
            // offer exists.
            binding.tetelepedaggiStep6ItemPrice.text = sOffer.price
            binding.telepedaggiStep6ItemPeriod.text = "/"+sOffer.pricePeriod

            binding.telepedaggiStep6YourOfferRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            binding.telepedaggiStep6YourOfferRecyclerView.adapter =
                Step6OffersAdapter(sOffer.itemsObject ?: emptyList())

        }
    }

    /**
     * Switches between two states keyed on process.idVoucher. It runs on view creation and again
     * after the voucher dialog is confirmed.
     */
    fun setupVoucherField() {
        val editText: EditText by binding.tlpdInsertCodiceVoucherTextField

        // Stato Voucher Già Applicato
        if (!processViewModel.process.idVoucher.isNullOrEmpty()) {
            binding.tlpdcodiceVoucherDescription.visibility = View.VISIBLE
            // In the applied state the button shows APPLICATO and is disabled, and the field is
            // locked with the stored code.
            binding.tlpdcodiceVoucherButton.text = "APPLICATO"
            binding.tlpdcodiceVoucherButton.isEnabled = false

            // The %offers placeholder is replaced by plain string substitution with the selected
            // offer's title, or "" if there is none.
            binding.tlpdcodiceVoucherDescription.text = getString(R.string.tldp_codice_valido_nuovi_soci)
                .replace("%offers", processViewModel.process.detailData?.offersData?.selectedOffer?.title ?: "")

            editText.isEnabled = false

            // On the first call no TextWatcher is attached yet, so the button stays disabled. On a
            // later call, the watcher added earlier sees this non-empty text and enables the
            // button again.
            editText.setText(processViewModel.process.idVoucher ?: "")
        }
        // Stato Default
        else {
            binding.tlpdcodiceVoucherDescription.visibility = View.GONE
            binding.tlpdcodiceVoucherButton.text = "APPLICA"
            // The button's enabled state is not set here. It follows the layout until the watcher
            // reacts to typing.
            editText.isEnabled = true
        }

        // Listener sul testo
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled exactly when the field holds at least one character.
                binding.tlpdcodiceVoucherButton.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tlpdcodiceVoucherButton.setOnClickListener {
            // The code is read when the button is clicked, not when the listener is set.
            val codice = editText.text.toString()

            // With a voucher already stored, the button acts as the step's continue action.
            if (!processViewModel.process.idVoucher.isNullOrEmpty()) {
                // Voucher già applicato: si prosegue verso la schermata di completamento
                onContinue()
            }
            else {
                // Applichiamo il codice inserito
                processViewModel.process.idVoucher = codice

                // Feedback visivo "Voucher applicato"
                TorledorApplicaVoucher().apply {
                    // The dialog receives the code that was just stored on the process.
                    arguments = bundleOf(TorledorApplicaVoucher.APPLICA_VOUCHER_KEY to processViewModel.process.idVoucher)
                    // On confirm, the field is switched to the applied state and the price blocks
                    // are rebuilt.
                    setDoOnConfirm {
                        setupVoucherField()
                        populateOfferSummary()
                    }
                }.show(childFragmentManager, TorledorApplicaVoucher.TAG)
            }
        }
    }

    /**
     * Navigation is skipped while no activity is attached.
     */
    override fun onStepSelected(step: StepLineModel) {
        // The cast assumes the host is TorledorVenditaActivity whenever an activity is
        // attached.
        if (activity != null) (activity as TorledorVenditaActivity).navigateToStep(step)
    }

    /**
     * Also reached from the voucher button once a code is stored.
     */
    override fun onContinue() {
        postNavEvent(NavigationEvent.SummaryConfirmed)
    }

    /**
     * The index reported to the stepper footer.
     */
    override fun getStepIndex(): Int = 1
    override fun getScreenName(): String = "telepedaggi_6"

    companion object {
        /**
         * javaClass is evaluated inside the companion object, so TAG holds the companion's
         * canonical name.
         */
        val TAG: String = javaClass.canonicalName ?: ""
    }
}
