/*
 * Converts, in both directions, between the tlpd network request and response types and the app's
 * Torledor and Telepedaggi model types. The larger mappers for detail data and process call the
 * per-section mappers, and those call small shared mappers for addresses, plates, discounts,
 * documents and cart items. The accessors at the top only hand out mapper lambdas held in other
 * objects. There is no shared state, and each call builds new objects. Response-to-model mappers
 * mostly return filled objects or empty lists for null input, while model-to-response mappers
 * mostly return null, so a round trip does not always give back what went in.
 */
package it.nornevel.move.core.torledor.model

import com.EldaZa.us.mobility.network.model.tlpd.AgenziaResponse
import com.EldaZa.us.mobility.network.model.tlpd.AttributiConfigurazioneResponse
import com.EldaZa.us.mobility.network.model.tlpd.CarrelloResponse
import com.EldaZa.us.mobility.network.model.tlpd.ConsensiPrivacyAnagraficaResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiClienteResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiDispositiviProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiIbanProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiInformativaResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiMandatoRequest
import com.EldaZa.us.mobility.network.model.tlpd.DatiOffertaProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiOffertaResponse
import com.EldaZa.us.mobility.network.model.tlpd.DatiRiepilogoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DettaglioDatiProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.DocumentiAggiornatiResponse
import com.EldaZa.us.mobility.network.model.tlpd.Domande
import com.EldaZa.us.mobility.network.model.tlpd.ElementiBomCarrelloResponse
import com.EldaZa.us.mobility.network.model.tlpd.ElementiCarrelloResponse
import com.EldaZa.us.mobility.network.model.tlpd.FlagsInformationsResponse
import com.EldaZa.us.mobility.network.model.tlpd.IdentificativiDispositiviResponse
import com.EldaZa.us.mobility.network.model.tlpd.IndirizzoResidenzaResponse
import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaRequest
import com.EldaZa.us.mobility.network.model.tlpd.NavigazioneResponse
import com.EldaZa.us.mobility.network.model.tlpd.PacchettoResponse
import com.EldaZa.us.mobility.network.model.tlpd.PolizzeResponse
import com.EldaZa.us.mobility.network.model.tlpd.PrezzoCarrelloResponse
import com.EldaZa.us.mobility.network.model.tlpd.QuestionarioAdeguatezzaResponse
import com.EldaZa.us.mobility.network.model.tlpd.ScontiResponse
import com.EldaZa.us.mobility.network.model.tlpd.ServiziAggiuntiviResponse
import com.EldaZa.us.mobility.network.model.tlpd.Sezione
import com.EldaZa.us.mobility.network.model.tlpd.TargheProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse
import app.mapper.DocumentMapperLambdas
import it.nornevel.move.core.torledorPostVendita.model.ScontiModelPV
import app.dispatch.ConsentMapperLambdas
import app.dispatch.ProcessMapperLambdas
import app.dispatch.ProcessPageMapperLambdas
import app.parking3.CustomerMapperLambdas
import app.parking3.OfferMapperLambdas

/**
 * Forwards the value of OfferMapperLambdas.WIDGETS_TO_MODELS and holds no mapping logic of its
 * own, like the other accessors down to the agency mapper. To change one of those conversions,
 * edit the lambda objects.
 */
internal fun mapWidgetResponseToTorledorWidgetModel() = OfferMapperLambdas.WIDGETS_TO_MODELS

/**
 * Estensione di mappatura preposta per convertire un OfferteResponse in TorledorProdottoModel
 */
internal fun mapPachettoResponseToPocketModel() = OfferMapperLambdas.OFFERTE_TO_PRODOTTO

/**
 * Estensione di mappatura preposta per convertire una ListaConsensiPrivacyAnagraficaResponse
 * in una lista di oggetti TelepedaggiPVPrivacyModel
 */
internal fun mapListConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel() =
    ConsentMapperLambdas.CONSENSI_TO_PRIVACY_MODELS

/**
 * Estensione di mappatura preposta per convertire una ListDocsResponse
 * in un oggetto model: TelepedaggiDIPModel
 */
internal fun mapListDocsResponseToTelepedaggiDIPModel() = DocumentMapperLambdas.LIST_DOCS_TO_DIP

/**
 * Estensione di mappatura preposta per convertire una ListCaselloEntrataResponse
 * in una lista di TelepedaggiPVCaselloModel
 */
internal fun mapListCaselloEntrataResponseToListTelepedaggiPVCaselloModel() = DocumentMapperLambdas.CASELLI_TO_MODELS

/**
 * Estensione di mappatura preposta per convertire una QuestionarioAdeguatezzaResponse
 * in un oggetto model: TelepedaggiQuestionarioAdeguatezzaModel
 */
internal fun mapQuestionarioAdeguatezzaResponseToTelepedaggiPVQuestionarioAdeguatezzaModel() =
    CustomerMapperLambdas.QUESTIONARIO_TO_MODEL

/**
 * Estensione di mappatura preposta per convertire una MandatoEsitoResponse
 * in un oggetto model: TelepedaggiMandatoEsitoModel
 */
internal fun mapMandatoEsitoResponseToMandatoEsitoModel() = ConsentMapperLambdas.MANDATO_ESITO_TO_MODEL

/**
 * Estensione di mappatura preposta per convertire una MandatoAttivaResponse
 * in un oggetto model: TelepedaggiMandatoResponseModel
 */
internal fun mapMandatoAttivaResponseToMandatoAttivaResponseModel() =
    OfferMapperLambdas.MANDATO_ATTIVA_TO_MODEL

/**
 * Estensione di mappatura preposta per convertire una TelepedaggiFirmResponse
 * in un oggetto model: TorledorFirmModel
 */
internal fun mapTorledorFirmaResponseToTorledorFirmModel() =
    ConsentMapperLambdas.FIRMA_TO_MODEL

/**
 * Forwards CustomerMapperLambdas.RICONTATTO_TO_RECONTACT without changing it, in the same way as
 * the accessors before and after it.
 */
internal fun mapTelepedaggiRicontattoResponseToTelepedaggiTelepedaggiRecontactResponseModel() =
    CustomerMapperLambdas.RICONTATTO_TO_RECONTACT

internal fun mapTelepedaggiContattoResponseToTelepedaggiContactModel() =
    ProcessMapperLambdas.CONTATTO_TO_MODEL

internal fun mapTorledorPaginaProdottoOffertaResponseToModel() =
    ProcessPageMapperLambdas.PAGINA_PRODOTTO_TO_MODEL

internal fun mapTorledorProcessoResponseToTorledorProcessoModel() =
    ProcessMapperLambdas.PROCESSO_TO_MODEL

internal fun mapAnagraficaResponseToPersonalData() =
    CustomerMapperLambdas.ANAGRAFICA_TO_USER

internal fun mapTargaListResponseToTelepedaggiPlatesModel() =
    ProcessPageMapperLambdas.TARGHE_TO_PLATES

internal fun mapSospendiProcessoResponseToTorledorSospendiResponseModel() =
    ProcessPageMapperLambdas.SOSPENDI_TO_MODEL

/**
 * Agenzia Di Riferimento
 */
internal fun mapAgenziaDiRifResponseToTorledorContactAgency(resp: AgenziaResponse?): TorledorContactAgency? {
    // Returns null for a null agency, unlike the address mapper it calls, which always returns an
    // object. The address is therefore never null on a returned agency: when resp.indirizzo is
    // null it is an empty TelepedaggiUserAddress.
    val obj: TorledorContactAgency
    obj = if (resp != null) {
        val _obj = TorledorContactAgency()
        _obj.address = mapIndirizzoResidenzaResponseToResidenzialAddressModel(resp.indirizzo)
        _obj.agencyDescription = resp.descrizione
        _obj.agencyCode = resp.codice
        _obj
    } else {
        return null
    }

    return obj
}

/**
 * Builds one TorledorContactAgency per element, in the same order and with the same three fields
 * as the single-agency mapper. A null list gives an empty ArrayList, never null.
 */
internal fun mapAgenziaDiRifListResponseToTorledorContactAgencyList(resp: List<AgenziaResponse>?): ArrayList<TorledorContactAgency> {
    val retObj = ArrayList<TorledorContactAgency>()
    if (resp != null) {
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            val obj = TorledorContactAgency()
            obj.address =
                mapIndirizzoResidenzaResponseToResidenzialAddressModel(resp[i].indirizzo)
            obj.agencyDescription = resp[i].descrizione
            obj.agencyCode = resp[i].codice
            retObj.add(obj)
        }
    }
    return retObj
}

/**
 * Always returns an AgenziaResponse; for a null model all three fields are null. The address is
 * converted only when it is present, so a missing address stays null and is not replaced by the
 * defaulted address the address mapper would build.
 */
internal fun mapTorledorContactAgencyToAgenziaDiRifResponse(model: TorledorContactAgency?): AgenziaResponse {
    val obj = AgenziaResponse()
    obj.indirizzo =
        model?.address?.let { mapResidenzialAddressModelToIndirizzoResidenzaResponse(it) }
    obj.descrizione = model?.agencyDescription
    obj.codice = model?.agencyCode
    return obj
}

/**
 * Indirizzo Residenza
 */

internal fun mapIndirizzoResidenzaResponseToResidenzialAddressModel(resp: IndirizzoResidenzaResponse?): TelepedaggiUserAddress {
    // Plain field copy. When resp is null every field is null and the caller still gets an address
    // object, not null. No defaults are applied, so the empty strings and "ITALIA" added by the
    // reverse mapper come back as they were sent.
    val obj = TelepedaggiUserAddress()
    obj.address = resp?.indirizzo
    obj.civic = resp?.civico
    obj.cap = resp?.cap
    obj.locality = resp?.localita
    obj.province = resp?.provincia
    obj.state = resp?.stato
    obj.city = resp?.citta
    obj.internalStairCase = resp?.internoScala
    obj.presso = resp?.presso
    obj.accountHolder = resp?.destinatario
    return obj
}

internal fun mapResidenzialAddressModelToIndirizzoResidenzaResponse(model: TelepedaggiUserAddress?): IndirizzoResidenzaResponse? {
    // A null model gives null. For a present model, the six core fields (address, civic, cap,
    // city, locality, province) turn null into an empty string. internoScala, presso and
    // destinatario keep null.
    var obj: IndirizzoResidenzaResponse
    if (model != null) {
        obj = IndirizzoResidenzaResponse()
        obj.let {
            it.indirizzo = model.address ?: ""
            it.civico = model.civic ?: ""
            it.cap = model.cap ?: ""
            it.citta = model.city ?: ""
            it.localita = model.locality ?: ""
            it.provincia = model.province ?: ""
            it.internoScala = model.internalStairCase
            it.presso = model.presso
            it.destinatario = model.accountHolder
            // The state falls back to "ITALIA" when it is null or empty. For example, "" and null
            // are both sent as "ITALIA", while "FRANCIA" passes through unchanged. A blank value
            // such as " " is not empty, so it is sent as it is.
            it.stato =
                if (model.state == null || model.state?.isEmpty() == true) "ITALIA" else model.state

        }
    } else {
        return null
    }

    return obj
}

/**
 * Consensi Privacy Anagrafica
 */

internal fun mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel(resp: List<ConsensiPrivacyAnagraficaResponse>?): List<TelepedaggiPVPrivacyModel> {
    // Keeps the list order and copies the four consent fields one to one. A null list gives an
    // empty list.
    val retObj = ArrayList<TelepedaggiPVPrivacyModel>()
    if (resp != null) {
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            val obj = TelepedaggiPVPrivacyModel(
                descrizione = resp[i].descrizione,
                idConsenso = resp[i].idConsenso,
                ordinamento = resp[i].ordinamento,
                valore = resp[i].valore
            )
            retObj.add(obj)
        }
    }
    return retObj
}

internal fun mapTelepedaggiPVPrivacyModelToConsensiPrivacyAnagraficaResponse(resp: List<TelepedaggiPVPrivacyModel>?): List<ConsensiPrivacyAnagraficaResponse> {
    // Mirrors the response-to-model consent mapper with the same four fields. Here too a null
    // input gives an empty list rather than null, so the request always carries a list.
    val retObj = ArrayList<ConsensiPrivacyAnagraficaResponse>()
    if (resp != null) {
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            val obj = ConsensiPrivacyAnagraficaResponse(
                descrizione = resp[i].descrizione,
                idConsenso = resp[i].idConsenso,
                ordinamento = resp[i].ordinamento,
                valore = resp[i].valore
            )
            retObj.add(obj)
        }
    }
    return retObj
}

/**
 * DatiCliente
 */

internal fun mapDatiClienteResponseToTorledorProcessUserData(resp: DatiClienteResponse?): TelepedaggiProcessUserData {
    // Copies every client field. With a null resp the result is still an object: its scalar fields
    // are null, its address is an empty TelepedaggiUserAddress, and referenceAgency is null
    // because the agency mapper returns null.
    val obj = TelepedaggiProcessUserData()
    obj.verifiedStep = resp?.stepVerificato
    obj.latestDateVerified = resp?.dataUltimaVerifica
    obj.name = resp?.nome
    obj.surname = resp?.cognome
    obj.gender = resp?.sesso
    obj.phoneNumber = resp?.cellulare
    obj.birthDate = resp?.dataDiNascita
    obj.mail = resp?.email
    obj.birthPlace = resp?.luogoDiNascita
    obj.birthProvince = resp?.provinciaDiNascita
    obj.recontactConsent = resp?.consensoRicontatto
    obj.esitoVerifyPhone = resp?.esitoVerificaCell
    obj.dateVerifyPhone = resp?.dataVerificaCell
    obj.fiscalCode = resp?.codiceFiscale
    obj.residentialAddress = mapIndirizzoResidenzaResponseToResidenzialAddressModel(resp?.indirizzoResidenza)
    obj.referenceAgency = mapAgenziaDiRifResponseToTorledorContactAgency(resp?.agenziaDiRiferimento)
    return obj
}

internal fun mapTelepedaggiUserToTelepedaggiProcessUserData(
    model: TelepedaggiUser?,
    detailData: TorledorDetailData?
): TelepedaggiProcessUserData {
    // Identity fields come from the edited user model, while the agency and verification state are
    // carried over from the current detail data. Callers must pass the latest TorledorDetailData,
    // or those fields are cleared. Either argument may be null, and the matching fields then end
    // up null.
    val obj = TelepedaggiProcessUserData()
    obj.name = model?.name
    obj.surname = model?.surname
    obj.gender = model?.gender
    obj.phoneNumber = model?.phoneNumber
    obj.birthDate = model?.birthDate
    obj.mail = model?.mail
    obj.birthPlace = model?.birthPlace
    obj.birthProvince = model?.birthProvince
    obj.fiscalCode = model?.fiscalCode
    // Assigned directly without conversion, because both sides already use the
    // TelepedaggiUserAddress model type.
    obj.residentialAddress = model?.residentialAddress

    // The agency is read from the stored detail data, so editing the identity fields keeps the
    // agency already on record.
    obj.referenceAgency = detailData?.userData?.referenceAgency

    obj.latestDateVerified = detailData?.userData?.latestDateVerified
    obj.verifiedStep = detailData?.userData?.verifiedStep
    obj.recontactConsent = detailData?.userData?.recontactConsent
    obj.esitoVerifyPhone = detailData?.userData?.esitoVerifyPhone
    obj.dateVerifyPhone = detailData?.userData?.dateVerifyPhone
    return obj
}

internal fun mapTorledorProcessUserDataToDatiClienteResponse(model: TelepedaggiProcessUserData?): DatiClienteResponse? {
    // A null model gives null. The address is converted only when it is present, so a missing
    // address stays null instead of receiving the "" and "ITALIA" defaults.
    val obj: DatiClienteResponse
    obj = if (model != null) {
        val _obj = DatiClienteResponse()
        _obj.stepVerificato = model.verifiedStep
        _obj.dataUltimaVerifica = model.latestDateVerified
        _obj.nome = model.name
        _obj.cognome = model.surname
        _obj.sesso = model.gender
        _obj.cellulare = model.phoneNumber
        _obj.dataDiNascita = model.birthDate
        _obj.email = model.mail
        _obj.luogoDiNascita = model.birthPlace
        _obj.provinciaDiNascita = model.birthProvince
        _obj.consensoRicontatto = model.recontactConsent
        _obj.esitoVerificaCell = model.esitoVerifyPhone
        _obj.dataVerificaCell = model.dateVerifyPhone
        _obj.codiceFiscale = model.fiscalCode
        _obj.indirizzoResidenza =
            model.residentialAddress?.let { mapResidenzialAddressModelToIndirizzoResidenzaResponse(it) }
        // agenziaDiRiferimento is assigned only for a present agency. Otherwise the field keeps
        // whatever value a new DatiClienteResponse starts with.
        model.referenceAgency?.let {
            _obj.agenziaDiRiferimento = mapTorledorContactAgencyToAgenziaDiRifResponse(it)
        }
        _obj
    } else {
        return null
    }
    return obj
}


/**
 * DatiDispositiviProcesso
 */

internal fun mapDatiDispositiviProcessoResponseToTorledorDeviceData(resp: DatiDispositiviProcessoResponse?): TorledorDeviceData {
    // Never returns null. A null resp yields null step and date, an empty device list and an empty
    // shipping address object, so the nested containers can be read without null checks.
    val deviceData = TorledorDeviceData()
    deviceData.verifiedStep = resp?.stepVerificato
    deviceData.lastModifyDateTimestamp = resp?.dataUltimaVerifica
    deviceData.identifyDeviceList =
        mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(resp?.identificativiDispositivi)
    deviceData.shippingAddress =
        mapIndirizzoResidenzaResponseToResidenzialAddressModel(resp?.indirizzoSpedizione)
    deviceData.addressSelectedType = resp?.indirizzoSelezionato
    return deviceData
}

/**
 * A null model gives null. The device list goes through a mapper that returns null for a null
 * list, and the shipping address is converted only when present.
 */
internal fun mapTorledorDeviceDataToDatiDispositiviProcessoResponse(model: TorledorDeviceData?): DatiDispositiviProcessoResponse? {
    val obj: DatiDispositiviProcessoResponse
    obj = if (model != null) {
        val _obj = DatiDispositiviProcessoResponse()
        _obj.stepVerificato = model.verifiedStep
        _obj.dataUltimaVerifica = model.lastModifyDateTimestamp
        _obj.identificativiDispositivi =
            mapTorledorIdentifyDeviceToIdentificativiDispositiviResponse(model.identifyDeviceList)
        _obj.indirizzoSpedizione =
            model.shippingAddress?.let { mapResidenzialAddressModelToIndirizzoResidenzaResponse(it) }
        _obj.indirizzoSelezionato = model.addressSelectedType
        _obj
    } else {
        return null
    }

    return obj
}

/**
 * TargheProcesso
 */

internal fun mapTargheProcessoResponseToTorledorPlates(resp: List<TargheProcessoResponse>?): ArrayList<TorledorPlatesModel> {
    // Copies the plate number and vehicle for each entry, in order. A null list gives an empty
    // ArrayList. It is used for the plate list of each device in the device mapper below.
    val arrayList = ArrayList<TorledorPlatesModel>()
    if (resp != null) {
        for (plates in resp) {
            val responseModel = TorledorPlatesModel()
            responseModel.numberVehicle = plates.numeroTarga
            responseModel.vehicle = plates.veicolo
            arrayList.add(responseModel)
        }
    }
    return arrayList
}

internal fun mapTorledorPlatesToTargheProcessoResponse(model: List<TorledorPlatesModel>?): List<TargheProcessoResponse> {
    // Reverse of the plate mapping. A null list also gives an empty list, so every device sent
    // back carries a plate list.
    val arrayList = ArrayList<TargheProcessoResponse>()
    if (model != null) {
        for (plates in model) {
            val response = TargheProcessoResponse()
            response.numeroTarga = plates.numberVehicle
            response.veicolo = plates.vehicle
            arrayList.add(response)
        }
    }
    return arrayList
}

/**
 * IndetificativiDispositivi
 */

internal fun mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(resp: List<IdentificativiDispositiviResponse>?): List<TorledorIdentifyDeviceModel> {
    // Each device keeps its alias and gets its plates from
    // mapTargheProcessoResponseToTorledorPlates, so a device without listaTarghe gets an empty
    // plate list. A null device list gives an empty list.
    val arrayList = ArrayList<TorledorIdentifyDeviceModel>()
    if (resp != null) {
        for (identifyDevice in resp) {
            val responseModel = TorledorIdentifyDeviceModel()
            responseModel.aliasDispositivo = identifyDevice.aliasDispositivo
            responseModel.platesList =
                mapTargheProcessoResponseToTorledorPlates(identifyDevice.listaTarghe)
            arrayList.add(responseModel)
        }
    }
    return arrayList
}

internal fun mapTorledorIdentifyDeviceToIdentificativiDispositiviResponse(model: List<TorledorIdentifyDeviceModel>?): List<IdentificativiDispositiviResponse>? {
    // Unlike the response-to-model direction, a null device list returns null here, while an empty
    // list stays empty. For example, two devices with one plate each give two
    // IdentificativiDispositiviResponse entries, each with a one-element listaTarghe.
    var retObj: ArrayList<IdentificativiDispositiviResponse>
    if (model != null) {
        retObj = ArrayList()
        val model_length = model.size
        for (i in 0 until model_length) {
            val obj = IdentificativiDispositiviResponse()
            obj.aliasDispositivo = model[i].aliasDispositivo
            obj.listaTarghe =
                mapTorledorPlatesToTargheProcessoResponse(model[i].platesList)
            retObj.add(obj)
        }
    } else {
        return null
    }
    return retObj
}

/**
 * DatiIbanProcesso
 */

internal fun mapDatiIbanResponseToTorledorIbanData(resp: DatiIbanProcessoResponse?): TorledorIbanData {
    // Three-field copy. A null resp gives an object whose three fields are all null.
    return TorledorIbanData().apply {
        lastModifyDateTimestamp = resp?.dataUltimaVerifica
        privateIban = resp?.ibanPrivato
        verifiedStep = resp?.stepVerificato
    }
}

internal fun mapTorledorIbanDataToDatiIbanResponse(model: TorledorIbanData?): DatiIbanProcessoResponse? {
    // A null model gives null. Otherwise the same three fields are copied back.
    val obj: DatiIbanProcessoResponse
    obj = if (model != null) {
        val _obj = DatiIbanProcessoResponse()
        _obj.dataUltimaVerifica = model.lastModifyDateTimestamp
        _obj.ibanPrivato = model.privateIban
        _obj.stepVerificato = model.verifiedStep
        _obj
    } else {
        return null
    }
    return obj
}

/**
 * DatiInformativa
 */

internal fun mapDatiInformativaResponseToTorledorPolicyData(resp: DatiInformativaResponse?): TorledorPolicyData {
    // With a null resp every field is null except documenti, which becomes an empty list through
    // mapListDocsResponseToTelepedaggiDocModel.
    return TorledorPolicyData().apply {
        dateVerify = resp?.dataVerifica
        documentId = resp?.idDocumento
        lastModifyDateTimestamp = resp?.dataUltimaVerifica
        resultVerify = resp?.esitoVerifica
        verifiedStep = resp?.stepVerificato
        // Flags are mapped behind a safe call, so missing flags give null rather than an empty
        // list. Each present flag keeps its nome and valore, in order.
        flagsInformationsModel = resp?.flagsInformations?.map {
            FlagInformationModel(
                it.nome,
                it.valore
            )
        }
        documenti = mapListDocsResponseToTelepedaggiDocModel(resp?.documenti)
    }
}

/**
 * DatiOffertaProcesso
 */

internal fun mapOffertaDatiResponseToTorledorOffersData(resp: DatiOffertaProcessoResponse?): TorledorOffersData {
    // Always returns an object. selectedOffer is never null, even when the offer list is missing,
    // because mapDatiOffertaResponseToTorledorPocketModel always returns a pocket model.
    return TorledorOffersData().apply {
        lastModifyDate = resp?.dataUltimaVerifica
        selectedOffer = mapDatiOffertaResponseToTorledorPocketModel(resp?.offerta)
        verifiedStep = resp?.stepVerificato
        // survey is set only when a questionnaire is present. Otherwise it keeps the starting
        // value of the new TorledorOffersData.
        resp?.questionario?.let {
            survey = mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel(it)
        }
    }
}

internal fun mapTorledorOffersDataToOffertaDatiResponse(model: TorledorOffersData?): DatiOffertaProcessoResponse? {
    // A null model gives null. offerta is always a one-element list, even when selectedOffer is
    // null, because the pocket mapper always wraps exactly one offer.
    val obj: DatiOffertaProcessoResponse
    obj = if (model != null) {
        val _obj = DatiOffertaProcessoResponse()
        _obj.dataUltimaVerifica = model.lastModifyDate
        _obj.offerta = mapTorledorPocketModelToDatiOffertaResponse(model.selectedOffer)
        _obj.stepVerificato = model.verifiedStep
        val survey = model.survey
        // With no survey, questionario is not touched, so it keeps its starting value instead of
        // being set to null explicitly.
        if (survey != null) {
            _obj.questionario =
                mapTelepedaggiPVQuestionarioAdeguatezzaModelToQuestionarioAdeguatezzaResponse(
                    survey
                )
        }
        _obj
    } else {
        return null
    }
    return obj
}


/**
 * DatiInformativa
 */

internal fun mapFlagInfoModelToResp(model: List<FlagInformationModel>?): List<FlagsInformationsResponse>? {
    // A null list gives null. Otherwise each flag is copied, in order, into a list presized to the
    // input size.
    var retObj: ArrayList<FlagsInformationsResponse>
    if (model != null) {
        retObj = ArrayList(model.size)
        val model_length = model.size
        for (i in 0 until model_length) {
            val obj = FlagsInformationsResponse(
                nome = model[i].nome,
                valore = model[i].valore
            )
            retObj.add(obj)
        }
    } else {
        return null
    }
    return retObj
}

/**
 * A null model gives null. Flags stay null for a null list, while documenti always becomes a list,
 * empty for a null input.
 */
internal fun mapTorledorPolicyDataToDatiInformativaResponse(model: TorledorPolicyData?): DatiInformativaResponse? {
    val obj: DatiInformativaResponse
    obj = if (model != null) {
        val _obj = DatiInformativaResponse()
        _obj.dataVerifica = model.dateVerify
        _obj.idDocumento = model.documentId
        _obj.dataUltimaVerifica = model.lastModifyDateTimestamp
        _obj.esitoVerifica = model.resultVerify
        _obj.stepVerificato = model.verifiedStep
        _obj.flagsInformations = mapFlagInfoModelToResp(model.flagsInformationsModel)
        _obj.documenti = mapTelepedaggiDocModelToDocResponse(model.documenti)
        _obj
    } else {
        return null
    }
    return obj
}


/**
 * DatiRiepilogo
 */

internal fun mapDatiRiepilogoResponseToTorledorSummaryData(resp: DatiRiepilogoResponse?): TorledorSummaryData {
    // Always returns an object. Consents become an empty list when they are missing.
    return TorledorSummaryData().apply {
        firmFes = resp?.firmaFes
        lastModifyDateTimestamp = resp?.dataUltimaVerifica
        listaConsensiAnagrafica =
            mapConsensiPrivacyAnagraficaResponseToTelepedaggiPVPrivacyModel(resp?.listaConsensiAnagrafica)
        presaVisioneDip = resp?.presaVisioneDip
        ricontatto = resp?.ricontatto
        verifiedStep = resp?.stepVerificato
        // mandato is always a new TelepedaggiMandatoModel, even when the response has no mandate;
        // its four identifiers are then null. The let calls have no safe call, so each assignment
        // runs with whatever value arrives, null included. datiCliente of the mandate is not
        // filled from the response.
        mandato = TelepedaggiMandatoModel().apply {
            resp?.mandato?.customerID.let { customerID = it }
            resp?.mandato?.idMandato.let { idMandato = it }
            resp?.mandato?.kbChildCustomerID.let { kbChildCustomerID = it }
            resp?.mandato?.statoMandato.let { statoMandato = it }
        }
    }
}

/**
 * A null model gives null. Consents always become a list, empty for a null input.
 */
internal fun mapTorledorSummaryDataToDatiRiepilogoResponse(model: TorledorSummaryData?): DatiRiepilogoResponse? {
    var obj: DatiRiepilogoResponse
    obj = if (model != null) {
        val _obj = DatiRiepilogoResponse()
        _obj.firmaFes = model.firmFes
        _obj.dataUltimaVerifica = model.lastModifyDateTimestamp
        _obj.listaConsensiAnagrafica =
            mapTelepedaggiPVPrivacyModelToConsensiPrivacyAnagraficaResponse(model.listaConsensiAnagrafica)
        _obj.presaVisioneDip = model.presaVisioneDip
        _obj.ricontatto = model.ricontatto
        _obj.stepVerificato = model.verifiedStep
        _obj.presaVisioneDip = model.presaVisioneDip
        // A present mandate is sent as a MandatoAttivaRequest, which always includes a
        // datiMandatoCliente block; a missing one is sent as null. A summary read through
        // mapDatiRiepilogoResponseToTorledorSummaryData always has a mandato, so sending it back
        // always includes a mandate request.
        if (model.mandato != null) {
            _obj.mandato =
                mapMandatoAttivaModelToMandatoAttivaRequest(model.mandato!!)
        } else {
            _obj.mandato = null
        }
        _obj
    } else {
        return null
    }
    return obj
}

/**
 * DettaglioDatiProcesso
 */

internal fun mapDettaglioDatiProcessoResponseToTorledorDetailData(resp: DettaglioDatiProcessoResponse?): TorledorDetailData {
    // Always returns an object. A null resp leaves every section at its starting value.
    return TorledorDetailData().apply {
        // Each section is mapped only when present, so a missing section keeps the default value
        // of the new TorledorDetailData rather than an object filled with nulls.
        resp?.datiDispositivi?.let {
            deviceData = mapDatiDispositiviProcessoResponseToTorledorDeviceData(
                it
            )
        }
        resp?.datiIban?.let {
            ibanData = mapDatiIbanResponseToTorledorIbanData(
                it
            )
        }
        resp?.datiInformativa?.let {
            policyData = mapDatiInformativaResponseToTorledorPolicyData(
                it
            )
        }
        resp?.datiOfferta?.let {
            offersData = mapOffertaDatiResponseToTorledorOffersData(
                it
            )
        }
        resp?.datiRiepilogo?.let {
            summaryData = mapDatiRiepilogoResponseToTorledorSummaryData(
                it
            )
        }
        resp?.datiCliente?.let {
            userData = mapDatiClienteResponseToTorledorProcessUserData(
                it
            )
        }
        // Unlike the sections above, carrello is always assigned, so a missing cart sets it to
        // null instead of keeping the starting value.
        carrello = resp?.carrello?.let { mapCarrelloResponseToModel(it) }
    }
}

internal fun mapTorledorDetailDataToDettaglioDatiProcessoResponse(model: TorledorDetailData?): DettaglioDatiProcessoResponse? {
    // A null model gives null. Each section is converted only when present and is null otherwise.
    // The section mappers called here return non-null for non-null input.
    val obj: DettaglioDatiProcessoResponse
    obj = if (model != null) {
        val _obj = DettaglioDatiProcessoResponse()
        _obj.datiCliente =
            model.userData?.let { mapTorledorProcessUserDataToDatiClienteResponse(it) }
        _obj.datiDispositivi =
            model.deviceData?.let { mapTorledorDeviceDataToDatiDispositiviProcessoResponse(it) }
        _obj.datiIban = model.ibanData?.let { mapTorledorIbanDataToDatiIbanResponse(it) }
        _obj.datiInformativa =
            model.policyData?.let { mapTorledorPolicyDataToDatiInformativaResponse(it) }
        _obj.datiOfferta =
            model.offersData?.let { mapTorledorOffersDataToOffertaDatiResponse(it) }
        _obj.datiRiepilogo =
            model.summaryData?.let { mapTorledorSummaryDataToDatiRiepilogoResponse(it) }
        _obj.carrello = model.carrello?.let { mapCarrelloModelToResponse(it) }
        _obj
    } else {
        return null
    }
    return obj
}


/**
 * TorledorProcesso
 */
internal fun mapNameStageToStepId(index: String?): StepId? {
    // Matches the stage name exactly, including case and spaces. For example, "Verifica IBAN"
    // gives STEP_IBAN, while "verifica iban" or any unknown name gives null.
    return when (index) {
        "Dati Cliente" -> StepId.STEP_DATI
        "Informativa Precontrattuale" -> StepId.STEP_INFORMATIVA
        "Pacchetto" -> StepId.STEP_PERSONALIZZA_OFFERTA
        "Dispositivi" -> StepId.STEP_DISPOSITIVI
        "Verifica IBAN" -> StepId.STEP_IBAN
        "Riepilogo Contratto" -> StepId.STEP_RIEPILOGO
        else -> null
    }
}

internal fun mapNavigationResponseToModel(resp: List<NavigazioneResponse>?): List<TorledorNavigationModel>? {
    // A null list gives null. Each entry keeps its position, and nameStep is derived from
    // nomeStage through mapNameStageToStepId.
    var retObj: ArrayList<TorledorNavigationModel>
    if (resp != null) {
        retObj = ArrayList(resp.size)
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            // The index text is parsed with toInt, so "3" becomes 3 and a null index stays null. A
            // non-numeric index makes toInt throw NumberFormatException, which stops the whole
            // mapping.
            val obj = TorledorNavigationModel(
                indexStep = resp[i].indice?.toInt(),
                nameStage = resp[i].nomeStage,
                visibility = resp[i].visibile,
                nameStep = mapNameStageToStepId(resp[i].nomeStage)
            )
            retObj.add(obj)
        }
    } else {
        return null
    }
    return retObj
}

internal fun mapTorledorNavigationModelToResponse(model: List<TorledorNavigationModel>?): List<NavigazioneResponse>? {
    // A null list gives null. nameStep is not sent back, because it is derived from nameStage
    // again on the next read. An indexStep of 3 is sent as "3".
    var retObj: ArrayList<NavigazioneResponse>
    if (model != null) {
        retObj = ArrayList(model.size)
        val model_length = model.size
        for (i in 0 until model_length) {
            val obj =
                NavigazioneResponse(
                    indice = model[i].indexStep?.toString(),
                    nomeStage = model[i].nameStage,
                    visibile = model[i].visibility
                )
            retObj.add(obj)
        }
    } else {
        return null
    }
    return retObj
}

internal fun mapTorledorProcessoModelToTorledorProcessoResponse(model: TorledorProcessoModel): TorledorProcessoResponse {
    // Takes a non-null model, so there is no null branch and a response is always built.
    val obj: TorledorProcessoResponse
    obj = run {
        val _obj = TorledorProcessoResponse()
        _obj.stepAttuale = model.currentStep
        _obj.stepSuccessivo = model.canGoNextStep
        _obj.stepDiDestinazione = model.nextStep
        // Detail data and navigation are converted only when present and are null otherwise.
        // Inside the detail data, each missing section also becomes null.
        _obj.dettaglioDati = model.detailData?.let {
            mapTorledorDetailDataToDettaglioDatiProcessoResponse(
                it
            )
        }
        _obj.idProcesso = model.processId
        _obj.ultimoAggiornamento = model.lastUpdateDate
        _obj.navigazione = model.navigation?.let { mapTorledorNavigationModelToResponse(it) }
        _obj.segmentoCommerciale = model.segmentoCommerciale
        _obj.transactionID = model.transactionId
        _obj.idVoucher = model.idVoucher
        _obj
    }
    return obj
}

/**
 * DatiOfferta
 */
internal fun mapDatiOffertaResponseToTorledorPocketModel(response: List<DatiOffertaResponse>?): TorledorProdottoPocketModel {
    // Always returns a pocket model with a detailPocket attached, even for a null or empty list.
    // In that case every copied field is null.
    val proDetailModel = TelepedaggiDetailPocketModel()
    val pocketModel = TorledorProdottoPocketModel()
    // An empty offer list or package list leaves the related fields null. Only the first offer and
    // its first package are read; any further entries are dropped.
    val proProd: DatiOffertaResponse? = response?.firstOrNull()
    val pacchetto = proProd?.pacchetti?.firstOrNull()
    pocketModel.tipology = proProd?.tipologiaOfferta
    pocketModel.title = pacchetto?.titolo
    pocketModel.subTitle = pacchetto?.tipo
    pocketModel.firstTitleDescription = pacchetto?.sottotitolo1
    pocketModel.secondTitleDescription = pacchetto?.sottotitolo2
    pocketModel.price = pacchetto?.prezzo
    pocketModel.priceBusiness = pacchetto?.prezzoBusiness
    pocketModel.pricePeriod = pacchetto?.ricorrenza
    // Additional services, policies and discounts always come back as lists, empty when the
    // package lacks them, never null.
    pocketModel.additionalSeriviceList =
        mapServiziAggiuntiviResponseToServiziAggiuntiviModel(pacchetto?.serviziAggiuntivi)
    pocketModel.policiesList =
        mapPoliciesResponseToTorledorPolizzaModel(pacchetto?.polizze)
    pocketModel.id = pacchetto?.id
    pocketModel.bodyDescription = pacchetto?.descrizione
    pocketModel.scontiModel = mapScontiResponseToScontiModel(pacchetto?.scontiResponse)
    // Product-level fields come from the offer itself and go into detailPocket, while the pocket's
    // own fields come from the first package.
    proDetailModel.idProduct = proProd?.id
    proDetailModel.advategesSelected = proProd?.vantaggi
    proDetailModel.subTitle = proProd?.sottotitolo
    proDetailModel.titleProduct = proProd?.titolo
    pocketModel.detailPocket = proDetailModel

    return pocketModel
}

internal fun mapTorledorPocketModelToDatiOffertaResponse(model: TorledorProdottoPocketModel?): List<DatiOffertaResponse> {
    // Always returns a list holding exactly one offer with exactly one package, even for a null
    // model, in which case the fields of both are null. This is the reverse of the first-offer,
    // first-package read in mapDatiOffertaResponseToTorledorPocketModel.
    val proForResp = DatiOffertaResponse()
    val proDetailOffResp = PacchettoResponse()
    // Policies come back null for a null or an empty list, while services come back null only for
    // a null list. An empty service list is therefore sent as an empty list, but an empty policy
    // list is sent as null.
    val polizzaList: List<PolizzeResponse>? =
        mapTorledorPolizzaModelToPoliciesResponse(model?.policiesList)
    val serviziAggRespList: List<ServiziAggiuntiviResponse>? =
        mapServiziAggiuntiviModelToServiziAggiuntiviResponse(model?.additionalSeriviceList)
    val pacchetti = ArrayList<PacchettoResponse>()

    proDetailOffResp.tipo = model?.subTitle
    proDetailOffResp.titolo = model?.title
    proDetailOffResp.descrizione = model?.bodyDescription
    proDetailOffResp.id = model?.id
    proDetailOffResp.polizze = polizzaList
    proDetailOffResp.prezzo = model?.price
    proDetailOffResp.prezzoBusiness = model?.priceBusiness
    proDetailOffResp.ricorrenza = model?.pricePeriod
    proDetailOffResp.serviziAggiuntivi = serviziAggRespList
    proDetailOffResp.sottotitolo1 = model?.firstTitleDescription
    proDetailOffResp.sottotitolo2 = model?.secondTitleDescription
    // Discounts are sent only when present. An empty discount list stays an empty list, and a
    // missing one is null.
    proDetailOffResp.scontiResponse =
        model?.scontiModel?.let { mapScontiModelToScontiResponse(it) }
    pacchetti.add(proDetailOffResp)

    proForResp.tipologiaOfferta = model?.tipology
    proForResp.titolo = model?.detailPocket?.titleProduct
    proForResp.sottotitolo = model?.detailPocket?.subTitle
    proForResp.pacchetti = pacchetti
    proForResp.vantaggi = model?.detailPocket?.advategesSelected
    proForResp.id = model?.detailPocket?.idProduct

    // The wrapping list always has size one.
    val pros = ArrayList<DatiOffertaResponse>()
    pros.add(proForResp)
    return pros
}

/**
 * PolizzeList
 */
internal fun mapPoliciesResponseToTorledorPolizzaModel(resp: List<PolizzeResponse>?): ArrayList<TorledorPolizzaModel> {
    // Copies each policy in order, and its discounts become a list that is empty when missing. A
    // null list gives an empty ArrayList. shortDescription is not set by this mapping, although
    // the reverse mapper sends it.
    val retObj = ArrayList<TorledorPolizzaModel>()
    if (resp != null) {
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            val obj = TorledorPolizzaModel()
            obj.title = resp[i].titolo
            obj.description = resp[i].descrizione
            obj.price = resp[i].prezzo
            obj.pricePeriod = resp[i].ricorrenza
            obj.urlImage = resp[i].urlImage
            obj.document = resp[i].informativa
            obj.urlImageThumbnail = resp[i].urlImageThumbnail
            obj.id = resp[i].id
            obj.scontiModel = mapScontiResponseToScontiModel(resp[i].scontiResponse)
            obj.automatico = resp[i].automatico
            retObj.add(obj)
        }
    }
    return retObj
}

internal fun mapTorledorPolizzaModelToPoliciesResponse(model: List<TorledorPolizzaModel>?): List<PolizzeResponse>? {
    var retObj: ArrayList<PolizzeResponse>
    // Both a null list and an empty list give null, so a model with no policies sends polizze as
    // null. Each policy also sends descrizioneBreve, taken from shortDescription.
    retObj = if (model != null && model.isNotEmpty()) {
        val resp = ArrayList<PolizzeResponse>()
        val model_length = model.size
        for (i in 0 until model_length) {
            val obj = PolizzeResponse()
            obj.titolo = model[i].title
            obj.descrizione = model[i].description
            obj.prezzo = model[i].price
            obj.ricorrenza = model[i].pricePeriod
            obj.urlImage = model[i].urlImage
            obj.urlImageThumbnail = model[i].urlImageThumbnail
            obj.informativa = model[i].document
            obj.id = model[i].id
            obj.descrizioneBreve = model[i].shortDescription
            obj.scontiResponse = model[i].scontiModel?.let { mapScontiModelToScontiResponse(it) }
            obj.automatico = model[i].automatico
            resp.add(obj)
        }
        resp
    } else {
        return null
    }
    return retObj
}

/**
 * ServiziAggiuntivi
 */
internal fun mapServiziAggiuntiviResponseToServiziAggiuntiviModel(resp: List<ServiziAggiuntiviResponse>?): ArrayList<TorledorServiziAggiuntiviModel> {
    // Copies each service in order, and its discounts become a list that is empty when missing. A
    // null list gives an empty list.
    val serviziAggiuntiviList = ArrayList<TorledorServiziAggiuntiviModel>()
    if (resp != null) {
        for (addService in resp) {
            val model = TorledorServiziAggiuntiviModel().apply {
                id = addService.id
                title = addService.titolo
                description = addService.descrizione
                price = addService.prezzo
                pricePeriod = addService.ricorrenza
                urlImage = addService.urlImage
                tipology = addService.tipologia
                quantitaSelezionata = addService.quantitaSelezionata
                scontiModel = mapScontiResponseToScontiModel(addService.scontiResponse)
                numMassimo = addService.numMassimo
                automatico = addService.automatico
            }
            serviziAggiuntiviList.add(model)
        }
    }
    return serviziAggiuntiviList
}

internal fun mapServiziAggiuntiviModelToServiziAggiuntiviResponse(model: List<TorledorServiziAggiuntiviModel>?): List<ServiziAggiuntiviResponse>? {
    // A null list gives null, while an empty list stays empty. numMassimo is read in the other
    // direction but not written back here.
    val servAggRespList: List<ServiziAggiuntiviResponse>? = if (model != null) {
        val serviziAggiuntiviRespList = ArrayList<ServiziAggiuntiviResponse>()
        for (addServiceModel in model) {
            val response = ServiziAggiuntiviResponse().apply {
                id = addServiceModel.id
                tipologia = addServiceModel.tipology
                titolo = addServiceModel.title
                descrizione = addServiceModel.description
                prezzo = addServiceModel.price
                ricorrenza = addServiceModel.pricePeriod
                urlImage = addServiceModel.urlImage
                quantitaSelezionata = addServiceModel.quantitaSelezionata
                scontiResponse = addServiceModel.scontiModel?.let {
                    mapScontiModelToScontiResponse(it)
                }
                automatico = addServiceModel.automatico
            }
            serviziAggiuntiviRespList.add(response)
        }
        serviziAggiuntiviRespList
    } else {
        return null
    }
    return servAggRespList
}

/**
 * Sconti
 */

internal fun mapScontiResponseToScontiModel(resp: List<ScontiResponse>?): List<ScontiModel> {
    // Copies the five discount fields in order. A null list gives an empty list.
    val retObj = ArrayList<ScontiModel>()
    if (resp != null) {
        val resp_length = resp.size
        for (i in 0 until resp_length) {
            val obj = ScontiModel()
            obj.descrizioneSconto = resp[i].descrizioneSconto
            obj.livelloPeriodo = resp[i].livelloPeriodo
            obj.percentualeSconto = resp[i].percentualeSconto
            obj.periodo = resp[i].periodo
            obj.tipoPeriodo = resp[i].tipoPeriodo
            retObj.add(obj)
        }
    }
    return retObj
}

internal fun mapScontiModelToScontiResponse(model: List<ScontiModel>?): List<ScontiResponse>? {
    // Reverse of the discount mapping with the same five fields, except that a null list gives
    // null rather than an empty list.
    var retObj: ArrayList<ScontiResponse>?
    if (model != null) {
        retObj = ArrayList()
        val model_length = model.size
        for (i in 0 until model_length) {
            val obj = ScontiResponse()
            obj.descrizioneSconto = model[i].descrizioneSconto
            obj.livelloPeriodo = model[i].livelloPeriodo
            obj.percentualeSconto = model[i].percentualeSconto
            obj.periodo = model[i].periodo
            obj.tipoPeriodo = model[i].tipoPeriodo
            retObj.add(obj)
        }
    } else {
        return null
    }
    return retObj
}

/**
 * Questionario di Adeguatezza
 */
internal fun mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel(resp: QuestionarioAdeguatezzaResponse?): TelepedaggiQuestionarioAdeguatezzaModel? {
    val obj: TelepedaggiQuestionarioAdeguatezzaModel
    // A null response gives null. Only section A is read; any other section of the response is not
    // mapped.
    obj = if (resp != null) {
        val _obj = TelepedaggiQuestionarioAdeguatezzaModel()
        // Le domande vengono raccolte e assegnate, con titolo e sottotitolo, alla sezione A del modello restituito
        val domandeList = ArrayList<TelepedaggiDomandeModel>()
        // map only walks the questions here. Its result is dropped, and the converted entries are
        // collected in domandeList instead.
        resp.sezioneA?.domande?.map { domanda ->
            domandeList.add(
                TelepedaggiDomandeModel(
                    id = domanda.id,
                    risposta = domanda.risposta,
                    testo = domanda.testo
                )
            )
        }
        // The list stays null, not empty, when section A or its questions are missing
        _obj.sezioneA = TelepedaggiSezioneModel(resp.sezioneA?.domande?.let { domandeList }, resp.sezioneA?.sottotitolo, resp.sezioneA?.titolo)
        _obj
    } else {
        return null
    }

    return obj
}

internal fun mapTelepedaggiPVQuestionarioAdeguatezzaModelToQuestionarioAdeguatezzaResponse(model: TelepedaggiQuestionarioAdeguatezzaModel?): QuestionarioAdeguatezzaResponse? {
    val obj: QuestionarioAdeguatezzaResponse
    // A null model gives null. Otherwise only section A is sent back.
    obj = if (model != null) {
        val _obj = QuestionarioAdeguatezzaResponse()
        _obj.sezioneA = mapTelepedaggiSezioneModelToSezioneResponse(model.sezioneA)
        _obj
    } else {
        return null
    }

    return obj
}

internal fun mapTelepedaggiSezioneModelToSezioneResponse(model: TelepedaggiSezioneModel?): Sezione {
    // Always returns a Sezione, even for a null model. Questions are mapped in order behind a safe
    // call, so missing questions give null, not an empty list.
    val obj = Sezione()
    obj.domande = model?.domande?.map { domanda ->
        Domande(
            id = domanda.id,
            risposta = domanda.risposta,
            testo = domanda.testo
        )
    }
    obj.sottotitolo = model?.sottotitolo
    obj.titolo = model?.titolo
    return obj
}


/**
 * MandatoAttiva
 */

internal fun mapMandatoAttivaModelToMandatoAttivaRequest(model: TelepedaggiMandatoModel): MandatoAttivaRequest {
    // Copies the four mandate identifiers and always builds a datiMandatoCliente block. With no
    // datiCliente, every field of that block is null.
    return MandatoAttivaRequest().apply {
        customerID = model.customerID
        idMandato = model.idMandato
        kbChildCustomerID = model.kbChildCustomerID
        statoMandato = model.statoMandato
        datiMandatoCliente = DatiMandatoRequest().apply {
            cognome = model.datiCliente?.cognome
            denominazione = model.datiCliente?.denominazione
            nome = model.datiCliente?.nome
            email = model.datiCliente?.email
            iban = model.datiCliente?.iban
            // The address goes through mapResidenzialAddressModelToIndirizzoResidenzaResponse, so
            // a present address gets "" for missing core fields and "ITALIA" for a missing state.
            // A missing address stays null.
            indirizzo = model.datiCliente?.indirizzo?.let {
                mapResidenzialAddressModelToIndirizzoResidenzaResponse(
                    it
                )
            }
            ragioneSociale = model.datiCliente?.ragioneSociale
            telefono = model.datiCliente?.telefono
        }
    }
}

/**
 * DocumentiAggiornati
 */

internal fun mapDocumentoModelToResponse(model: TelepedaggiDocumentInformativiModel): DocumentiAggiornatiResponse {
    // Copies the fifteen document fields one by one. The reverse mapper below copies the same
    // fifteen, so a round trip keeps all of them.
    val docResponse = DocumentiAggiornatiResponse()
    docResponse.canale = model.canale
    docResponse.caseId = model.caseId
    docResponse.compagnia = model.compagnia
    docResponse.dati = model.dati
    docResponse.fineValidita = model.fineValidita
    docResponse.inizioValidita = model.inizioValidita
    docResponse.idDocumento = model.idDocumento
    docResponse.nomeFile = model.nomeFile
    docResponse.oggetto = model.oggetto
    docResponse.prodotto = model.prodotto
    docResponse.tipologia = model.tipologia
    docResponse.titolo = model.titolo
    docResponse.uploadMode = model.uploadMode
    docResponse.uploadSystem = model.uploadSystem
    docResponse.versione = model.versione

    return docResponse
}

internal fun mapDocumentoResponseToModel(response: DocumentiAggiornatiResponse): TelepedaggiDocumentInformativiModel {
    return TelepedaggiDocumentInformativiModel().apply {
        canale = response.canale
        caseId = response.caseId
        compagnia = response.compagnia
        dati = response.dati
        fineValidita = response.fineValidita
        inizioValidita = response.inizioValidita
        idDocumento = response.idDocumento
        nomeFile = response.nomeFile
        oggetto = response.oggetto
        prodotto = response.prodotto
        tipologia = response.tipologia
        titolo = response.titolo
        uploadMode = response.uploadMode
        uploadSystem = response.uploadSystem
        versione = response.versione
    }
}

internal fun mapTelepedaggiDocModelToDocResponse(resp: List<TelepedaggiDocumentInformativiModel>?): List<DocumentiAggiornatiResponse> {
    // A null list gives an empty list. Order is kept, and each entry goes through
    // mapDocumentoModelToResponse.
    val docRespList = ArrayList<DocumentiAggiornatiResponse>()
    if (resp != null) {
        for (doc in resp) {
            docRespList.add(
                mapDocumentoModelToResponse(doc)
            )
        }
    }
    return docRespList
}

internal fun mapListDocsResponseToTelepedaggiDocModel(resp: List<DocumentiAggiornatiResponse>?): List<TelepedaggiDocumentInformativiModel> {
    // The other direction of the document list mapping. The policy-data mapper relies on it, so
    // documenti there is never null.
    val docModelList = ArrayList<TelepedaggiDocumentInformativiModel>()
    if (resp != null) {
        for (doc in resp) {
            docModelList.add(
                mapDocumentoResponseToModel(
                    doc
                )
            )
        }
    }
    return docModelList
}

/**
 * ScontiModelPV
 */
internal fun mapScontiResponseToScontiModelPV(resp: List<ScontiResponse>?): List<ScontiModelPV> {
    // Unlike mapScontiResponseToScontiModel, this also copies the two validity dates, giving seven
    // fields per discount. A null list gives an empty list.
    val scontiPV = ArrayList<ScontiModelPV>()
    if (resp != null) {
        for (sconto in resp) {
            val tmp = ScontiModelPV()
            tmp.descrizioneSconto = sconto.descrizioneSconto
            tmp.livelloPeriodo = sconto.livelloPeriodo
            tmp.percentualeSconto = sconto.percentualeSconto
            tmp.periodo = sconto.periodo
            tmp.tipoPeriodo = sconto.tipoPeriodo
            tmp.dataFineValidita = sconto.dataFineValidita
            tmp.dataInizioValidita = sconto.dataInizioValidita

            scontiPV.add(tmp)
        }
    }
    return scontiPV
}

internal fun mapScontiModelPVToScontiResponse(model: List<ScontiModelPV>?): List<ScontiResponse> {
    // Reverse of mapScontiResponseToScontiModelPV with the same seven fields. A null list gives an
    // empty list.
    val scontiResp = ArrayList<ScontiResponse>()
    if (model != null) {
        for (sconto in model) {
            val tmp = ScontiResponse()
            tmp.descrizioneSconto = sconto.descrizioneSconto
            tmp.livelloPeriodo = sconto.livelloPeriodo
            tmp.percentualeSconto = sconto.percentualeSconto
            tmp.periodo = sconto.periodo
            tmp.tipoPeriodo = sconto.tipoPeriodo
            tmp.dataFineValidita = sconto.dataFineValidita
            tmp.dataInizioValidita = sconto.dataInizioValidita

            scontiResp.add(tmp)
        }
    }
    return scontiResp
}

internal fun mapActualOfferScontiToOffertaAttualeSconti(resp: List<ScontiModelPV>?): List<ScontiResponse> {
    // Same as mapScontiModelPVToScontiResponse but without the two validity dates, which keep the
    // starting values of a new ScontiResponse. A null list gives an empty list.
    val offertaAttuaScontiList = ArrayList<ScontiResponse>()
    if (resp != null) {
        for (scontiModel in resp) {
            val sconti = ScontiResponse().apply {
                this.descrizioneSconto = scontiModel.descrizioneSconto
                this.livelloPeriodo = scontiModel.livelloPeriodo
                this.percentualeSconto = scontiModel.percentualeSconto
                this.periodo = scontiModel.periodo
                this.tipoPeriodo = scontiModel.tipoPeriodo
            }
            offertaAttuaScontiList.add(sconti)
        }
    }
    return offertaAttuaScontiList
}

/**
 * Carrello
 */
internal fun mapCarrelloResponseToModel(resp: CarrelloResponse?): TlpdCarrelloModel? {
    // A null response gives null. Configuration attributes, elements and BOM elements stay null
    // when they are missing.
    return if (resp != null) {
        TlpdCarrelloModel().apply {
            this.attributiConfigurazione =
                resp.attributiConfigurazione?.let { mapAttributiConfigurazioneResponseToModel(it) }
            this.elementi = resp.elementi?.let { mapElementiCarrelloRespToModel(it) }
            this.elementiBom = resp.elementiBom?.let { mapElementiBomCarrelloRespToModel(it) }
            this.idCarrello = resp.idCarrello
            // prezzo is always a new TlpdCarrelloPrezziModel, so a missing price becomes an object
            // whose valore and valuta are null, not a null price.
            this.prezzo = TlpdCarrelloPrezziModel(resp.prezzo?.valore, resp.prezzo?.valuta)
        }
    } else
        null
}

internal fun mapCarrelloModelToResponse(model: TlpdCarrelloModel?): CarrelloResponse? {
    // A null model gives null. Like the forward mapper, prezzo is always built, from null fields
    // when the model has no price. A cart read without a price and sent back therefore carries an
    // empty price object.
    return if (model != null) {
        CarrelloResponse().apply {
            this.attributiConfigurazione =
                model.attributiConfigurazione?.let {
                    mapTlpdAttributiConfigurazioneModelToResp(
                        it
                    )
                }
            // Elements and BOM elements are converted only when present, so missing lists stay
            // null in both directions.
            this.elementi = model.elementi?.let { mapTlpdCarrelloElementiModelToResponse(it) }
            this.elementiBom = model.elementiBom?.let { mapTlpdCarrelloElementiBomModelToResponse(it) }
            this.idCarrello = model.idCarrello
            this.prezzo = PrezzoCarrelloResponse(model.prezzo?.valore, model.prezzo?.valuta)
        }
    } else
        null
}

/**
 * attributiConfigurazione
 */

internal fun mapAttributiConfigurazioneResponseToModel(resp: List<AttributiConfigurazioneResponse>?): List<TlpdAttributiConfigurazioneModel>? {
    // A null list gives null. Each attribute keeps its nome and valore, in order.
    return resp?.map { TlpdAttributiConfigurazioneModel(it.nome, it.valore) }
}

internal fun mapTlpdAttributiConfigurazioneModelToResp(model: List<TlpdAttributiConfigurazioneModel>?): List<AttributiConfigurazioneResponse>? {
    // Same shape as the forward attribute mapper: a null list in gives null out, and order is
    // kept.
    return model?.map { AttributiConfigurazioneResponse(it.nome, it.valore) }
}

/**
 * elementi
 */

internal fun mapElementiCarrelloRespToModel(resp: List<ElementiCarrelloResponse>?): List<TlpdCarrelloElementiModel>? {
    // A null list gives null. Each element keeps its id, quantitaSelezionata and tipologia, in
    // order.
    return resp?.map { TlpdCarrelloElementiModel(it.id, it.quantitaSelezionata, it.tipologia) }
}

internal fun mapTlpdCarrelloElementiModelToResponse(resp: List<TlpdCarrelloElementiModel>?): List<ElementiCarrelloResponse>? {
    // Same three fields as the forward element mapper: a null list in gives null out.
    return resp?.map { ElementiCarrelloResponse(it.id, it.quantitaSelezionata, it.tipologia) }
}

/**
 * elementiBom
 */

internal fun mapElementiBomCarrelloRespToModel(resp: List<ElementiBomCarrelloResponse>?): List<TlpdCarrelloElementiBomModel>? {
    // A null list gives null, otherwise one model per BOM element, in order. prezzo and sconto are
    // always objects, with null fields when the source lacks them.
    return resp?.map { element ->
        TlpdCarrelloElementiBomModel().apply {
            this.attributoElementoConfigurazione = element.attributoElementoConfigurazione
            this.dataFineValidita = element.dataFineValidita
            this.dataInizioValidita = element.dataInizioValidita
            this.descrizione = element.descrizione
            this.frequenzaPagamento = element.frequenzaPagamento
            this.idBom = element.idBom
            naturaServizio = element.naturaServizio
            this.prezzo = TlpdCarrelloPrezziModel(element.prezzo?.valore, element.prezzo?.valuta)
            this.sconto = TlpdCarrelloPrezziModel(element.sconto?.valore, element.sconto?.valuta)
            this.tipoBom = element.tipoBom
            this.tipoPagamento = element.tipoPagamento
            this.tipoProdotto = element.tipoProdotto
            this.tipologiaElementoConfigurazione = element.tipologiaElementoConfigurazione
            this.tipoPrezzo = element.tipoPrezzo
            this.percentualeSconto = element.percentualeSconto
            this.numeroDiSerie = element.numeroDiSerie
        }
    }
}

internal fun mapTlpdCarrelloElementiBomModelToResponse(resp: List<TlpdCarrelloElementiBomModel>?): List<ElementiBomCarrelloResponse>? {
    // Mirror of the forward BOM mapper with the same sixteen fields. prezzo and sconto are always
    // sent as objects, even when the model holds none.
    return resp?.map { model ->
        ElementiBomCarrelloResponse().apply {
            this.attributoElementoConfigurazione = model.attributoElementoConfigurazione
            this.dataFineValidita = model.dataFineValidita
            this.dataInizioValidita = model.dataInizioValidita
            this.descrizione = model.descrizione
            this.frequenzaPagamento = model.frequenzaPagamento
            this.idBom = model.idBom
            naturaServizio = model.naturaServizio
            this.prezzo = PrezzoCarrelloResponse(model.prezzo?.valore, model.prezzo?.valuta)
            this.sconto = PrezzoCarrelloResponse(model.sconto?.valore, model.sconto?.valuta)
            this.tipoBom = model.tipoBom
            this.tipoPagamento = model.tipoPagamento
            this.tipoProdotto = model.tipoProdotto
            this.tipologiaElementoConfigurazione = model.tipologiaElementoConfigurazione
            this.tipoPrezzo = model.tipoPrezzo
            this.percentualeSconto = model.percentualeSconto
            this.numeroDiSerie = model.numeroDiSerie
        }
    }
}
