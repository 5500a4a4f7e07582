package com.EldaZa.us.mobility.network.model

import bb.q_2

/**
 * Full parking detail; every field is nullable because the server may omit any of them.
 */
class ParkingDetailResponse {
    @q_2(name = "idParcheggio")
    var parkingId: Long? = null

    @q_2(name = "businessNome")
    var businessName: String? = null

    @q_2(name = "nomeParcheggio")
    var parkingName: String? = null

    @q_2(name = "indirizzoParcheggio")
    var parkingAddress: ParkingAddressResponse? = null

    @q_2(name = "latitudine")
    var latitude: Double? = null

    @q_2(name = "longitudine")
    var longitude: Double? = null

    @q_2(name = "timeZone")
    var timeZone: String? = null

    @q_2(name = "telefonoParcheggio")
    var parkingPhoneNumber: String? = null

    /**
     * Height is in centimetres, as the wire name states.
     */
    @q_2(name = "altezzaMassimaConsentitaInCm")
    var maxHeightAllowedInCm: Long? = null

    @q_2(name = "tipoControlloAccesso")
    var accessControlType: ParkingControlAccess? = null

    @q_2(name = "stato")
    var status: ParkingStatus? = null

    /**
     * Configuration list may be null or empty; callers must handle both.
     */
    @q_2(name = "configurazioneQBox")
    var qBoxConfiguration: List<QBoxConfigurationResponse>? = null

    @q_2(name = "secondiAllaChiusura")
    var secondsToClosing: Long? = null

    @q_2(name = "informazioniProssimaApertura")
    var nextOpeningInformation: NextOpeningInformationResponse? = null

    @q_2(name = "configurazioneProviderAutomazione")
    var automationProviderConfiguration: AutomationProviderConfigurationResponse? = null

    @q_2(name = "serviziAggiuntivi")
    var additionalServices: List<ParkingAdditionalService>? = null

    @q_2(name = "prezzi")
    var rates: RatesResponse? = null

    // Time this object was created; not serialized
    @Transient
    val requestTime: Long = System.currentTimeMillis()
}
