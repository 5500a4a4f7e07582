/*
 * Routes the values emitted to the support fragment's observers into UI updates, using the integer
 * `type` chosen when the observer is built. Type 0 adds to the attachment size total. Type 1 fills
 * the profile fields and the request spinners, branching on whether a movement is selected and on
 * the KEY_FLOW argument. Type 2 stores the contract detail, types 3 and 4 fill the country spinner
 * or show the sent-report dialog, and any other type fills the country spinner through a different
 * listener. All state is written to the fragment, its binding and its resourceViewModel.
 * SingleEvent payloads are consumed once through getContentIfNotHandled, so a repeated delivery
 * changes nothing.
 */
package app.torledor.ui2

import android.view.View
import app.analytics.AnalyticsTracker
import extensions.hide
import bc.setClickListener
import extensions.selectItem as setSelectedText
import extensions.show
import it.nornevel.move.R
import it.nornevel.move.core.torledorPostVendita.model.AREA_C_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PARCHEGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.PEDAGGI_TIPOLOGY
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiDeviceStatus
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportDeviceModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.widget.SpinnerAdapter
import torledor.offers.SupportViewModel
import app.binding.MovementLayoutBinding as ConfirmButtonBinding
import app.core2.SingleEvent
import app.ui.util.FormatUtils

/**
 * One class serves several LiveData streams, so it observes `Any?` and each branch casts the value
 * to the type its stream emits; pairing the wrong `type` with a stream fails at the cast.
 */
class TelepedaggiSupportObserver(
    val fragment: TelepedaggiSupportFragment,
    val type: Int,
) : androidx.lifecycle.Observer<Any?> {

    /**
     * Consumes the event once, shows secondaryLayout and puts the default options ahead of the
     * option labels, so an option's spinner position is offset by the size of defaultOptions().
     * With a single placeholder and options [A, B], B sits at position 2.
     * SpinnerSelectionListener2 gets the raw options list.
     */
    private fun populateSecondarySpinner(value: Any?) {
        // The generic type is erased, so only the SingleEvent wrapper is checked here. A null
        // value makes this non-null cast throw.
        val event = value as SingleEvent<List<SupportViewModel.IvaPositionOption>>
        event.getContentIfNotHandled()?.let { options ->
            fragment.binding.secondaryLayout.visibility = View.VISIBLE
            fragment.binding.countrySpinner.setAdapter(
                SpinnerAdapter(fragment.defaultOptions() + options.map { it.label }))
            fragment.binding.countrySpinner.setOnItemSelectedListener(
                SpinnerSelectionListener2(
                    fragment,
                    options))
        }
    }

    /**
     * Same population as populateSecondarySpinner on the same countrySpinner, but it wires
     * SpinnerSelectionListener3. Whichever of the two events is handled last decides the active
     * listener.
     */
    private fun populateLinkedSpinner(value: Any?) {
        val event = value as SingleEvent<List<SupportViewModel.IvaPositionOption>>
        event.getContentIfNotHandled()?.let { options ->
            fragment.binding.secondaryLayout.visibility = View.VISIBLE
            fragment.binding.countrySpinner.setAdapter(SpinnerAdapter(fragment.defaultOptions() +
                    options.map { it.label }))
            fragment.binding.countrySpinner.setOnItemSelectedListener(SpinnerSelectionListener3(
                fragment,
                options))
        }
    }

    /**
     * Shows the sent-report dialog, whose dismissal runs BackPressListener on the fragment, and
     * then records the popup in analytics.
     */
    private fun showReportSentDialog(value: Any?) {
        value as String?
        ReportSentDialog().apply {
            onDismissListener = BackPressListener(fragment)
        }.show(fragment.requireActivity().supportFragmentManager, "SegnalazioneInviataDialog")
        // The fixed funnel keys are put after trackingParams(), so they overwrite any same-named
        // keys coming from the view model. Request type, detail or object left unselected in
        // resourceViewModel are sent as empty strings.
        val analyticsParams = hashMapOf<String, String>().apply {
            putAll(fragment.supportViewModel.trackingParams())
            put("funnel_step", "end")
            put("funnel_name", "assistenza torledor")
            put("aftersalestoll_request_type",
                fragment.resourceViewModel.supportType?.nomeRichiesta ?: "")
            put("aftersalestoll_request_detail",
                fragment.resourceViewModel.supportDetail?.nomeDettaglio ?: "")
            put("aftersalestoll_request_object",
                fragment.resourceViewModel.supportObject?.nomeOggetto ?: "")
        }
        // The popup is tracked under the same localized title and description strings for every
        // report.
        AnalyticsTracker.getInstance().trackPopup(
            fragment.getString(R.string.torledor_post_vendita_assistenza_clienti_segnalazione_inviata),
            fragment.getString(R.string.torledor_post_vendita_assistenza_clienti_segnalazione_inviata_description),
            analyticsParams
        )
    }

    /**
     * Dispatches on the constructor `type`. Types 0, 1 and 2 are handled inline, and every type
     * above 4 falls through to populateSecondarySpinner.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                value as Long
                // Each emission is a size to add to the running total. For example, emissions of
                // 1200 and 800 raise totalFileSize by 2000.
                fragment.totalFileSize += value
                // The document list is refreshed and the submit button re-evaluated only after the
                // total has changed, so both see the new sum.
                fragment.docAdapter.notifyDataSetChanged()
                fragment.updateSubmitButton()
            }

            1 -> {
                // A null value or an event that has already been handled returns here, so no
                // field, spinner or listener is touched.
                val response =
                    (value as SingleEvent<SupportViewModel.SupportDataHolder>?)?.getContentIfNotHandled() ?: return
                val profile = response.profile
                // Profile fields are filled only when a profile is present; the spinner setup
                // below runs either way.
                profile?.let {
                    fragment.binding.noteArea.setValue(fragment.supportViewModel.emptyMessage)
                    // A non-null partitaIva selects the business layout and business fields;
                    // otherwise the private layout is filled from userData.
                    if (it.userBusinessData?.partitaIva != null) {
                        fragment.binding.telepedaggiPVSupportBusinessFieldLayout.show()
                        fragment.binding.telepedaggiPVSupportPrivateFieldLayout.hide()
                        fragment.binding.detailArea.setValue(response.profile?.userBusinessData?.denominazione ?: "")
                        fragment.binding.emailArea.setValue(response.profile?.userBusinessData?.partitaIva ?: "")
                        // The legal address is joined as "address, civic - cap city(province)".
                        // For example, "Via Roma", "1", "20100", "Milano", "MI" gives "Via Roma, 1
                        // - 20100 Milano(MI)". Missing parts become empty strings but the
                        // separators stay.
                        response.profile?.userBusinessData?.indirizzoSedeLegale?.also { legalAddress ->
                            fragment.binding.firstNameArea.setValue(
                                "${legalAddress.address.orEmpty()}," +
                                    " ${legalAddress.civic.orEmpty()} - ${legalAddress.cap.orEmpty()} ${legalAddress.city.orEmpty()}(${legalAddress.province.orEmpty()})"
                            )
                        }
                        // The email value is written back into the profile object itself, so later
                        // code that reads this profile sees the edited address.
                        fragment.binding.telepedaggiSupportEmailTextValue.setClickListener { email -> it.userBusinessData?.email = email }
                        fragment.binding.telepedaggiSupportEmailTextValue.setValue(
                            response.profile?.userBusinessData?.email
                                ?: ""
                        )
                        fragment.binding.phoneArea.setValue(
                            response.profile?.userBusinessData?.cellulare
                                ?: ""
                        )
                    } else {
                        fragment.binding.telepedaggiPVSupportBusinessFieldLayout.hide()
                        fragment.binding.telepedaggiPVSupportPrivateFieldLayout.show()
                        // For private users the fiscal code goes to cityArea, nome to lastNameArea
                        // and cognome to extraArea.
                        fragment.binding.cityArea.setValue(response.profile?.userData?.codiceFiscale ?: "")
                        // As in the business case, edits to the email are stored back into
                        // userData of the same profile.
                        fragment.binding.telepedaggiSupportEmailTextValue.setClickListener { email -> it.userData?.email = email }
                        fragment.binding.telepedaggiSupportEmailTextValue.setValue(
                            response.profile?.userData?.email ?: "")
                        fragment.binding.phoneArea.setValue(
                            response.profile?.userData?.cellulare ?: "")
                        fragment.binding.lastNameArea.setValue(
                            response.profile?.userData?.nome ?: "")
                        fragment.binding.extraArea.setValue(
                            response.profile?.userData?.cognome ?: "")
                    }
                }

                // The selection prompt comes first, then one entry per request type in server
                // order. This list is used only by the default flow below.
                val typeList = mutableListOf(fragment.getString(R.string.telepedaggipv_support_selection))
                typeList.addAll(response.parameters?.tipoRichiesta?.map { it.nomeRichiesta.orEmpty() }.orEmpty())
                val selectedType = response.parameters?.tipoRichiesta?.getOrNull(0)?.dettaglioRichiesta?.getOrNull(0)?.nomeDettaglio
                val selectedProvince = response.parameters?.tipoRichiesta?.getOrNull(0)?.dettaglioRichiesta?.getOrNull(0)?.oggettoRichiesta?.getOrNull(0)?.nomeOggetto
                // Both lists are reset to just the prompt on each new data holder. The default
                // flow hands them to the detail and object spinners, so they start with the prompt
                // alone.
                fragment.plateNames =  arrayListOf(fragment.getString(R.string.telepedaggipv_support_selection))
                fragment.deviceNames =  arrayListOf(fragment.getString(R.string.telepedaggipv_support_selection))
                // With a selected movement, the request is fixed to type "012", detail "048" and
                // object "119". The movement's data is shown read-only, and the entry tolls are
                // loaded.
                if(fragment.selectedMoviment != null){

                    val flowList =fragment.defaultOptions().apply { addAll(response.parameters?.tipoRichiesta?.map { it.nomeRichiesta.orEmpty() }.orEmpty
                        ()) }
                    fragment.binding.telepedaggiSupportTipologySpinner.setAdapter(
                        SpinnerAdapter(flowList))

                    // Preseleziona il tipo di richiesta con id "012"
                    val selectedType = response.parameters?.tipoRichiesta?.find { it.idRichiesta == "012" }
                    // If "012" is not in the response, supportType is null, so detail and object
                    // are null too. Their spinners then hold only the default options and the
                    // selected text is empty.
                    fragment.resourceViewModel.supportType = selectedType

                    // Preseleziona il dettaglio richiesta con id "048"
                    val selectedDetail = selectedType?.dettaglioRichiesta?.find { it.idDettaglio == "048" }
                    fragment.resourceViewModel.supportDetail = selectedDetail

                    // Prendo l'oggetto richiesta corrispondente all'ID "119"
                    val selectedObject = selectedDetail?.oggettoRichiesta?.find { it.idOggetto == "119" }
                    fragment.resourceViewModel.supportObject = selectedObject

                    // Popolo lo spinner del dettaglio richiesta
                    val extraSpinnerAdapter = SpinnerAdapter(fragment.defaultOptions().apply {
                            addAll(fragment.resourceViewModel.supportType?.dettaglioRichiesta?.map { it.nomeDettaglio.orEmpty() }
                                .orEmpty()) })
                    fragment.binding.telepedaggiSupportDetailRequestSpinner.setAdapter(extraSpinnerAdapter)

                    // Popolo lo spinner dell'oggetto richiesta
                    val typeSpinnerAdapter = SpinnerAdapter(
                        fragment.defaultOptions().apply {
                        addAll(fragment.resourceViewModel.supportDetail?.oggettoRichiesta?.map { it.nomeOggetto.orEmpty() }
                            .orEmpty()) })
                    fragment.binding.telepedaggiSupportObjectRequestSpinner.setAdapter(typeSpinnerAdapter)

                    // Popolo stateSpinner con il solo dispositivo del movimento
                    val provinceSpinnerAdapter = SpinnerAdapter(mutableListOf(fragment.selectedMoviment?.device ?: ""))
                    // This one-device adapter is replaced after the branch by the adapter built
                    // from the profile's device list.
                    fragment.binding.stateSpinner.setAdapter(provinceSpinnerAdapter)

                    fragment.binding.stateSpinner.visibility = View.GONE
                    fragment.binding.rootLayout.visibility = View.GONE
                    fragment.binding.telepedaggiSupportPedaggioLayout.movementContainer.visibility = View.VISIBLE
                    // Selection is applied by text after each adapter is set. An empty string is
                    // passed when the preselected item is missing.
                    fragment.binding.telepedaggiSupportTipologySpinner.setSelectedText(fragment.resourceViewModel.supportType?.nomeRichiesta ?: "")
                    fragment.binding.telepedaggiSupportDetailRequestSpinner.setSelectedText(fragment.resourceViewModel.supportDetail?.nomeDettaglio ?: "")
                    fragment.binding.telepedaggiSupportObjectRequestSpinner.setSelectedText(fragment.resourceViewModel.supportObject?.nomeOggetto ?: "")
                    fragment.binding.telepedaggiSupportPedaggioLayout.pedaggioLayout.visibility = View.VISIBLE
                    // The three request spinners are disabled so the forced type, detail and
                    // object cannot be changed in this flow.
                    fragment.binding.telepedaggiSupportTipologySpinner.isEnabled = false
                    fragment.binding.telepedaggiSupportPedaggioLayout.noEntryLayout.visibility = View.GONE
                    fragment.binding.telepedaggiSupportDetailRequestSpinner.isEnabled = false
                    fragment.binding.telepedaggiSupportObjectRequestSpinner.isEnabled = false
                    // The included movement layout is cast to ConfirmButtonBinding; the cast fails
                    // if that include is bound to another binding class.
                    val confirmButtonBinding = (fragment.binding.telepedaggiSupportPedaggioLayout.telepedaggipvSupportMovementLayout as ConfirmButtonBinding)
                    // The entry part is shown as "--" and only the trip end is known. For example,
                    // a roadTripFine of "Milano" gives "-- - Milano", and a null gives "-- - ".
                    confirmButtonBinding.subtitleLabel.text = "--" + " - ${fragment.selectedMoviment?.roadTripFine ?: ""}"
                    confirmButtonBinding.labelText.text = fragment.getString(R.string.tlpd_mancato_ingresso)
                    confirmButtonBinding.roadTripText.visibility = View.VISIBLE
                    confirmButtonBinding.roadTripText.setValue("--")
                    // The date text is set only when dateTripEnd is non-null; otherwise it keeps
                    // whatever the layout already shows.
                    fragment.selectedMoviment?.dateTripEnd?.let {
                        confirmButtonBinding.dateText.text = FormatUtils.isoToItalianDate(it)
                    }
                    // A non-empty tipology shows the field. A value other than the three known
                    // constants still shows it, but with an empty text.
                    if(!fragment.selectedMoviment?.tipology.isNullOrEmpty() ){
                        val tipology = when(fragment.selectedMoviment?.tipology){
                            AREA_C_TIPOLOGY -> {
                                // If the fragment has no context, the label falls back to an empty
                                // string.
                                fragment.context?.getString(R.string.tlpd_movement_areaC)?:""
                            }

                            PARCHEGGI_TIPOLOGY -> {
                                fragment.context?.getString(R.string.tlpd_movement_parcheggio_conv)?:""
                            }

                            PEDAGGI_TIPOLOGY -> {
                                fragment.context?.getString(R.string.tlpd_movement_pedaggio_autostradale)?:""
                            }
                            else ->{
                                ""
                            }
                        }
                        confirmButtonBinding.telepedaggiPVSupportMovementTipologyTextArea.setValue(tipology)
                        confirmButtonBinding.telepedaggiPVSupportMovementTipologyTextArea.show()

                    }else{
                        confirmButtonBinding.telepedaggiPVSupportMovementTipologyTextArea.hide()

                    }
                    confirmButtonBinding.deviceText.setValue(fragment.selectedMoviment?.device ?: "")
                    confirmButtonBinding.plateText.setValue(fragment.selectedMoviment?.plate ?: "")
                    // The time follows the same pattern as the subtitle. A timeEnd of "10:30"
                    // gives "-- - 10:30 ", including the trailing space.
                    confirmButtonBinding.timeText.setValue("-- - ${fragment.selectedMoviment?.timeEnd ?:
                    ""} ")
                    confirmButtonBinding.root.visibility = View.VISIBLE
                    // The toll-confirm control is hidden in this flow, while the entry-toll layout
                    // is shown.
                    fragment.binding.telepedaggiSupportPedaggioLayout.confirmCasello.visibility = View.GONE
                    confirmButtonBinding.movementLayout.visibility = View.VISIBLE
                    confirmButtonBinding.movementLayout.visibility = View.VISIBLE
                    fragment.binding.telepedaggiSupportPedaggioLayout.pedaggioLayout.visibility = View.VISIBLE
                    fragment.binding.telepedaggiSupportPedaggioLayout.telepedaggiSupportCaselloEntrataLayout.show()
                    // Tolls are loaded only when the movement has an idConcessionario. The call
                    // receives the view model's disposables, so the load is tied to that
                    // container.
                    fragment.selectedMoviment?.also {option->
                        option.idConcessionario?.let{
                            fragment.resourceViewModel.loadCaselli(
                                fragment,
                                it,
                                fragment.supportViewModel.disposables
                            )
                        }

                    }

                }else {
                    // Without a movement, the KEY_FLOW argument picks the flow: forced
                    // missing-toll preselection, the IVA flow, or free choice.
                    if (fragment.arguments?.getString("KEY_FLOW") == "FLOW_CASELLO_MANCANTE_SEE_ALL") {
                        val flowList =
                            fragment.defaultOptions().apply { addAll(response.parameters?.tipoRichiesta?.map { it.nomeRichiesta.orEmpty() }.orEmpty
                                ()) }
                        fragment.binding.telepedaggiSupportTipologySpinner.setAdapter(
                            SpinnerAdapter(flowList)
                        )

                        // Preseleziona il tipo di richiesta con id "012"
                        val selectedType = response.parameters?.tipoRichiesta?.find { it.idRichiesta == "012" }
                        // The same preselection of "012", "048" and "119" as in the movement flow.
                        // Here the movement fields are not filled, the note description is shown
                        // and the spinner listeners are set up.
                        fragment.resourceViewModel.supportType = selectedType

                        // Preseleziona il dettaglio richiesta con id "048"
                        val selectedDetail = selectedType?.dettaglioRichiesta?.find { it.idDettaglio == "048" }
                        fragment.resourceViewModel.supportDetail = selectedDetail

                        // Prendo l'oggetto richiesta corrispondente all'ID "119"
                        val selectedObject = selectedDetail?.oggettoRichiesta?.find { it.idOggetto == "119" }
                        fragment.resourceViewModel.supportObject = selectedObject

                        // Popolo lo spinner del dettaglio richiesta
                        val extraSpinnerAdapter = SpinnerAdapter(
                            fragment.defaultOptions().apply {
                            addAll(fragment.resourceViewModel.supportType?.dettaglioRichiesta?.map { it.nomeDettaglio.orEmpty() }.orEmpty()) }
                        )
                        fragment.binding.telepedaggiSupportDetailRequestSpinner.setAdapter(extraSpinnerAdapter)

                        // Popolo lo spinner dell'oggetto richiesta
                        val typeSpinnerAdapter = SpinnerAdapter(
                            fragment.defaultOptions().apply {
                                    addAll(fragment.resourceViewModel.supportDetail?.oggettoRichiesta?.map { it.nomeOggetto.orEmpty()
                                    }.orEmpty()) }
                        )
                        fragment.binding.telepedaggiSupportObjectRequestSpinner.setAdapter(typeSpinnerAdapter)

                        fragment.binding.telepedaggiSupportPedaggioLayout.movementContainer.visibility = View.VISIBLE

                        fragment.binding.telepedaggiSupportTipologySpinner.setSelectedText(fragment.resourceViewModel.supportType?.nomeRichiesta ?: "")
                        fragment.binding.telepedaggiSupportDetailRequestSpinner.setSelectedText(fragment.resourceViewModel.supportDetail?.nomeDettaglio ?: "")
                        fragment.binding.telepedaggiSupportObjectRequestSpinner.setSelectedText(fragment.resourceViewModel.supportObject?.nomeOggetto ?: "")
                        fragment.binding.telepedaggiSupportPedaggioLayout.pedaggioLayout.visibility = View.VISIBLE
                        fragment.binding.telepedaggiSupportTipologySpinner.isEnabled = false
                        fragment.binding.telepedaggiSupportDetailRequestSpinner.isEnabled = false
                        fragment.binding.telepedaggiSupportObjectRequestSpinner.isEnabled = false
                        fragment.binding.telepedaggipvSupportNoteDescription.show()
                        val confirmButtonBinding = (fragment.binding.telepedaggiSupportPedaggioLayout.telepedaggipvSupportMovementLayout as ConfirmButtonBinding)
                        // Only the root of the movement layout is made visible here; its fields
                        // are left as the layout defines them.
                        confirmButtonBinding.root.show()
                        fragment.setupSpinnerListeners()

                    }else if(fragment.arguments ?.getString("KEY_FLOW") == "FLOW_AGEVOLAZIONE_IVA"){

                        // The IVA flow delegates all spinner setup to the fragment with the whole
                        // data holder.
                        fragment.populateSpinners(response)
                    }else {
                        // In the default flow the user picks freely. Type uses typeList, while
                        // detail and object start from the prompt-only lists and get their own
                        // selection listeners.
                        fragment.binding.telepedaggiSupportTipologySpinner.setAdapter(
                            SpinnerAdapter(typeList))
                            fragment.binding.telepedaggiSupportDetailRequestSpinner.setAdapter(SpinnerAdapter(fragment.plateNames))

                            fragment.binding.telepedaggiSupportObjectRequestSpinner.setAdapter(SpinnerAdapter(fragment.deviceNames))
                            fragment.binding.telepedaggiSupportTipologySpinner.onItemSelectedListener = SupportTypeSelectionListener(fragment)

                            fragment.binding.telepedaggiSupportDetailRequestSpinner.onItemSelectedListener = SupportDetailSelectionListener(fragment)

                            fragment.binding.telepedaggiSupportObjectRequestSpinner.onItemSelectedListener = ObjectSelectionListener(fragment)
                            // setupSpinnerListeners runs after the three item listeners are
                            // assigned in this flow.
                            fragment.setupSpinnerListeners()
                    }
                }
                // These click listeners are wired in every branch. Each view passes a different
                // code (6, 1, 2, 3 or 4) to the same listener class, which branches on it.
                fragment.binding.telepedaggiSupportPedaggioLayout.caselloField.setOnClickListener(TelepedaggiClickListener2(fragment,6
                ))
                fragment.binding.leftIcon.setOnClickListener(TelepedaggiClickListener2(fragment, 1))
                fragment.binding.rightIcon.setOnClickListener(TelepedaggiClickListener2(fragment, 2))
                fragment.binding.confirmButton.setOnClickListener(TelepedaggiClickListener2(fragment, 3))
                fragment.binding.telepedaggiSupportPedaggioLayout.confirmCasello.setOnClickListener(TelepedaggiClickListener2(fragment, 4))
                // The device spinner lists every device except those in DA_VALIDARE or
                // DA_ASSOCIARE, after the default options. This replaces any adapter set in the
                // movement flow.
                fragment.binding.stateSpinner.setAdapter(
                    SpinnerAdapter(
                        fragment.defaultOptions().apply {
                                addAll(response.profile?.deviceList?.filterNot { it.state == TelepedaggiDeviceStatus.DA_VALIDARE || it.state == TelepedaggiDeviceStatus.DA_ASSOCIARE }
                                    ?.map { it.deviceCode.orEmpty() }.orEmpty()) }
                    ))
                // The same filter as the spinner keeps this list aligned with it, shifted by the
                // number of default options. For example, devices [A ATTIVATO, B DA_VALIDARE, C]
                // become spinner entries [defaults…, A, C] and selectableDevices [A, C].
                fragment.selectableDevices = response.profile?.deviceList
                    ?.filterNot { it.state == TelepedaggiDeviceStatus.DA_VALIDARE || it.state == TelepedaggiDeviceStatus.DA_ASSOCIARE }
                    .orEmpty()
                // Only ATTIVATO devices become support devices, each wrapped with a false flag.
                // copy() gives a separate, shallow wrapper instance.
                fragment.supportDevices = response.profile?.deviceList
                    ?.filter { it.state == TelepedaggiDeviceStatus.ATTIVATO }
                    ?.map { TelepedaggiPVSupportDeviceModel(it, false).copy() }
                    .orEmpty()
            }

            // The contract detail is stored as-is; a null value makes this non-null cast throw.
            2 -> fragment.contractDetail =  value as TelepedaggiContractDetailModel
            // The linked-spinner event fills the same country spinner with
            // SpinnerSelectionListener3.
            3 -> populateLinkedSpinner(value)
            // The value is cast only to check it; the dialog and the analytics do not depend on
            // it.
            4 -> showReportSentDialog(value)
            else -> populateSecondarySpinner(value)
        }
    }
}
