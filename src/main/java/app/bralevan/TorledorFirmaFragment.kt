/*
 * Drives one step of a multi-step flow hosted by TorledorVenditaActivity. onViewCreated wires the
 * checkboxes, the mandato button and the activity's stepper button, copies customer data from the
 * shared TorledorViewModel process into mandato, and starts loading privacy consents and
 * informative documents. The stepper button is enabled only through updateButtonEnabled, which
 * needs both the norme checkbox and mandatoValidated. The mandato button either calls
 * requestSignature or sends a dry-run link, and results come back through TorledorMandatoObserver
 * and the onSuccess, onCancelled and onActivationCompleted callbacks. errorShown is shared state:
 * those callbacks set it, resetErrorShown clears it, and onViewCreated tracks the view only while
 * it is false.
 */
package app.bralevan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.binding.FragmentTorledorFirmaContrattoBinding
import app.core2.BaseFragment
import app.core2.applyBoldTypeface
import app.dialogs.GenericAlertDialog
import app.dialogs.GenericErrorDialog
import extensions.hide
import extensions.show
import app.dialog.ScreenUpdateObserver
import app.torledor.viewmodel.TorledorMandatoViewModel as TorledorPrivacyViewModel
import app.torledor.viewmodel.TorledorViewModel
import com.EldaZa.us.mobility.network.model.tlpd.eDocumentiTipologiaResponse
import it.nornevel.move.R
import it.nornevel.move.core.torledor.model.StepLineModel
import it.nornevel.move.core.torledor.model.TeledaggioDatiClienteMandatoModel
import it.nornevel.move.core.torledor.model.TelepedaggiDocumentInformativiModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel
import it.nornevel.move.core.torledor.model.TelepedaggiUserAddress
import it.nornevel.move.core.torledor.model.TorledorSummaryData
import it.nornevel.move.core.torledor.ui.TorledorVenditaActivity
import it.nornevel.move.core.torledor.view.stepline.ExpandableStepperLine
import it.nornevel.move.widget.Toolbar

class TorledorFirmaFragment :
    BaseFragment(),
    ExpandableStepperLine.StepperCallback,
    TorledorFirmFragment.FirmListener,
    TorledorMandatoFragment.MandatoListener {

    /**
     * Scoped to the host activity, so the process data it holds is shared with the other steps and
     * survives this fragment being replaced.
     */
    val viewModel: TorledorViewModel by activityViewModels()
    /**
     * Scoped to this fragment alone, so its consent data is dropped when the fragment is
     * destroyed.
     */
    val privacyViewModel: TorledorPrivacyViewModel by viewModels()

    /**
     * Starts empty and is replaced in onViewCreated only when the process summary already holds a
     * mandato; the button click and the dry-run call both read it.
     */
    @JvmField var mandato: TelepedaggiMandatoModel = TelepedaggiMandatoModel()
    /**
     * onActivationCompleted reads its orderReference, and a null reference is passed on as an
     * empty string.
     */
    @JvmField var mandatoResponse: TelepedaggiMandatoResponseModel = TelepedaggiMandatoResponseModel()

    override fun getScreenName() = "telepedaggi_7"

    override fun getToolbarType(): Toolbar.ToolbarType =
        Toolbar.full(R.string.torledor_vendita_firma_contratto_toolbar)
    /**
     * Also guards analytics: onViewCreated calls trackView only while this is false, and sets it
     * to true when it does, so a recreated view is not tracked twice until resetErrorShown clears
     * it.
     */
    @JvmField var errorShown = false

    /**
     * Set only in onViewCreated when the mandato status contains "VALIDATO"; without it the
     * stepper button stays disabled whatever the checkboxes say.
     */
    @JvmField var mandatoValidated = false


    override fun requestSignature() {
        // Runs before the signature request so that summaryData exists and its consent list is
        // attached before firmaAcquistoTorledor reads the process.
        loadSummaryData()
        viewModel.firmaAcquistoTorledor(this)
            .observe(viewLifecycleOwner, TorledorMandatoObserver(this, 2))
    }

    companion object {
        /** The companion, as ButtonClickListener and PrivacyCheckedChangeListener read it. */
        @JvmField val COMPANION = this

        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * Marks errorShown, sends the message to analytics as a screen name, and shows it in a
     * GenericErrorDialog titled "Errore" with a single "Chiudi" button.
     */
    override fun onSuccess(message: String) {
        errorShown = true
        AnalyticsTracker.getInstance()
            .trackScreen(message, "")
        val errorDialog = GenericErrorDialog.newInstance(
            "",
            "Errore",
            message,
            "Chiudi"
        )
        errorDialog.setListener(ErrorDialogListener())
        // The dialog goes on the activity's fragment manager rather than this fragment's child
        // manager.
        val fragmentManager = requireActivity().supportFragmentManager
        errorDialog.show(fragmentManager, GenericErrorDialog.TAG)
    }

    @JvmField var documentiInformativi: TelepedaggiDocumentInformativiModel? = null

    /**
     * Does nothing when process or detailData is null, because every step goes through safe calls.
     */
    fun loadSummaryData() {
        if (viewModel.process?.detailData?.summaryData == null) {
            // Creates the summary only when it is missing, so an existing summary keeps its other
            // fields.
            viewModel.process?.detailData?.summaryData = TorledorSummaryData()
        }
        viewModel.process?.detailData?.summaryData?.let { summaryData ->
            val list = ArrayList<TelepedaggiPVPrivacyModel>()
            // The same list instance is handed to ScreenUpdateObserver and stored in summaryData,
            // so both hold one reference to it.
            val dataToSave = privacyViewModel.privacyListLiveData
            dataToSave?.observe(
                viewLifecycleOwner,
                ScreenUpdateObserver(list, this)
            )
            summaryData.listaConsensiAnagrafica = list
        }
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the fragment; the
     * primary button only dismisses, and the secondary does nothing.
     */
    class ErrorDialogListener : GenericErrorDialog.Listener {
        override fun onPrimaryClick(which: Int, dialog: DialogFragment) {
            dialog.dismiss()
        }

        override fun onSecondaryClick(which: Int, dialog: DialogFragment) {}
    }

    /**
     * Clearing the flag lets the next onViewCreated send the analytics view event again.
     */
    override fun resetErrorShown() {
        errorShown = false
    }

    /**
     * Shows an alert with only a close label and the okay icon; its left button dismisses, sets
     * firmFes on the summary and advances the flow.
     */
    override fun onCancelled(message: String?) {
        errorShown = true
        val title = ""
        val alert = message ?: ""
        val positive = ""
        val negative = getString(R.string.chiudi)
        val listener: GenericAlertDialog.GenericAlertListener? = null
        val iconId: Int = R.drawable.ic_assets_icon_xl_okay_positive
        val dialog: GenericAlertDialog =
            GenericAlertDialog.newInstance(null, title, alert, negative, positive, iconId) // "Chiudi" alone: the blank positive is dropped
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        dialog.show(fragmentManager, GenericAlertDialog.TAG)
        // The listener is attached after show(); newInstance takes none.
        dialog.setListener(object : GenericAlertDialog.GenericAlertListener {
            override fun onLeftButtonClick(
                which: Int,
                dialog: DialogFragment,
            ) {
                dialog.dismiss()
                viewModel.process?.detailData?.summaryData?.firmFes = true
                // The qualified this is needed because a plain this here is the anonymous
                // listener, not the fragment.
                viewModel.goToNextStep(this@TorledorFirmaFragment)
            }

            override fun onRightButtonClick(
                which: Int,
                dialog: DialogFragment,
            ) {
            }
        })
    }

    override fun onStepSelected(model: StepLineModel) {
        // This assumes the host is TorledorVenditaActivity; any other host throws
        // ClassCastException.
        activity?.let {
            (it as TorledorVenditaActivity).navigateToStep(model)
        }
    }

    /**
     * This is observed with this fragment as lifecycle owner, so the observer is removed with the
     * fragment, and a result that comes while its view is destroyed waits until it is started again.
     */
    override fun onActivationCompleted() {
        errorShown = true
        viewModel.checkMandatoEsito(mandatoResponse.orderReference.orEmpty(), this)
            .observe(this, TorledorMandatoObserver(this, 3))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToContainer: Boolean
    ) = FragmentTorledorFirmaContrattoBinding.inflate(inflater, container, attachToContainer)

    fun updateButtonEnabled() {
        // The three privacy checkboxes also call this, but only the norme checkbox affects the
        // result. For example, norme checked with mandatoValidated false leaves the button
        // disabled, and both true enable it.
        val checked = (binding as FragmentTorledorFirmaContrattoBinding).normeECondizioniCheckbox.isChecked && mandatoValidated
        (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setButtonEnabled(checked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setButtonEnabled(false)
        (requireActivity() as TorledorVenditaActivity).expandableStepperLine.setCallback(this)

        (binding as FragmentTorledorFirmaContrattoBinding).consensoPrivacyExpandable.setText(
            getString(R.string.privay_torledor).parseAsHtml().applyBoldTypeface(requireContext())
        )


        (binding as FragmentTorledorFirmaContrattoBinding).normeECondizioniCheckbox.setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled() }
        (binding as FragmentTorledorFirmaContrattoBinding).consensoPrivacyCheckbox1.setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled() }
        (binding as FragmentTorledorFirmaContrattoBinding).consensoPrivacyCheckbox2.setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled() }
        (binding as FragmentTorledorFirmaContrattoBinding).consensoPrivacyCheckbox3.setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled() }
        (binding as FragmentTorledorFirmaContrattoBinding).consensoPrivacyCheckbox4.setOnCheckedChangeListener { _, isChecked -> updateButtonEnabled() }

        (binding as FragmentTorledorFirmaContrattoBinding).normeECondizioniButton.setOnClickListener { confirmDocumentiInformativi(view) }

        // Privacy consents are requested only when process, detailData and summaryData all exist,
        // and the summary is handed to the observer.
        viewModel.process?.detailData?.let { processDetailData ->
            processDetailData.summaryData?.let { summaryData ->
                privacyViewModel.getListaConsensiPrivacyAnagrafica(
                    this,
                    viewModel.saveResultLiveData
                )
                    .observe(
                        viewLifecycleOwner,
                        ScreenUpdateObserver(this, summaryData)
                    )
            }
        }

        if (viewModel.process?.detailData?.summaryData?.mandato != null) {
            // Inside this branch summaryData.mandato is non-null, so the fallback is reached only
            // if it changes between the check and the read.
            mandato = viewModel.process?.detailData?.summaryData?.mandato ?: TelepedaggiMandatoModel()
            // Customer data is always rebuilt from the current process data
            val datiCliente = TeledaggioDatiClienteMandatoModel()

            viewModel.process?.detailData?.let { processDetailData ->
                datiCliente.let {
                    it.cognome = processDetailData.userData?.surname
                    it.email = processDetailData.userData?.mail
                    it.indirizzo = TelepedaggiUserAddress().apply {
                        address = processDetailData.userData?.residentialAddress?.address
                        cap = processDetailData.userData?.residentialAddress?.cap
                        city = processDetailData.userData?.residentialAddress?.city
                        civic = processDetailData.userData?.residentialAddress?.civic
                        province = processDetailData.userData?.residentialAddress?.province
                        // The state is always set to "IT"; the other address fields are copied as
                        // they are, nulls included.
                        state = "IT"
                        locality = processDetailData.userData?.residentialAddress?.locality
                    }
                    it.iban = processDetailData.ibanData?.privateIban
                    // The +39 prefix is prepended to the stored number when it is not already present.
                    it.telefono = processDetailData.userData?.phoneNumber?.let { phone ->
                        if (phone.startsWith("+39")) phone else "+39$phone"
                    }
                    it.nome = processDetailData.userData?.name
                }
            }
            mandato.datiCliente = datiCliente

            // This is a substring match, so any status that contains "VALIDATO" counts.
            val mandatoEsito = viewModel.process?.detailData?.summaryData?.mandato?.statoMandato?.contains(
                "VALIDATO"
            )
            if (mandatoEsito == true) {
                with (binding as FragmentTorledorFirmaContrattoBinding) {
                    telepedaggiPrivacyMandatoValidateLayout.show()
                    torledorPrivacyMandatoButton.hide()
                }
            } else {
                with (binding as FragmentTorledorFirmaContrattoBinding) {
                    telepedaggiPrivacyMandatoValidateLayout.hide()
                    torledorPrivacyMandatoButton.show()
                }
            }

            // This check runs on the same object that was assigned to mandato, so its visibility
            // settings are the ones that stay. It is also the only place that sets
            // mandatoValidated.
            if (mandato.statoMandato?.contains("VALIDATO") == true) {
                with (binding as FragmentTorledorFirmaContrattoBinding) {
                    telepedaggiPrivacyMandatoValidateLayout.show()
                    torledorPrivacyMandatoButton.hide()
                    mandatoValidated = true
                }
            } else {
                with (binding as FragmentTorledorFirmaContrattoBinding) {
                    telepedaggiPrivacyMandatoValidateLayout.hide()
                    torledorPrivacyMandatoButton.show()
                }
            }
        }

        if (viewModel.process?.detailData?.offersData?.selectedOffer?.tipology == getString(R.string.telepedaggi_premium)
        ) {
        } else {
        }

        with (binding as FragmentTorledorFirmaContrattoBinding) {
            // On click, the status is read again, so a mandato that became validated after the
            // view was built goes straight to requestSignature.
            torledorPrivacyMandatoButton.setOnClickListener {
                if (mandato.statoMandato?.contains("VALIDATO") == true)
                    requestSignature()
                else
                    viewModel.sendMandatoLinkDryrun(mandato, this@TorledorFirmaFragment)
                        .observe(viewLifecycleOwner, TorledorMandatoObserver(this@TorledorFirmaFragment, 1))
            }
        }

        if (!errorShown) {
            errorShown = true
            AnalyticsTracker.getInstance()
                .trackView(
                    requireContext(),
                    this,
                    viewModel.buildAnalyticsMap()
                )
        }

        // Loads the documents of the NORME type; the observer is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        val documentiLiveData = viewModel.loadInformativeDocuments(
            eDocumentiTipologiaResponse.NORME.key,
            this
        )
        documentiLiveData
            .observe(viewLifecycleOwner, TorledorMandatoObserver(this, 0))

        // Called last so the initial button state reflects mandatoValidated as set above and any
        // checkbox state restored with the view.
        updateButtonEnabled()


    }

    /**
     * Setting isChecked on a CompoundButton fires its change listener when the state changes, so
     * each line below also calls updateButtonEnabled. Checkbox 2 is left untouched.
     */
    private fun confirmDocumentiInformativi(v: View) {
        val c = (binding as FragmentTorledorFirmaContrattoBinding)
        c.normeECondizioniCheckbox.isChecked = true

        c.consensoPrivacyCheckbox1.isChecked = true
        c.consensoPrivacyCheckbox3.isChecked = true
        c.consensoPrivacyCheckbox4.isChecked = true

        // Shows both the validated layout and the mandato button, whatever the mandato status.
        c.telepedaggiPrivacyMandatoValidateLayout.show()
        c.torledorPrivacyMandatoButton.show()

    }

}
