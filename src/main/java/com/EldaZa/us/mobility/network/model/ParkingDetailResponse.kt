/*
 * Full decoded description of one parking site, used alone in ParkingResponse and as the list
 * elements of ParkingListResponse. Nested types carry the address, access control, status, box
 * configuration, next-opening data, automation settings, extra services and rates. Every field is
 * nullable, so a missing key leaves null rather than failing decoding. requestTime reads the
 * device clock in epoch milliseconds when the instance is built, so a freshly decoded object
 * records when it was parsed, not any server time.
 */
package com.EldaZa.us.mobility.network.model

import com.squareup.moshi.Json

class ParkingDetailResponse {
    @Json(name = "idParcheggio")
    var parkingId: Long? = null

    @Json(name = "businessNome")
    var businessName: String? = null

    @Json(name = "nomeParcheggio")
    var parkingName: String? = null

    @Json(name = "indirizzoParcheggio")
    var parkingAddress: ParkingAddressResponse? = null

    @Json(name = "latitudine")
    var latitude: Double? = null

    @Json(name = "longitudine")
    var longitude: Double? = null

    @Json(name = "timeZone")
    var timeZone: String? = null

    @Json(name = "telefonoParcheggio")
    var parkingPhoneNumber: String? = null

    @Json(name = "altezzaMassimaConsentitaInCm")
    var maxHeightAllowedInCm: Long? = null

    @Json(name = "tipoControlloAccesso")
    var accessControlType: ParkingControlAccess? = null

    @Json(name = "stato")
    var status: ParkingStatus? = null

    /**
     * This is a list, so a site may report several box configurations; it is null when the key is
     * absent.
     */
    @Json(name = "configurazioneQBox")
    var qBoxConfiguration: List<QBoxConfigurationResponse>? = null

    @Json(name = "secondiAllaChiusura")
    var secondsToClosing: Long? = null

    @Json(name = "informazioniProssimaApertura")
    var nextOpeningInformation: NextOpeningInformationResponse? = null

    @Json(name = "configurazioneProviderAutomazione")
    var automationProviderConfiguration: AutomationProviderConfigurationResponse? = null

    @Json(name = "serviziAggiuntivi")
    var additionalServices: List<ParkingAdditionalService>? = null

    @Json(name = "prezzi")
    var rates: RatesResponse? = null

    // Time this object was created; not serialized
    @Transient
    val requestTime: Long = System.currentTimeMillis()
}
