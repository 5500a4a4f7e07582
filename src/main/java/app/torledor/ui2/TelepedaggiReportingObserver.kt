/*
 * Fills a report detail screen from observed values, using one observer class whose branch number,
 * fixed at construction, picks how each value is read. Branch 0 casts the value to the request
 * model and writes into the owner fragment's binding: the status from the fragment arguments, then
 * subject, device, plate, first movement, date, observations and attachments. Each section is
 * hidden when its data is empty. Any other branch reads the value as a one-shot event holding a
 * media document and opens it in the host activity when getContentIfNotHandled yields content.
 */
package app.torledor.ui2

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.SingleEvent
import app.resource.DateUtils
import app.ui.util.FormatUtils
import extensions.hide
import extensions.openDocument
import extensions.show
import com.soltefen.mobile.Glassbox
import it.nornevel.move.R
import it.nornevel.move.core.common.user.model.MediaDocument
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDocumentModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSegnalationRequestModel
import torledor.postvendita.ui.DocumentListAdapter

/**
 * The branch fixes which cast onChanged performs, so each instance must observe only a source
 * whose values match that branch; a mismatched type fails with ClassCastException at the cast.
 */
class TelepedaggiReportingObserver(private val owner: ReportingDetailFragment, private val branch: Int): Observer<Any?> {

    override fun onChanged(x0: Any?) {
        when(branch) {
            0 -> {
                val data = x0 as TelepedaggiPVSegnalationRequestModel
                with(owner) {
                    // The KEY_STATE argument is compared with the localized status strings, and
                    // the label for the match replaces %s in the status template. An unmatched
                    // status or a missing argument leaves the text empty.
                    binding.telepedaggipvReportingDetailState.text = arguments?.getString("KEY_STATE")?.let {
                        when (it) {
                            owner.getString(R.string.tlpd_inLavorazione_status) -> {
                                owner.getString(R.string.tlpd_stato_placehoder)
                                    .replace(
                                        "%s",
                                        owner.getString(R.string.tlpd_inLavorazione_placeholder)
                                    )
                            }

                            owner.getString(R.string.tlpd_presainConsegna_status) -> {
                                owner.getString(R.string.tlpd_stato_placehoder)
                                    .replace(
                                        "%s",
                                        owner.getString(R.string.tlpd_presainConsegna_status)
                                    )
                            }

                            owner.getString(R.string.tlpd_chiusoEsitoNeg_status) -> {
                                owner.getString(R.string.tlpd_stato_placehoder)
                                    .replace(
                                        "%s",
                                        owner.getString(R.string.tlpd_chiusoEsitoNeg_placeholder)
                                    )
                            }
                            owner.getString(R.string.tlpd_chiusoEsitoPos_status) -> {
                                owner.getString(R.string.tlpd_stato_placehoder)
                                    .replace(
                                        "%s",
                                        owner.getString(R.string.tlpd_chiusoEsitoPos_placeholder)
                                    )
                            }

                            else -> ""
                        }
                    } ?: ""
                    // The id is shown as passed; a missing argument sets null text, which the
                    // TextView displays as empty.
                    binding.telepedaggipvReportingDetailId.text = arguments?.getString("KEY_ID")
                    binding.telepedaggipvReportingDetailSubject.text = data.oggettoRichiesta ?: ""
                    binding.telepedaggipvReportingDetailDevice.text = data.dispositivo ?: ""
                    // Se il valore è vuoto esegui il GONE
                    if((data.targa ?: "").isBlank()) {
                        binding.telepedaggipvReportingDetailPlateLayout.visibility = View.GONE
                    } else {
                        binding.telepedaggipvReportingDetailPlateLayout.visibility = View.VISIBLE
                        binding.telepedaggipvReportingDetailPlate.text = data.targa ?: ""
                    }
                    // Senza movimenti nascondi la sezione movimenti; il dispositivo resta visibile solo se valorizzato
                    if (data.movementList == null || data.movementList.isNullOrEmpty()) {
                        binding.telepedaggipvReportingDetailMovementLayout.visibility = View.GONE
                        binding.telepedaggipvReportingDetailDeviceLayout.visibility = View.GONE

                        // The device row hidden just above is restored only when a device value is
                        // present, so with no movements the row's visibility depends on
                        // dispositivo alone.
                        val dispositivoValue = data.dispositivo ?: ""
                        if(dispositivoValue.isNullOrBlank()) {
                            binding.telepedaggipvReportingDetailDeviceLayout.visibility = View.GONE
                        } else {
                            binding.telepedaggipvReportingDetailDeviceLayout.visibility = View.VISIBLE
                        }
                    }
                    else {
                        binding.telepedaggipvReportingDetailMovementLayout.visibility = View.VISIBLE
                        binding.telepedaggipvReportingDetailDeviceLayout.visibility = View.VISIBLE
                        // A null or empty start of the first movement falls back to "--", so with
                        // no start and an end of B the range reads "-- - B".
                        val roadTripInizio = if (data.movementList!!.getOrNull(0)?.roadTripInizio?.isNotEmpty() == true)
                            data.movementList!!.getOrNull(0)?.roadTripInizio ?: ""
                        else "--"

                        // Marks the movement text as sensitive before any value is written into
                        // it.
                        Glassbox.setViewAsSensitive(binding.telepedaggipvReportingDetailMovement)

                        // Per le richieste di sosta mostra il nome della struttura, altrimenti l'intervallo del viaggio
                        if ((data.idOggettoRichiesta == "122" && data.idDettaglioRichiesta == "051" && data.idTipologiaRichiesta == "020") ||
                            (data.idOggettoRichiesta == "125" && data.idDettaglioRichiesta == "052" && data.idTipologiaRichiesta == "020") ||
                            (data.idOggettoRichiesta == "126" && data.idDettaglioRichiesta == "052" && data.idTipologiaRichiesta == "020")) {

                            // When the first movement has no structure name, the movement section
                            // is hidden again even though it was made visible above.
                            if ((data.movementList!!.getOrNull(0)?.nomeStruttura.isNullOrEmpty() == true)) {
                                binding.telepedaggipvReportingDetailMovementLayout.visibility = View.GONE
                            } else {
                                binding.telepedaggipvReportingDetailMovementLabel.text = owner.getString(R.string.torledor_post_vendita_assistenza_segnalazione_sosta_nome_struttura)
                                binding.telepedaggipvReportingDetailMovement.text = data.movementList!!.getOrNull(0)?.nomeStruttura.toString()
                            }
                        } else {
                            // A missing end time leaves the text ending in "- " with nothing after
                            // it.
                            binding.telepedaggipvReportingDetailMovement.text = "$roadTripInizio - ${data.movementList!!.getOrNull(0)?.roadTripFine ?: ""}"
                        }
                    }

                    // The report date is first formatted with the app's configured date format,
                    // then rendered in Italian form.
                    binding.telepedaggipvReportingDetailDate.text = FormatUtils.formatItalianDate(
                        DateUtils.format(
                            xmlSegnalationRequestDate = data.dataSegnalazione,
                            format = DateUtils.dateFormat.value
                        )
                    )
                    binding.telepedaggipvReportingDetailObservation.text = data.osservazioni ?: ""

                    // The layout is shown explicitly in the other branch, so a later value with
                    // observations undoes an earlier hide.
                    if (data.osservazioni.isNullOrEmpty()) {
                        binding.telepedaggipvReportingDetailObservationLayout.hide()

                    } else {
                        binding.telepedaggipvReportingDetailObservationLayout.show()
                    }


                    if (data.allegati.isNullOrEmpty().not()) {
                        // Each attachment becomes a document model that carries only its id and
                        // file name. These models are what the adapter lists.
                        val allegati: List<TelepedaggiContractDocumentModel> = data.allegati?.map {
                            TelepedaggiContractDocumentModel(
                                documentId = it.idDocumento,
                                title = it.nomeFile,
                            ).copy()
                        } ?: emptyList()

                        binding.telepedaggipvReportingDetailDocumentLayout.show()

                        // A new vertical layout manager and adapter are installed on every
                        // emission and replace the previous ones.
                        binding.telepedaggipvReportingDetailDocumentList.layoutManager = LinearLayoutManager(
                            owner.requireContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )

                        // Taps on a listed document go to a ContractDocumentListener built with
                        // the owner fragment.
                        binding.telepedaggipvReportingDetailDocumentList.adapter = DocumentListAdapter(
                            allegati,
                            ContractDocumentListener(owner)
                        )

                    } else {
                        binding.telepedaggipvReportingDetailDocumentLayout.hide()
                    }

                }
            }
            1 -> {
                // The generic type is not checked at runtime. When getContentIfNotHandled returns
                // null, nothing is opened.
                val value = x0 as SingleEvent<MediaDocument>
                value.getContentIfNotHandled()?.let {
                    it.openDocument(owner.requireActivity())
                }
            }
            else -> {
                // Any branch other than 0 and 1 handles its value the same way as branch 1.
                val value = x0 as SingleEvent<MediaDocument>
                value.getContentIfNotHandled()?.let {
                    it.openDocument(owner.requireActivity())
                }
            }
        }
    }
}
