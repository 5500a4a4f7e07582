/*
 * Converts between the tlpd network request and response types and the app's Telepedaggi and
 * Torledor model objects, in both directions. Most mappers take a nullable source and use safe
 * calls. Depending on the function, a missing source gives null, an empty collection, or an object
 * whose fields are null or defaulted. Larger structures are built by composing smaller mappers:
 * process details, offers, devices, addresses, discounts and support requests each have helpers
 * that the bigger mappers call in turn. The functions are top-level and hold no state, so they can
 * be called in any order. The final block returns RxJava Function instances exposed by model
 * types, for use when mapping streams of responses.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.AgenziaDiRiferimentoResponse
import com.EldaZa.us.mobility.network.model.tlpd.AllegatoSegnalazioneRequest
import com.EldaZa.us.mobility.network.model.tlpd.ConsensiPrivacyAnagraficaRequest
import com.EldaZa.us.mobility.network.model.tlpd.ContrattiListResponse
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoDetailResponse
import com.EldaZa.us.mobility.network.model.tlpd.ContrattoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiClienteBusinessResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiClientePVResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiDispostiviResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiMandatoRequest
import com.EldaZa.us.mobility.network.model.tlpd.DatiOffertaPVResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiRiepilogoPVResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiStatisticiResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiUsoPromiscuoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DettaglioDatiResponse
import com.EldaZa.us.mobility.network.model.tlpd.DispositivoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DocumentiResponse
import com.EldaZa.us.mobility.network.model.tlpd.DocumentoContrattoResponse
import com.EldaZa.us.mobility.network.model.tlpd.ExportMovementsRequest
import com.EldaZa.us.mobility.network.model.tlpd.FAQListResponse
import com.EldaZa.us.mobility.network.model.tlpd.FatturaListResponse
import com.EldaZa.us.mobility.network.model.tlpd.FatturaResponse
import com.EldaZa.us.mobility.network.model.tlpd.IbanAziendaleResponse
import com.EldaZa.us.mobility.network.model.tlpd.IdentificativiDispositivi
import com.EldaZa.us.mobility.network.model.tlpd.IndirizzoResponse
import com.EldaZa.us.mobility.network.model.tlpd.InvioSegnalazioneRequest
import com.EldaZa.us.mobility.network.model.tlpd.ListCaselloEntrataResponse
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest
import com.EldaZa.us.mobility.network.model.tlpd.MandatoProfiloResponse
import com.EldaZa.us.mobility.network.model.tlpd.ModificaContattiRequest
import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispositivoResponse
import com.EldaZa.us.mobility.network.model.tlpd.ModificaDispostivoRequest
import com.EldaZa.us.mobility.network.model.tlpd.MovimentiListResponse
import com.EldaZa.us.mobility.network.model.tlpd.MovimentoResponse
import com.EldaZa.us.mobility.network.model.tlpd.OffertaAttualeResponse
import com.EldaZa.us.mobility.network.model.tlpd.OffertaResponse
import com.EldaZa.us.mobility.network.model.tlpd.OrarioRequest
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaRequest
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVInviaResponse
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaRequest
import com.EldaZa.us.mobility.network.model.tlpd.OtpPVVerificaResponse
import com.EldaZa.us.mobility.network.model.tlpd.PacchettoPVResponse
import com.EldaZa.us.mobility.network.model.tlpd.PagamentoIbanResponse
import com.EldaZa.us.mobility.network.model.tlpd.PartnerResponse
import com.EldaZa.us.mobility.network.model.tlpd.PolizzePVResponse
import com.EldaZa.us.mobility.network.model.tlpd.ProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.ProfiloResponse
import com.EldaZa.us.mobility.network.model.tlpd.ReferenteResponse
import com.EldaZa.us.mobility.network.model.tlpd.SaldoDaAddebbitareResponse
import com.EldaZa.us.mobility.network.model.tlpd.SaldoDaAddebitareDettaglioResponse
import com.EldaZa.us.mobility.network.model.tlpd.ScontiResponse
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniDettaglioRichiestaResponse
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniOggettoRichiestaResponse
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniParametriResponse
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniResponse
import com.EldaZa.us.mobility.network.model.tlpd.SegnalazioniTipoRichiestaResponse
import com.EldaZa.us.mobility.network.model.tlpd.ServiziAggiuntiviPVResponse
import com.EldaZa.us.mobility.network.model.tlpd.SinistroRequest
import com.EldaZa.us.mobility.network.model.tlpd.TargaPVResponse
import com.EldaZa.us.mobility.network.model.tlpd.TrackingDeviceResponse
import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneDispositivoResponse
import com.EldaZa.us.mobility.network.model.tlpd.ValidazioneIbanRequest

import it.nornevel.move.core.torledor.model.ScontiModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoModel
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel
import it.nornevel.move.core.torledor.model.TorledorIdentifyDeviceModel
import it.nornevel.move.core.torledor.model.TorledorPlatesModel
import it.nornevel.move.core.torledor.model.TorledorPolizzaModel
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel
import it.nornevel.move.core.torledor.model.mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel
import it.nornevel.move.core.torledor.model.mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel
import it.nornevel.move.core.torledor.model.mapResidenzialAddressModelToIndirizzoResidenzaResponse
import it.nornevel.move.core.torledor.model.mapScontiModelToScontiResponse
import it.nornevel.move.core.torledor.model.mapScontiResponseToScontiModel
import it.nornevel.move.core.torledor.model.mapTelepedaggiPVQuestionarioAdeguatezzaModelToQuestionarioAdeguatezzaResponse
import io.reactivex.functions.Function

/**
 * Copies each discount field by field into a new ScontiResponse, keeping list order. A null list
 * gives an empty mutable list, never null. The validity start and end dates are not copied here,
 * unlike mapScontiModelPVToScontiResponse.
 */
fun mapActualOfferScontiToOffertaAttualeSconti(resp: List<ScontiModelPV>?): MutableList<ScontiResponse> {
    return mutableListOf<ScontiResponse>().apply {
        resp?.forEach{pv->
            val sconto = ScontiResponse().apply {
                descrizioneSconto = pv.descrizioneSconto
                livelloPeriodo = pv.livelloPeriodo
                percentualeSconto = pv.percentualeSconto
                periodo = pv.periodo
                tipoPeriodo = pv.tipoPeriodo
            }
            add(sconto)
        }
    }
}

/**
 * Null code or description become empty strings. The address goes through
 * mapIndirizzoResponseToTelepedaggiPVAddressModel, which returns an instance even for null input,
 * so this model's address is never null, even when resp itself is null.
 */
fun mapAgenziaDiRifResponseToReferenceAgencyModel(resp: AgenziaDiRiferimentoResponse?) = TelepedaggiPVReferenceAgencyModel().apply {
    agencyCode = resp?.codice ?: ""
    description = resp?.descrizione ?: ""
    address= mapIndirizzoResponseToTelepedaggiPVAddressModel(resp?.indirizzo)
}

/**
 * Null input gives null. Otherwise each attachment becomes a model through the positional
 * constructor in the order dati, idDocumento, nomeFile, which must match the model's parameter
 * order. mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest performs the
 * opposite conversion.
 */
fun mapAllegatoSegnalazioneRequestToListTelepedaggiPVSegnalationFileModel(listRequest: List<AllegatoSegnalazioneRequest>?): List<TelepedaggiPVSegnalationFileModel>? {
    return listRequest?.map { resultRequest->
        TelepedaggiPVSegnalationFileModel(
            resultRequest.dati,
            resultRequest.idDocumento,
            resultRequest.nomeFile
        )

    }
}

/**
 * Only idConsenso and valore are carried over; the first and third constructor slots are filled
 * with null. A null list gives an empty mutable list rather than null.
 */
fun mapConsensiPrivacyAnagraficaRequestToTelepedaggiPVPrivacyModel(resp: List<ConsensiPrivacyAnagraficaRequest>?): MutableList<TelepedaggiPVPrivacyModel> {
    return mutableListOf<TelepedaggiPVPrivacyModel>().apply {
         resp?.forEach {request->
            val privacy = TelepedaggiPVPrivacyModel(null, request.idConsenso, null, request.valore)
            add(privacy)
        }
    }

}

/**
 * Collects the contracts in a mutable list, then returns toList() of it, so the declared result is
 * a read-only List. Null input gives an empty list. Constructor arguments are positional and must
 * follow TelepedaggiContractModel's parameter order.
 */
fun mapContractResponseToTelepedaggiContractModel(contractList: List<ContrattoResponse>?) =
    mutableListOf<TelepedaggiContractModel>().apply {
        contractList?.forEach { response ->
            add(
                TelepedaggiContractModel(
                    response.codiceContratto,
                    response.listaTarghe,
                    response.titoloOfferta,
                    response.totaleServiziAggiuntivi,
                    response.intestatario,
                    response.spese
                )
            )
        }
    }.toList()

/**
 * Opposite of mapDettaglioDatiToDataDetail. The response is created even when model is null, and
 * each nested mapper decides null versus empty on its own. Device data becomes null for a missing
 * part, while offer and summary data become objects whose own fields are mostly null or empty.
 */
fun mapDataDetailToDettaglioDati(model: TelepedaggiPVDataProcessModel?)= DettaglioDatiResponse().apply {
    datiDispositivi = mapTelepedaggiPVDeviceDataProcessModelToDatiDispositiviResp(model?.datiDispositivi)
    datiOfferta = mapTelepedaggiPVOffersDataProcessModelDatiOffertaResponse(model?.datiOfferta)
    datiRiepiologo = mapTelepedaggiPVSummaryDataProcessModelToDatiRiepilogoResponse(model?.datiRiepiologo)
}


/**
 * Produces a model even when resp is null. The agency and the legal address are always objects.
 * The IBAN blocks and the referent list are null when the source lacks them.
 */
fun mapDatiClienteBusinessResponseToTelepedaggiPVUserBusinessDataModel(resp: DatiClienteBusinessResponse?) = TelepedaggiPVUserBusinessDataModel().apply {
    agenziaDiRiferimento = mapAgenziaDiRifResponseToReferenceAgencyModel(resp?.agenziaDiRiferimento)
    ateco = resp?.ateco
    codiceFiscale = resp?.codiceFiscale
    codiceSintetico = resp?.codiceSintetico
    consensiPrivacy = mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel(resp?.consensiPrivacyAnagrafica)
    denominazione = resp?.denominazione
    formaSocietaria = resp?.formaSocietaria
    indirizzoSedeLegale = mapIndirizzoResponseToTelepedaggiPVAddressModel(resp?.indirizzoSedeLegale)
    partitaIva = resp?.partitaIva
    sae = resp?.sae
    ibanAziendaleDati = mapIbanAzinedaleRespToIBanAziendaleModel(resp?.pagamentoIbanAziendale)
    ricontatto = resp?.ricontatto
    emailUnipol = resp?.emailUnipol
    email = resp?.email
    cellulare = resp?.cellulare
    referenti = mapReferenteResponseToTelepedaggiPVReferenteModel(resp?.referenti)
    nomeIntestatario = resp?.nomeIntestatarioIbanPrivato
    cognomeIntestatario = resp?.cognomeIntestatarioIbanPrivato
    // posizioneIva is always constructed; when resp or its posizioneIva is null, both arguments
    // are null.
    posizioneIva = TelepedaggiPVPosizioneIVAModel(resp?.posizioneIva?.stato, resp?.posizioneIva?.tipologia)
    // The private IBAN block reuses the business IBAN mapper, so both end up in the same model
    // type and share its null-in, null-out rule.
    ibanPrivatoDati = mapIbanAzinedaleRespToIBanAziendaleModel(resp?.pagamentoIbanPrivato)
}


/**
 * Unlike most mappers in this file, a null resp returns null instead of an empty model. Inside the
 * let block the code uses both it and resp; both name the same non-null value.
 */
fun mapDatiClienteResponseToTelepedaggiPVUserDataModel(resp: DatiClientePVResponse?): TelepedaggiPVUserDataModel? {
    return resp?.let {
        TelepedaggiPVUserDataModel().apply {
            cellulare = it.cellulare
            codiceFiscale = it.codiceFiscale
            cognome = it.cognome
            dataDiNascita = it.dataDiNascita
            email = it.email
            luogoDiNascita = it.luogoDiNascita
            nome = it.nome
            paymentIban = mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp.pagamentoIban)
            referenceAgency = mapAgenziaDiRifResponseToReferenceAgencyModel(resp.agenziaDiRiferimento)
            residenceAddress = mapIndirizzoResponseToTelepedaggiPVAddressModel(resp.indirizzoResidenza)
            // toMutableList() places the converted consents in a new mutable list for this model's
            // field.
            consensiPrivacy = mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel(resp.consensiPrivacyAnagrafica).toMutableList()
            emailUnipol = resp.emailUnipol
            gender=resp.sesso
        }
    }

}

/**
 * Null in, null out. The device-identifier list is always a list, empty when the source has none.
 * The shipping address is always an address object.
 */
fun mapDatiDispositiviRespToTelepedaggiPVDeviceDataProcessModel(resp: DatiDispostiviResponse?) = resp?.let {
    TelepedaggiPVDeviceDataProcessModel().apply {
        indentifyDeviceList = mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(it.identificativiDispositivi)
        lastdataVerify = it.dataUltimaVerifica
        selectedAddressType = it.indirizzoSelezionato
        shippingAddress = mapIndirizzoResponseToTelepedaggiPVAddressModel(it.indirizzoSpedizione)
        verifiedStep = it.stepVerificato
    }

}

/**
 * Always returns a model, even for null resp. offerta keeps only the first package of the
 * response, because mapOffertaResponseToTelepedaggiPVOffersProcessModel reduces the package list
 * to one element.
 */
fun mapDatiOffertaResponseToTelepedaggiPVOffersDataProcessModel(resp: DatiOffertaPVResponse?) = TelepedaggiPVOffersDataProcessModel().apply {
    agenziaDiRiferimento = mapAgenziaDiRifResponseToReferenceAgencyModel(resp?.agenziaDiRiferimento)
    lastdataVerify = resp?.dataUltimaVerifica
    offerta = mapOffertaResponseToTelepedaggiPVOffersProcessModel(resp?.offerta)
    offertaAttuale = mapOffertaAttualeResponseToTelepedaggiPVActualOffersModel(resp?.offertaAttuale)
    verifiedStep = resp?.stepVerificato
    questionario=mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel(resp?.questionario)
}

/**
 * Null in, null out. Only the signature flag, the last-verification date and the verified step are
 * carried over.
 */
fun mapDatiRiepilogoResponseToTelepedaggiPVSummaryDataProcessModel(resp: DatiRiepilogoPVResponse?) = resp?.let {
    TelepedaggiPVSummaryDataProcessModel().apply {
        firmaFes = it.firmaFes
        lastdataVerify = it.dataUltimaVerifica
        verifiedStep = it.stepVerificato
    }
}

/**
 * Model-to-response direction for the mixed-use data. A null model still yields a response, with
 * null scalar fields.
 */
fun mapDatiUsoPromiscuoModelToResponse(model: TelepedaggiPVDatiUsoPromiscuoModel?) =
    DatiUsoPromiscuoResponse().apply {
        codiceReferenteIbanSecondario = model?.codiceReferenteIbanSecondario
        ibanSecondario = model?.ibanSecondario
        idProcessoIbanSecondario = model?.idProcessoIbanSecondario
        mandati
        // The mandate is copied field by field into a new MandatoProfiloResponse, and only when
        // the model has one. Otherwise mandati keeps the value the response's constructor gave it.
        model?.mandati?.let { mandato ->
            mandati = MandatoProfiloResponse().apply {
                CustomerID = mandato.CustomerID
                ID = mandato.ID
                KBChildCustomerID = mandato.KBChildCustomerID
                StatoMandato = mandato.StatoMandato
            }
        }
        operazione = model?.operazione
    }


/**
 * Response-to-model counterpart of mapDatiUsoPromiscuoModelToResponse, with the same rule: the
 * mandate object is rebuilt only when the response carries one.
 */
fun mapDatiUsoPromiscuoResponseToModel(resp: DatiUsoPromiscuoResponse?) =
    TelepedaggiPVDatiUsoPromiscuoModel().apply {
        codiceReferenteIbanSecondario = resp?.codiceReferenteIbanSecondario
        ibanSecondario = resp?.ibanSecondario
        idProcessoIbanSecondario = resp?.idProcessoIbanSecondario
        resp?.mandati?.let { mandato ->
            mandati = TelepedaggiPVDatiMandatoModel().apply {
                CustomerID = mandato.CustomerID
                ID = mandato.ID
                KBChildCustomerID = mandato.KBChildCustomerID
                StatoMandato = mandato.StatoMandato
            }
        }
        operazione = resp?.operazione
    }

/**
 * Assembles the process detail model from its three parts. The model is created even for a null
 * resp. The device and summary parts become null when absent, while the offer part is always an
 * object.
 */
fun mapDettaglioDatiToDataDetail(resp: DettaglioDatiResponse?) = TelepedaggiPVDataProcessModel().apply {
    datiDispositivi = mapDatiDispositiviRespToTelepedaggiPVDeviceDataProcessModel(resp?.datiDispositivi)
    datiOfferta = mapDatiOffertaResponseToTelepedaggiPVOffersDataProcessModel(resp?.datiOfferta)
    datiRiepiologo = mapDatiRiepilogoResponseToTelepedaggiPVSummaryDataProcessModel(resp?.datiRiepiologo)
}

/**
 * A null list yields null, and an empty list yields an empty list. shipmentInProgress defaults to
 * false when the response omits it.
 */
fun mapDispositivoResponseToTelepedaggiDeviceModel(resp: List<DispositivoResponse>?): List<TelepedaggiPVDeviceModel>? {
    return resp?.map { response ->
        TelepedaggiPVDeviceModel().apply {
            nameDevice = response.nome
            deviceCode = response.codiceDispositivo
            idCM = response.idCM
            shipmentInProgress = response.spedizioneInCorso ?: false
            plateOne = response.targa1
            plateTwo = response.targa2
            aliasTarga1 = response.tipoVeicolo1
            aliasTarga2 = response.tipoVeicolo2
            encryptedCodiceDispositivo = response.encryptedCodiceDispositivo
            // The status is derived by substring tests checked top to bottom, so their order
            // matters. ATTIVO_IN_SOSPENSIONE must be tested before IN_SOSPENSIONE; otherwise
            // "ATTIVO_IN_SOSPENSIONE" would stop at the shorter marker. A null stato makes every
            // test false through ?: false and falls to DA_ASSOCIARE, as does any string containing
            // none of the markers.
            when {
                response.stato?.contains("ATTIVATO") ?: false -> state = TelepedaggiDeviceStatus.ATTIVATO
                response.stato?.contains("DA_VALIDARE") ?: false -> state = TelepedaggiDeviceStatus.DA_VALIDARE
                response.stato?.contains("ATTIVO_IN_SOSPENSIONE") ?: false -> state = TelepedaggiDeviceStatus.ATTIVO_IN_SOSPENSIONE
                response.stato?.contains("CESSATO") ?: false -> state = TelepedaggiDeviceStatus.CESSATO
                response.stato?.contains("IN_SOSPENSIONE") ?: false -> state = TelepedaggiDeviceStatus.IN_SOSPENSIONE
                response.stato?.contains("SOSPESO") ?: false -> state = TelepedaggiDeviceStatus.SOSPESO

               else -> state = TelepedaggiDeviceStatus.DA_ASSOCIARE
            }}
    }
}

 /**
  * Always returns a model; a null resp leaves all four fields null.
  */
 fun mapDocumentoContrattoRespToTelepedaggiContractDocumentModel(resp: DocumentoContrattoResponse?) = TelepedaggiContractDocumentModel().apply {
    documentId = resp?.idDocumento
    title = resp?.titolo
    updateDate = resp?.dataAggiornamento
    tipology = resp?.tipologia
}

/**
 * Null in, null out. cfIntestatarioIbanPrivato is stored as codiceFiscaleIntestatario for
 * whichever IBAN block is passed in.
 */
fun mapIbanAzinedaleRespToIBanAziendaleModel(resp: IbanAziendaleResponse?) = resp?.let {
    TelepedaggiPVIbanAziendaleModel().apply {
        ibanAziendale = it.iban
        ibanValido = it.ibanValido
        attivoSoloPerFatturazione = it.attivoSoloPerFatturazione
        codiceFiscaleIntestatario = it.cfIntestatarioIbanPrivato
    }

}

/**
 * Null input gives an empty list. Each entry's plates go through
 * mapTargheProcessoResponseToTorledorPlates, which likewise returns an empty list when the plate
 * list is missing.
 */
fun mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(resp: List<IdentificativiDispositivi>?) =
    mutableListOf<TorledorIdentifyDeviceModel>().apply {
        resp?.forEach {
            val identify = TorledorIdentifyDeviceModel().apply {
                platesList = mapTargheProcessoResponseToTorledorPlates(it.listaTarghe)
                idCM = it.idCM
                aliasDispositivo = it.aliasDispositivo
                id = it.id
            }
            add(identify)
        }
    }

/**
 * Always returns an address object, even for a null resp. civic is the only defaulted field,
 * falling back to an empty string; every other field stays null when missing.
 */
fun mapIndirizzoResponseToTelepedaggiPVAddressModel(resp: IndirizzoResponse?): TelepedaggiPVAddressModel =
    TelepedaggiPVAddressModel().apply {
        address = resp?.indirizzo
        civic = resp?.civico ?: ""
        cap = resp?.cap
        locality = resp?.localita
        province = resp?.provincia
        state = resp?.stato
        city = resp?.citta
        internalStairCase = resp?.internoScala
        presso = resp?.presso
        accountHolder = resp?.destinatario
    }

/**
 * Null input yields an empty mutable list. Inside the loop the lambda parameter reuses the name
 * resp, so it shadows the list parameter.
 */
fun mapListMovimentoResponseToListTelepedaggiPVMovimentModel(resp: List<MovimentoResponse>?): MutableList<TelepedaggiPVMovimentModel> {
    return mutableListOf<TelepedaggiPVMovimentModel>().apply {
        resp?.forEach{resp->
           val movimenti = TelepedaggiPVMovimentModel().apply {
               dateTripStart = resp.dataIngresso
               dateTripEnd = resp.dataUscita
               roadTripFine = resp.fineTratta
               roadTripInizio = resp.inizioTratta
               stateBalance = resp.statoSaldo
               timeEnd = resp.oraUscita
               timeStart = resp.oraIngresso
               tipology = resp.tipologia
               device = resp.dispositivo
               price = resp.saldo
               idConcessionario = resp.idConcessionarioUscita
               `class` = resp.classe
               notes = resp.note
               // ibanTypology and tipoAccountFatturazione below both take their value from the
               // response's tipoAccountFatturazione.
               ibanTypology = resp.tipoAccountFatturazione
               idTransito= resp.transitoId
               plate = resp.targa
               apdu = resp.apdu
               codiceAzione = resp.codiceAzione
               codiceCaselloEntrata = resp.codiceCaselloEntrata
               codiceCaselloUscita = resp.codiceCaselloUscita
               descrizioneMovimento = resp.descrizioneMovimento
               nomeStruttura = resp.nomeStruttura
               numeroSeriale = resp.numeroSeriale
               pan = resp.pan
               valuta = resp.valuta
               adu = resp.adu
               pricefull = resp.totaleNonScontato
               // scontiList takes the response's sconti as they are, without passing through any
               // discount mapper.
               scontiList = resp.sconti
               accountFatturazione = resp.accountFatturazione
               tipoAccountFatturazione = resp.tipoAccountFatturazione
               movimentoId = resp.movimentoId

            }
            add(movimenti)
        }
    }
}

 /**
  * Wraps the holder name and the converted movements. listaMovimenti becomes null when
  * movementsList is empty, because the list mapper turns an empty result into null.
  */
 fun mapListTelepedaggiPVMovimentModelToExportMovementsRequest(
     intestatario: String,
     movementsList: List<TelepedaggiPVMovimentModel>
 ): ExportMovementsRequest {
     return ExportMovementsRequest().apply {
         this.intestatario=intestatario
         this.listaMovimenti= mapListTelepedaggiPVMovimentModelToListMovimentoResponse(movementsList)
     }
 }

/**
 * Both null and empty input end as null through ifEmpty, so the result never holds an empty
 * movement list. One movement gives a one-element ArrayList; zero movements give null.
 */
fun mapListTelepedaggiPVMovimentModelToListMovimentoResponse(model: List<TelepedaggiPVMovimentModel>?)
: ArrayList<MovimentoResponse>? {
    return arrayListOf<MovimentoResponse>().apply {
        model?.forEach { model ->
            val resp = MovimentoResponse().apply {
                dataIngresso = model.dateTripStart
                dataUscita = model.dateTripEnd
                fineTratta = model.roadTripFine
                inizioTratta = model.roadTripInizio
                statoSaldo = model.stateBalance
                oraUscita = model.timeEnd
                oraIngresso = model.timeStart
                tipologia = model.tipology
                dispositivo = model.device
                saldo = model.price
                idConcessionarioUscita = model.idConcessionario
                classe = model.`class`
                note = model.notes
                transitoId = model.idTransito
                targa = model.plate
                apdu = model.apdu
                codiceAzione = model.codiceAzione
                codiceCaselloEntrata = model.codiceCaselloEntrata
                codiceCaselloUscita = model.codiceCaselloUscita
                descrizioneMovimento = model.descrizioneMovimento
                nomeStruttura = model.nomeStruttura
                numeroSeriale = model.numeroSeriale
                pan = model.pan
                valuta = model.valuta
                adu = model.adu
                totaleNonScontato = model.pricefull
                sconti = model.scontiList
                accountFatturazione = model.accountFatturazione
                tipoAccountFatturazione = model.tipoAccountFatturazione
                movimentoId = model.movimentoId
                // tipologiaIban is filled from the same tipoAccountFatturazione source that was
                // just assigned to tipoAccountFatturazione.
                tipologiaIban = model.tipoAccountFatturazione
            }
            add(resp)
            }
    }.ifEmpty { null }
}

/**
 * Null in, null out. Each model becomes an AllegatoSegnalazioneRequest built positionally as dati,
 * idDocumento, nomeFile, matching the order used by the opposite attachment mapper.
 */
fun mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest(listModel: List<TelepedaggiPVSegnalationFileModel>?) =
    listModel?.map{ model->
        AllegatoSegnalazioneRequest(
            model.dati,
            model.idDocumento,
            model.nomeFile
        )
    }

/**
 * datiMandatoCliente is always created. When model.datiCliente is null, each of its fields is
 * null, and the address passed to the imported address mapper is null too.
 */
fun mapMandatoAttivaModelToMandatoAttivaRequest(model: TelepedaggiMandatoModel) = MandatoAttivaRequest().apply {
    customerID= model.customerID
    idMandato = model.idMandato
    kbChildCustomerID = model.kbChildCustomerID
    statoMandato = model.statoMandato
    datiMandatoCliente = DatiMandatoRequest().apply {
        cognome = model.datiCliente?.cognome
        denominazione = model.datiCliente?.denominazione
        nome = model.datiCliente?.nome
        email = model.datiCliente?.email
        iban = model.datiCliente?.iban
        indirizzo = mapResidenzialAddressModelToIndirizzoResidenzaResponse(model.datiCliente?.indirizzo)
        ragioneSociale = model.datiCliente?.ragioneSociale
        telefono = model.datiCliente?.telefono
    }
    isIbanModified = model.isIbanModified

}

/**
 * Applies the server reply onto device.copy(). Name, plates, message, detail and the service flag
 * come from resp; every other field keeps the value copied from device. The assignments target the
 * object returned by copy(), not the device argument.
 */
fun mapModificaDispostivoResponseToTelepedaggiDeviceModel(resp: ModificaDispositivoResponse,
                                                          device: TelepedaggiPVDeviceModel ) = device.copy().apply {
    nameDevice =resp.nome
    plateOne= resp.targa1
    plateTwo = resp.targa2
    messaggio = resp.messaggio
    dettaglio = resp.dettaglio
    reactivateServices = resp.flagAbilitaServizi
}

/**
 * Always returns a model. Services, policies and discounts are always lists, empty when the
 * response lacks them, because those three mappers build their list before looking at the input.
 */
fun mapOffertaAttualeResponseToTelepedaggiPVActualOffersModel(resp: OffertaAttualeResponse?) = TelepedaggiPVActualOffersProcessModel().apply {
    pocketId = resp?.idPacchetto
    price = resp?.prezzoPacchetto
    pricePeriod = resp?.ricorrenzaPacchetto
    selectedPocket = resp?.pacchettoSelezionato
    totalPricePeriod= resp?.ricorrenzaTotale
    totalePrice = resp?.prezzoTotale
    type = resp?.tipoPacchetto
    serviziAggiuntivi = mapServiziAggiuntiviResponseToLanroTorAdditionalServiceModel(resp?.serviziAggiuntivi)
    policyList = mapPoliciesResponseToLanroTorPolicyModel(resp?.polizze)
    tipologyPocket = resp?.tipologiaPacchetto
    idCM = resp?.idPacchettoCM
    usoPromiscuoAttivo= resp?.usoPromiscuoAttivo
    contributoAttivazione = resp?.contributoAttivazione
    scontiModelPV = mapScontiResponseToScontiModelPV(resp?.sconti)
    inLavorazione = resp?.inLavorazione
}


/**
 * pocket holds a single package: the mapper below reduces the response's package list to its first
 * element, or to a blank package when the list is null or empty.
 */
fun mapOffertaResponseToTelepedaggiPVOffersProcessModel(resp: OffertaResponse?) = TelepedaggiPVOffersProcessModel().apply {
    id = resp?.id
    pocket= mapPacchettoResponseToTelepedaggiPVPocketProcessModel(resp?.pacchetti)
    advantages = resp?.vantaggi
    subtitle = resp?.sottotitolo
    tipologyOffers = resp?.tipologiaOfferta
    title = resp?.titolo
}

/**
 * Maps every package, then keeps only the first. With three packages, only the one at index 0
 * survives; with none, a blank TelepedaggiPVPocketProcessModel is returned rather than null.
 */
fun mapPacchettoResponseToTelepedaggiPVPocketProcessModel(resp: List<PacchettoPVResponse>?) =
    mutableListOf<TelepedaggiPVPocketProcessModel>().apply {
        resp?.forEach{resp->
            val pocket = TelepedaggiPVPocketProcessModel().apply {
                id = resp.id
                description = resp.descrizione
                additionalServiceList = mapServiziAggiuntiviResponseToLanroTorAdditionalServiceModel(resp.serviziAggiuntivi)
                policyList= mapPoliciesResponseToLanroTorPolicyModel(resp.polizze)
                price = resp.prezzo
                priceBusiness = resp.prezzoBusiness
                subtitle1 = resp.sottotitolo1
                subtitle2 = resp.sottotitolo2
                title = resp.titolo
                type = resp.tipo
                pricePeriod = resp.ricorrenza
                sconti = mapScontiResponseToScontiModelPV(resp.sconti)
                contributoAttivazione = resp.contributoAttivazione
            }
            add(pocket)
        }
    }.let { pockets -> if (pockets.isEmpty()) TelepedaggiPVPocketProcessModel() else pockets.first() }


/**
 * Always returns a model. A missing IBAN becomes an empty string and a missing validity flag
 * becomes false, while attivoSoloPerFatturazione stays null.
 */
fun mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp: PagamentoIbanResponse?) = TelepedaggiPaymentIbanModel().apply {
    iban = resp?.iban ?: ""
    validatedIban = resp?.ibanValido ?: false
    attivoSoloPerFatturazione = resp?.attivoSoloPerFatturazione

}

/**
 * Converts a product pocket into the process pocket model, even for a null source. offersId comes
 * from detailPocket.idProduct, and mapTelepedaggiPVOffersProcessModelOffertaResponse later reads
 * that value as the offer id.
 */
fun mapPocketModelToPocketPvModel(resp: TorledorProdottoPocketModel?) =TelepedaggiPVPocketProcessModel().apply {
    type= resp?.tipology
    title = resp?.title
    subtitle1= resp?.subTitle
    subtitle2= resp?.secondTitleDescription
    priceBusiness = resp?.priceBusiness
    price = resp?.price
    id = resp?.id
    additionalServiceList = resp?.additionalSeriviceList
    policyList= resp?.policiesList
    pricePeriod = resp?.pricePeriod
    description = resp?.bodyDescription
    selected = resp?.selected
    offersId = resp?.detailPocket?.idProduct
    // Discounts go through mapScontiModelToScontiPVModel, so they are null rather than empty when
    // the source list is null.
    sconti = mapScontiModelToScontiPVModel(resp?.scontiModel)
    contributoAttivazione = resp?.contributoAttivazione
}

/**
 * Always returns an ArrayList, empty for null input. shortDescription is not set here, so it keeps
 * the initial value from TorledorPolizzaModel's constructor.
 */
fun mapPoliciesResponseToLanroTorPolicyModel(resp: List<PolizzePVResponse>?) = arrayListOf<TorledorPolizzaModel>().apply {
    resp?.forEach {
        val polizza = TorledorPolizzaModel().apply {
            title = it.titolo
            description = it.descrizione
            price = it.prezzo
            pricePeriod = it.ricorrenza
            urlImage = it.urlImage
            document= it.informativa
            urlImageThumbnail = it.urlImageThumbnail
            id = it.id
            idCM = it.idCM
        }
        add(polizza)
    }
}


/**
 * Opposite of mapAgenziaDiRifResponseToReferenceAgencyModel. descrizione falls back to an empty
 * string, but codice may stay null, and indirizzo is null when the model has no address.
 */
fun mapReferenceAgencyModelToAgenziaDiRifResponse(model:TelepedaggiPVReferenceAgencyModel?) = AgenziaDiRiferimentoResponse().apply {
    codice =model?.agencyCode
    descrizione = model?.description ?: ""
    indirizzo = mapTelepedaggiPVAddressModelToIndirizzoResponse(model?.address)
}

/**
 * Null in, null out. Inside also, it refers to the newly built referent, not the outer list, so
 * each referent is appended only after all its fields are set.
 */
fun mapReferenteResponseToTelepedaggiPVReferenteModel(respList: List<ReferenteResponse>?) = respList?.let {
    mutableListOf<TelepedaggiPVReferenteModel>().apply {
        it.forEach { resp ->
            TelepedaggiPVReferenteModel().apply {
                cellulare = resp.cellulare
                codiceFiscale = resp.codiceFiscale
                cognome = resp.cognome
                dataDiNascita = resp.dataDiNascita
                email = resp.email
                luogoDiNascita = resp.luogoDiNascita
                nome = resp.nome
                // Each referent's IBAN, agency and residence address always become objects,
                // because those three mappers accept null input and still return an instance.
                paymentIban = mapPagamentoIbanResponseToTelepedaggiPaymentIbanModel(resp.pagamentoIban)
                referenceAgency = mapAgenziaDiRifResponseToReferenceAgencyModel(resp.agenziaDiRiferimento)
                residenceAddress = mapIndirizzoResponseToTelepedaggiPVAddressModel(resp.indirizzoResidenza)
                consensiPrivacy = mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel(resp.consensiPrivacyAnagrafica)
                emailUnipol = resp.emailUnipol
                descrizione=resp.descrizione
                comunediNascita = resp.comuneDiNascita
                documenti
                dataScadenzaRuolo = resp.dataScadenzaRuolo
                luogoDiNascita = resp.luogoDiNascita
                provinciaDiNascita = resp.provinciaDiNascita
                nazioneDiNascita = resp.nazioneDiNascita
                ricontatto = resp.ricontatto
                ruolo = resp.ruolo
                sesso = resp.sesso
                dataScadenzaRuolo = resp.dataScadenzaRuolo
            }.also { add(it) }
        }
    }
}


/**
 * Always returns a model; a null resp leaves every amount and the date null.
 */
fun mapSaldoDaAddebitareDettaglioResponseToTelepedaggiPVChargeBalanceDetailModel(resp: SaldoDaAddebitareDettaglioResponse?) =
    TelepedaggiPVChargeBalanceDetailModel().apply {
        date = resp?.dataAddebito
        movements = resp?.saldoMovimenti
        otherExpenses = resp?.altreSpese
        subscriptions = resp?.saldoAbbonamento
        totalImport = resp?.importoTotale
    }

/**
 * Does the same copy as mapActualOfferScontiToOffertaAttualeSconti, plus the validity start and
 * end dates. Null input gives an empty list.
 */
fun mapScontiModelPVToScontiResponse(model: List<ScontiModelPV>?): MutableList<ScontiResponse> {
    return mutableListOf<ScontiResponse>().apply {
        model?.forEach { pv->
            val sconti = ScontiResponse().apply {
                descrizioneSconto = pv.descrizioneSconto
                livelloPeriodo = pv.livelloPeriodo
                percentualeSconto = pv.percentualeSconto
                periodo = pv.periodo
                tipoPeriodo = pv.tipoPeriodo
                dataFineValidita = pv.dataFineValidita
                dataInizioValidita = pv.dataInizioValidita
            }
            add(sconti)
        }
    }
}

 /**
  * Null in, null out. ScontiModelPV is built by position, and the null slots are those with no
  * counterpart in ScontiModel, so this call must follow ScontiModelPV's parameter order exactly.
  */
 fun mapScontiModelToScontiPVModel(list: List<ScontiModel>?) =
    list?.map { scontiModel ->
        (ScontiModelPV(
            null, null, scontiModel.descrizioneSconto, scontiModel.percentualeSconto, null, scontiModel.livelloPeriodo, scontiModel.periodo, scontiModel.tipoPeriodo
            ))
    }

 /**
  * Null in, null out. Only five values are passed to ScontiModel, so any other ScontiModelPV data,
  * such as the validity dates, is dropped.
  */
 fun mapScontiPVModelToScontiModel(list: List<ScontiModelPV>?)=
    list?.map { scontiModelPV ->
        (ScontiModel(
            scontiModelPV.descrizioneSconto, scontiModelPV.livelloPeriodo, scontiModelPV.percentualeSconto, scontiModelPV.periodo, scontiModelPV.tipoPeriodo
        ))
    }

/**
 * Always returns a mutable list, empty for null input. It keeps the validity dates, so it pairs
 * with mapScontiModelPVToScontiResponse without losing them.
 */
fun mapScontiResponseToScontiModelPV(resp: List<ScontiResponse>?): MutableList<ScontiModelPV> {
    return mutableListOf<ScontiModelPV>().apply {
        resp?.forEach {resp->
            val sconti = ScontiModelPV().apply {
                descrizioneSconto = resp.descrizioneSconto
                livelloPeriodo = resp.livelloPeriodo
                percentualeSconto = resp.percentualeSconto
                periodo = resp.periodo
                tipoPeriodo = resp.tipoPeriodo
                dataFineValidita = resp.dataFineValidita
                dataInizioValidita = resp.dataInizioValidita
            }
            add(sconti)
        }
    }
}

/**
 * Middle level of the support-request tree: each detail carries its list of request objects,
 * converted by the function below. Null input gives an empty list.
 */
fun mapSegnalazioniDettaglioRichiestaResponseToTelepedaggiPVSupportDetailModel(resp: List<SegnalazioniDettaglioRichiestaResponse>?): MutableList<TelepedaggiPVSupportDetailModel> {
    return mutableListOf<TelepedaggiPVSupportDetailModel>().apply {
        resp?.forEach{resp->
            add(TelepedaggiPVSupportDetailModel(
                resp.idDettaglio,
                resp.nomeDettaglio,
                mapSegnalazioniOggettoRichiestaResponseToTelepedaggiPVSupportObjectModel(resp.oggettoRichiesta)
            ))
        }
    }
}

/**
 * Leaf level of the tree: each object keeps its id, name and request specifics. Always returns an
 * ArrayList, empty for null input.
 */
fun mapSegnalazioniOggettoRichiestaResponseToTelepedaggiPVSupportObjectModel(resp: List<SegnalazioniOggettoRichiestaResponse>?) =
    arrayListOf<TelepedaggiPVSupportObjectModel>().apply {
        resp?.forEach{resp->
            add(TelepedaggiPVSupportObjectModel(
                resp.idOggetto,
                resp.nomeOggetto,
                resp.specificheRichiesta
            ))
        }
    }

/**
 * Top level of the tree: each request type builds its details, which in turn build their objects,
 * so one call converts the whole tree. Null input gives an empty list.
 */
fun mapSegnalazioniTipoRichiestaResponseToTelepedaggiPVSupportTypelModel(resp: List<SegnalazioniTipoRichiestaResponse>?) =
    mutableListOf<TelepedaggiPVSupportTypelModel>().apply {
        resp?.forEach { resp ->
            add(TelepedaggiPVSupportTypelModel(
                mapSegnalazioniDettaglioRichiestaResponseToTelepedaggiPVSupportDetailModel(resp.dettaglioRichesta),
                resp.idRichiesta,
                resp.nomeRichiesta
            ))
        }
    }

/**
 * Always returns an ArrayList, empty for null input. Discounts go through the imported
 * mapScontiResponseToScontiModel rather than the PV discount mappers in this file.
 */
fun mapServiziAggiuntiviResponseToLanroTorAdditionalServiceModel(resp: List<ServiziAggiuntiviPVResponse>?) = arrayListOf<TorledorServiziAggiuntiviModel>().apply {
    resp?.forEach { it ->
        val serv = TorledorServiziAggiuntiviModel().apply {
            id = it.id
            title = it.titolo
            description = it.descrizione
            price = it.prezzo
            pricePeriod = it.ricorrenza
            urlImage = it.urlImage
            tipology = it.tipologia
            idCM = it.idCM
            quantitaSelezionata = it.quantitaSelezionata
            numMassimo = it.numMassimo
            automatico = it.automatico
            modifica = it.modifica
            scontiModel = mapScontiResponseToScontiModel(it.sconti)
            listCMId = it.listCMId
        }
        add(serv)
    }

}

/**
 * Null in, null out. When sinistro exists, orario is always constructed; if sinistro.orario is
 * null, all four values passed are null. The argument order is hour, minute, nano, second, the
 * same order mapSinistroRequestToSinistroModel uses.
 */
fun mapSinistroModelToSinistroRequest(model: TelepedaggiSinistroSegnalazioneModel?): SinistroRequest? {
   return model?.let { sinistro->
        SinistroRequest().apply {
            data = sinistro.data
            descrizione = sinistro.descrizione
            orario = OrarioRequest(sinistro.orario?.hour,
                                sinistro.orario?.minute,
                                sinistro.orario?.nano,
                                sinistro.orario?.second)
            tipologiaPolizza = sinistro.tipologiaPolizza
        }
    }
}

/**
 * Always returns a model, even for a null resp. Its orario is always a new
 * TelepedaggiOrarioSinistroModel, whose parts are null when the request carries no time.
 */
fun mapSinistroRequestToSinistroModel(resp: SinistroRequest?) = TelepedaggiSinistroSegnalazioneModel().apply {
    data = resp?.data
    descrizione = resp?.descrizione
    orario = TelepedaggiOrarioSinistroModel(
        resp?.orario?.hour,
        resp?.orario?.minute,
        resp?.orario?.nano,
        resp?.orario?.second)
    tipologiaPolizza = resp?.tipologiaPolizza
}

/**
 * Always returns an ArrayList; null input gives an empty one.
 */
fun mapTargheProcessoResponseToTorledorPlates(resp: List<TargaPVResponse>?) =
    arrayListOf<TorledorPlatesModel>().apply {
        resp?.forEach{resp->
            add(
                TorledorPlatesModel().apply {
                    numberVehicle=resp.numeroTarga
                    vehicle = resp.veicolo
                }
            )
        }
    }


/** -----------------------------Request-------------------------*/

fun mapTelepedaggiContactModelToModificaContattiRequest(model:TelepedaggiPVContattiModel) =ModificaContattiRequest().apply {
    // Builds the contact-change request. The consent list is null when model.listPrivacy is null.
    // datiUsoPromiscuo always becomes a response object, because
    // mapDatiUsoPromiscuoModelToResponse accepts a null model.
    cambioNumero= model.changeNumber
    codiceFiscale = model.fiscalCode
    datiUsoPromiscuo
    iban = model.iban
    mail = model.email
    listaConsensiAnagrafica = mapTelepedaggiPVPrivacyModelToConsensiPrivacyAnagraficaRequest(model.listPrivacy)
    numTelefono = model.phone
    ricontatto = model.recontact
    datiUsoPromiscuo = mapDatiUsoPromiscuoModelToResponse(model.datiPromiscuo)
}

/**
 * Copies the name, plates, vehicle types and service flag; the device code and state are not part
 * of this request.
 */
fun mapTelepedaggiDeviceModelToModificaDispostivoRequest(request:TelepedaggiPVDeviceModel) = ModificaDispostivoRequest().apply {
    nome = request.nameDevice
    targa1 = request.plateOne
    targa2= request.plateTwo
    tipoVeicolo1 = request.aliasTarga1
    tipoVeicolo2 = request.aliasTarga2
    flagAbilitaServizi = request.reactivateServices
}

/**
 * Always returns a response. contributoAttivazione and inLavorazione, which the forward offer
 * mapper reads, are not set here. Services become null only for a null list, while policies become
 * null for a null or empty list.
 */
fun mapTelepedaggiPVActualOffersProcessModelToOffertaAttualeResponse(model: TelepedaggiPVActualOffersProcessModel?) = OffertaAttualeResponse().apply {
    idPacchetto = model?.pocketId
    pacchettoSelezionato = model?.selectedPocket
    prezzoPacchetto = model?.price
    ricorrenzaPacchetto = model?.pricePeriod
    prezzoTotale = model?.totalePrice
    ricorrenzaTotale = model?.totalPricePeriod
    serviziAggiuntivi = mapLanroTorAdditionalServiceModelToServiziAggiuntiviResponse(model?.serviziAggiuntivi)
    tipoPacchetto = model?.type
    idPacchettoCM= model?.idCM
    polizze = mapLanroTorPolicyModelToPoliciesResponse(model?.policyList)
    tipologiaPacchetto = model?.tipologyPocket
    usoPromiscuoAttivo = model?.usoPromiscuoAttivo
    sconti = mapScontiModelPVToScontiResponse(model?.scontiModelPV)
}

/**
 * Null in, null out, unlike the forward address mapper, which always returns an object. A null
 * address that goes to the model and back therefore returns as an object with an empty civico.
 */
fun mapTelepedaggiPVAddressModelToIndirizzoResponse(model: TelepedaggiPVAddressModel?) = model?.let {
    IndirizzoResponse().apply {
        indirizzo = it.address
        civico = it.civic
        cap = it.cap
        citta = it.city
        localita = it.locality
        presso = it.presso
        provincia = it.province
        internoScala = it.internalStairCase
        destinatario = it.accountHolder
        stato = it.state
    }
}

/**
 * Null in, null out. The identifier list is always a list, and the shipping address is null when
 * the model has none.
 */
fun mapTelepedaggiPVDeviceDataProcessModelToDatiDispositiviResp(model: TelepedaggiPVDeviceDataProcessModel?) = model?.let {
    DatiDispostiviResponse().apply {
        dataUltimaVerifica = it.lastdataVerify
        identificativiDispositivi = mapTelepedaggiPVListPlatesDeviceModelToIdentificativiDispositivi(it.indentifyDeviceList)
        indirizzoSelezionato = it.selectedAddressType
        indirizzoSpedizione = mapTelepedaggiPVAddressModelToIndirizzoResponse(it.shippingAddress)
        stepVerificato = it.verifiedStep
    }
}

/**
 * Returns null for both a null and an empty list. After isNullOrEmpty, Kotlin treats model as
 * non-null in the else branch, so forEach needs no safe call.
 */
fun mapTelepedaggiPVDeviceModelToDispositivoResponse(model: List<TelepedaggiPVDeviceModel>?): MutableList<DispositivoResponse>? {
    return if(model.isNullOrEmpty()) null else
        mutableListOf<DispositivoResponse>().apply {
            model.forEach { model->
                val response = DispositivoResponse().apply {
                    nome = model.nameDevice
                    codiceDispositivo = model.deviceCode
                    idCM= model.idCM
                    spedizioneInCorso = model.shipmentInProgress ?: false
                    targa1 = model.plateOne
                    targa2 = model.plateTwo
                    tipoVeicolo1 = model.aliasTarga1
                    tipoVeicolo2 = model.aliasTarga2
                    encryptedCodiceDispositivo = model.encryptedCodiceDispositivo
                    // stato is written with state.toString().
                    // mapDispositivoResponseToTelepedaggiDeviceModel reads it back by substring
                    // tests, so the text must contain one of its markers to map back to the same
                    // status.
                    stato = model.state.toString()
                }
                add(response)
            }
        }
}

/**
 * Always returns a list; each entry is converted by
 * mapTelepedaggiPVPlatesDeviceModelToIdentificativiDispositivi.
 */
fun mapTelepedaggiPVListPlatesDeviceModelToIdentificativiDispositivi(model: List<TorledorIdentifyDeviceModel>?) = mutableListOf<IdentificativiDispositivi>().apply {
    model?.forEach {
        add(mapTelepedaggiPVPlatesDeviceModelToIdentificativiDispositivi(it))
    }
}


/**
 * Always returns a response. questionario is assigned only when the model has one; otherwise the
 * response keeps its own initial value instead of being set to null.
 */
fun mapTelepedaggiPVOffersDataProcessModelDatiOffertaResponse(model: TelepedaggiPVOffersDataProcessModel?)= DatiOffertaPVResponse().apply {
    agenziaDiRiferimento = mapReferenceAgencyModelToAgenziaDiRifResponse(model?.agenziaDiRiferimento)
    dataUltimaVerifica = model?.lastdataVerify
    offerta = mapTelepedaggiPVOffersProcessModelOffertaResponse(model?.offerta)
    offertaAttuale = mapTelepedaggiPVActualOffersProcessModelToOffertaAttualeResponse(model?.offertaAttuale)
    stepVerificato= model?.verifiedStep
    model?.questionario?.let{questionario->
        this.questionario = mapTelepedaggiPVQuestionarioAdeguatezzaModelToQuestionarioAdeguatezzaResponse(questionario)
    }

}
fun mapTelepedaggiPVOffersProcessModelOffertaResponse(model: TelepedaggiPVOffersProcessModel?)=  OffertaResponse().apply {
    // id is read from the pocket's offersId, not from a field of the offer model itself.
    // mapPocketModelToPocketPvModel fills offersId from detailPocket.idProduct.
    id = model?.pocket?.offersId
    // pacchetti holds zero or one package, matching the forward mapper, which keeps only the first
    // package.
    pacchetti = mapTelepedaggiPVPocketProcessModelToPacchettoResponse(model?.pocket)
    sottotitolo = model?.subtitle
    tipologiaOfferta = model?.tipologyOffers
    vantaggi = model?.advantages
    titolo = model?.title
}

/**
 * TargaPVResponse is constructed positionally, vehicle first and plate number second, so the order
 * must match its constructor.
 */
fun mapTelepedaggiPVPlateDeviceModelToTargaResponse(model: List<TorledorPlatesModel>?) =
    mutableListOf<TargaPVResponse>().apply {
        model?.forEach{model->
            add(TargaPVResponse(model.vehicle, model.numberVehicle))
        }
    }

/**
 * The plates always become a list, empty when platesList is null.
 */
fun mapTelepedaggiPVPlatesDeviceModelToIdentificativiDispositivi(model :TorledorIdentifyDeviceModel) = IdentificativiDispositivi().apply {
    listaTarghe = mapTelepedaggiPVPlateDeviceModelToTargaResponse(model.platesList)
    aliasDispositivo = model.aliasDispositivo
    idCM = model.idCM
    id = model.id
}

/**
 * Produces a list of at most one package: empty for a null model, otherwise the single converted
 * pocket. Policies inside become null when the pocket's policy list is null or empty.
 */
fun mapTelepedaggiPVPocketProcessModelToPacchettoResponse(model: TelepedaggiPVPocketProcessModel?)=
    mutableListOf<PacchettoPVResponse>().apply {
        model?.let {
            val response = PacchettoPVResponse().apply {
                descrizione = it.description
                id = it.id
                polizze= mapLanroTorPolicyModelToPoliciesResponse(it.policyList)
                prezzo = it.price
                prezzoBusiness = it.priceBusiness
                ricorrenza = it.pricePeriod
                serviziAggiuntivi=mapLanroTorAdditionalServiceModelToServiziAggiuntiviResponse(it.additionalServiceList)
                sottotitolo1 = it.subtitle1
                sottotitolo2 = it.subtitle2
                tipo= it.type
                titolo = it.title
                sconti = mapActualOfferScontiToOffertaAttualeSconti(it.sconti)
                contributoAttivazione = it.contributoAttivazione
                sconti = mapScontiModelPVToScontiResponse(it.sconti)
            }
            add(response)
        }
    }

/**
 * Null in, null out. Each consent keeps only idConsenso and valore, matching the two values the
 * forward consent mapper carries.
 */
fun mapTelepedaggiPVPrivacyModelToConsensiPrivacyAnagraficaRequest(model: List<TelepedaggiPVPrivacyModel>?) = model?.let {
    mutableListOf<ConsensiPrivacyAnagraficaRequest>().apply {
        model.forEach {
            add(ConsensiPrivacyAnagraficaRequest(it.idConsenso, it.valore))
        }
    }
}

/**
 * Each nested part uses its own mapper and null rule. Attachments, the shipping address and the
 * claim are null when missing. Returned devices and movements are null when missing and also when
 * their list is empty.
 */
fun mapTelepedaggiPVSegnalationRequestModelToInvioSegnalazioneRequest(model: TelepedaggiPVSegnalationRequestModel) =InvioSegnalazioneRequest().apply {
    cellulare = model.cellulare
    codiceFiscale = model.codiceFiscale
    allegati = mapListTelepedaggiPVSegnalationFileModelToAllegatoSegnalazioneRequest(model.allegati)
    cognome= model.cognome
    dataSegnalazione = model.dataSegnalazione
    dettaglioRichiesta = model.dettaglioRichiesta
    dispositivo = model.dispositivo
    dispositivoRitrovato = model.dispositivoRitrovato
    dispositiviDaRestituire = mapTelepedaggiPVDeviceModelToDispositivoResponse(model.dispositiviDaRestituire)
    email = model.email
    idTipologiaRichiesta = model.idTipologiaRichiesta
    idDettaglioRichiesta= model.idDettaglioRichiesta
    idOggettoRichiesta = model.idOggettoRichiesta
    indirizzoSpedizione =  mapTelepedaggiPVAddressModelToIndirizzoResponse(model.indirizzoSpedizione)
    listaMovimenti = mapListTelepedaggiPVMovimentModelToListMovimentoResponse(model.movementList)
    nome = model.nome
    numContratto = model.numContratto
    numeroRichiesta= model.numeroRichiesta
    oggettoRichiesta = model.oggettoRichiesta
    osservazioni= model.osservazioni
    partitaIva = model.partitaIva
    specificheRichiesta = model.specificheRichiesta
    stato = model.stato
    targa = model.targa
    tipologiaRichiesta = model.tipologiaRichiesta
    caselloDiEntrata = model.caselloDiEntrata
    sinistro = mapSinistroModelToSinistroRequest(model.sinistro)
}

/**
 * Copies the contract code, fiscal code, phone number and mail directly into the OTP send request.
 */
fun mapTelepedaggiPVSendOtpModelToOtpInviaRequest(model: TelepedaggiPVSendOtpModel)= OtpPVInviaRequest().apply {
    codiceContratto = model.contractCode
    codiceFiscale= model.fiscalCode
    numeroTelefono = model.phoneNumber
    mail = model.email

}

/**
 * Always returns a response, even for a null model, unlike the forward summary mapper, which
 * returns null.
 */
fun mapTelepedaggiPVSummaryDataProcessModelToDatiRiepilogoResponse(model: TelepedaggiPVSummaryDataProcessModel?) = DatiRiepilogoPVResponse().apply {
    firmaFes = model?.firmaFes
    dataUltimaVerifica = model?.lastdataVerify
    stepVerificato = model?.verifiedStep
}

/**
 * Sets only the name and the two plates; the vehicle types and service flag keep the request's
 * initial values.
 */
fun mapTelepedaggiPVValidationDeviceRequestModelToModificaDispostivoRequest(request: TelepedaggiPVValidationDeviceRequestModel)= ModificaDispostivoRequest().apply {
    nome = request.name
    targa1 = request.plateOne
    targa2 = request.plateTwo
}

fun mapTelepedaggiPVValidationIbanModelToValidazioneIbanRequest(model: TelepedaggiPVValidationIbanModel) = ValidazioneIbanRequest().apply {
    iban = model.iban
    importoBonifico1 = model.amountOne
    importoBonifico2 = model.amountTwo
}

/**
 * Carries the same identifying fields as the OTP send request, plus the otp and the referent's
 * fiscal code.
 */
fun mapTelepedaggiPVVerifyOtpModelToOtpVerificaRequest(model: TelepedaggiPVVerifyOtpModel) = OtpPVVerificaRequest().apply {
    codiceContratto = model.contractCode
    codiceFiscale= model.fiscalCode
    numeroTelefono = model.phoneNumber
    otp = model.otp
    mail = model.mail
    codiceFiscaleReferente =model.codiceFiscaleReferente

}

/**
 * dettaglioDati goes through mapDataDetailToDettaglioDati, which always returns an object, so the
 * process request carries a detail block even when dataDetail is null.
 */
fun mapTelepedaggiPvProcessModelToProcessoResponse(model: TelepedaggiPVProcessModel)= ProcessoResponse().apply {
   codice = model.codice
   codiceVoucher = model.codiceVoucher
   dettaglio = model.dettaglio
   dettaglioDati = mapDataDetailToDettaglioDati(model.dataDetail)
   messaggio = model.messaggio
   idProcesso = model.processId
   stepAttuale = model.currentStep
   stepDiDestinazione = model.destinationStep
   stepSuccessivo = model.nextStep
}

/**
 * Null in, null out, but an empty list stays an empty list, unlike the policy mapper below, which
 * turns an empty list into null.
 */
fun mapLanroTorAdditionalServiceModelToServiziAggiuntiviResponse(model: List<TorledorServiziAggiuntiviModel>?)=
    model?.let{
        mutableListOf<ServiziAggiuntiviPVResponse>().apply {
            it.forEach { model->
                val response = ServiziAggiuntiviPVResponse().apply {
                    id = model.id
                    tipologia = model.tipology
                    titolo = model.title
                    descrizione = model.description
                    prezzo = model.price
                    ricorrenza = model.pricePeriod
                    urlImage = model.urlImage
                    idCM = model.idCM
                    quantitaSelezionata = model.quantitaSelezionata
                    numMassimo = model.numMassimo
                    automatico = model.automatico
                    sconti = mapScontiModelToScontiResponse(model.scontiModel)
                    modifica = model.modifica
                    listCMId = model.listCMId
                }
                add(response)
            }
        }
    }


/**
 * Null and empty input both become null. descrizioneBreve comes from shortDescription, which
 * mapPoliciesResponseToLanroTorPolicyModel does not set.
 */
fun mapLanroTorPolicyModelToPoliciesResponse(model: List<TorledorPolizzaModel>?): MutableList<PolizzePVResponse>? {
    return if (model.isNullOrEmpty()) null else
        mutableListOf<PolizzePVResponse>().apply {
            model.forEach {model->
        val response = PolizzePVResponse().apply {
            titolo = model.title
            descrizione = model.description
            prezzo = model.price
            ricorrenza = model.pricePeriod
            urlImage = model.urlImage
            urlImageThumbnail = model.urlImageThumbnail
            informativa = model.document
            id = model.id
            descrizioneBreve = model.shortDescription
            idCM = model.idCM
        }
        add(response)
    }
}
}

/**
 * The status is matched exactly against three strings; a null resp, a null stato or any other text
 * gives a null status. The invoice is built positionally, so the argument order must follow
 * TelepedaggiPVInvoceModel's constructor.
 */
fun mapUltimaFatturaResponseToLastBill(resp: FatturaResponse?) = TelepedaggiPVInvoceModel(
    resp?.dataFattura,
    resp?.idDocumento,
    resp?.importo,
    resp?.numeroFattura,
    when(resp?.stato){
        "PAGATA" -> TelepedaggiPVInvoiceStatus.PAGATA
        "ERRORE_PAGAMENTO" ->TelepedaggiPVInvoiceStatus.ERRORE_PAGAMENTO
        "DA_ADDEBITARE" ->TelepedaggiPVInvoiceStatus.DA_ADDEBITARE
        else -> null},
    resp?.tipologia,
    resp?.tipologiaIban
)

/**
 * Each function from here on returns an RxJava Function instance exposed by the target model type,
 * ready to pass to map() on a stream of responses. The conversion is whatever that constant
 * implements.
 */
fun mapContractDetailResponseToTelepedaggiContractDetailModel(): Function<ContrattoDetailResponse, TelepedaggiContractDetailModel> = TelepedaggiContractDetailModel.CONTRACT_DETAIL_MAPPER
fun mapContractListResponseToContractListModel(): Function<ContrattiListResponse, TelepedaggiContractListModel> = TelepedaggiContractListModel.CONTRACT_LIST_MAPPER
fun mapDatiStatisticiResponseToTelepedaggiPVStatisticData(): Function<DatiStatisticiResponse, TelepedaggiPVStatisticData> = TelepedaggiPVStatisticData.DATI_STATISTICI_MAPPER
fun mapDocumentiResponseToTelepedaggiDocumentListModel(): Function<DocumentiResponse, TelepedaggiDocumentListModel> = TelepedaggiDocumentListModel.DOCUMENTI_MAPPER
fun mapFaqListResponseToTelepedaggiPVFAQModel(): Function<FAQListResponse, ArrayList<TelepedaggiPVFAQModel>> = TelepedaggiPVFAQModel.FAQ_LIST_MAPPER
fun mapFatturaListResponseToTelepedaggiPVInvoceModel(): Function<FatturaListResponse, List<TelepedaggiPVInvoceModel>> = TelepedaggiPVInvoceModel.INVOICE_LIST_MAPPER
fun mapInvioSegnalazioneRequestToTelepedaggiPVSegnalationRequestModel(): Function<InvioSegnalazioneRequest, TelepedaggiPVSegnalationRequestModel> = TelepedaggiPVSegnalationRequestModel.MAPPER
fun mapListCaselloEntrataResponseToListTelepedaggiPVCaselloModel(): Function<ListCaselloEntrataResponse, ArrayList<TelepedaggiPVCaselloModel>> = TelepedaggiPVCaselloModel.MAPPER
fun mapListParterResponseToListPartnerModel(): Function<List<PartnerResponse>, List<TelepedaggiPVPartnerModel>> = TelepedaggiPVPartnerModel.PARTNERS_MAPPER
fun mapModificaContattiResponseToTelepedaggiPVContattiModel(): Function<ModificaContattiRequest, TelepedaggiPVContattiModel> = TelepedaggiPVContattiModel.MAPPER
fun mapMovimentiListResponseToTelepedaggiMovementModelList(): Function<MovimentiListResponse, TelepedaggiPVMovementSummaryModel> = TelepedaggiPVMovementSummaryModel.MOVEMENTS_LIST_MAPPER
fun mapOtpInviaResponseToTelepedaggiPVAttemptOtpModel(): Function<OtpPVInviaResponse, TelepedaggiPVAttemptOtpModel> = TelepedaggiPVAttemptOtpModel.MAPPER
fun mapOtpVerificaResponseToTelepedaggiPVVerifyOtpResponseModel(): Function<OtpPVVerificaResponse, TelepedaggiPVVerifyOtpResponseModel> = TelepedaggiPVVerifyOtpResponseModel.OTP_VERIFY_RESPONSE_MAPPER
fun mapProcessoResponseToTelepedaggiPvProcessModel(): Function<ProcessoResponse, TelepedaggiPVProcessModel> = TelepedaggiPVProcessModel.MAPPER
fun mapProfileResponseToTelepedaggiProfileModel(): Function<ProfiloResponse, TelepedaggiProfileModel> = TelepedaggiProfileModel.PROFILE_MAPPER
fun mapSaldoDaAddebbitareResponseToTelepedaggiChargeBalanceModel(): Function<SaldoDaAddebbitareResponse, TelepedaggiPVChargeBalanceModel> = TelepedaggiPVChargeBalanceModel.CHARGE_BALANCE_MAPPER
fun mapSegnalazioniParametriResponseToTelepedaggiPVSupportParamaterModel(): Function<SegnalazioniParametriResponse, TelepedaggiPVSupportParameterModel> = TelepedaggiPVSupportParameterModel.SUPPORT_PARAMETERS_MAPPER
fun mapSegnalazioniResponseToTelepedaggiPVReportingListModel(): Function<SegnalazioniResponse, TelepedaggiPVReportingListModel> = TelepedaggiPVReportingListModel.REPORTING_LIST_MAPPER
fun mapTrackingDeviceResponseToTrackingDeviceModel(): Function<TrackingDeviceResponse, TelepedaggiPVTrackingDeviceModel> = TelepedaggiPVTrackingDeviceModel.TRACKING_DEVICE_MAPPER
fun mapValidazioneDispositivoResponseToTelepedaggiPVValidationDeviceResponseModel(): Function<ValidazioneDispositivoResponse, TelepedaggiPVValidationDeviceResponseModel> = TelepedaggiPVValidationDeviceResponseModel.VALIDATION_DEVICE_RESPONSE_MAPPER
