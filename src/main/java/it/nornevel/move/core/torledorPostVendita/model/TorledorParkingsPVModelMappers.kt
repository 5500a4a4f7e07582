/*
 * Converts backend service, parking and convention data into app models and back. For each plate
 * in a comma-separated string, mapVehicle finds that plate's active services and device code.
 * mapActiveServiceToServiceModel then builds a fixed catalogue of inactive services and updates it
 * from the backend list. Parkings are sorted by city and their weekday codes spelled out, while
 * convention start models are wrapped into request objects.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ActiveServices
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzionePutStartResponse
import com.EldaZa.us.mobility.network.model.tlpd.ConvenzioneStartRequest
import com.EldaZa.us.mobility.network.model.tlpd.ParkingResponse
import com.EldaZa.us.mobility.network.model.tlpd.VehicleActiveServices
import io.reactivex.functions.Function

/**
 * Wraps mapVehicle as an RxJava Function so it can be used in a map operator, with the plate
 * string fixed when the Function is created.
 */
fun mapActiveServiceResponseToServiceContractModel(listaTarghe: String?): Function<List<VehicleActiveServices>, List<TlpdVehicleServiceModel>> {
    return Function { activeServiceResponse: List<VehicleActiveServices> ->
        mapVehicle(activeServiceResponse, listaTarghe)
    }
}

fun mapVehicle(veicoliList: List<VehicleActiveServices>?,
               listaTarghe: String?)
: List<TlpdVehicleServiceModel> {
    val vehicleExtended = ArrayList<TlpdVehicleServiceModel>()
    // A null plate string yields an empty list. Splitting does not trim, so "AB1, CD2" produces "
    // CD2", which matches no targa and gets an all-inactive catalogue and a null codiceObu.
    listaTarghe?.split(",")?.forEach { targhe ->
        val servizioTargaDaRichiedere=veicoliList?.find { it.targa==targhe }?.servizi
        // This lambda only runs when listaTarghe is non-null, so the flag is true here and every
        // plate gets the six-service catalogue.
        val servizioVehicle= mapActiveServiceToServiceModel(servizioTargaDaRichiedere, listaTarghe!=null)
        // A plate missing from veicoliList, or a null veicoliList, still gets an entry, with every
        // service left inactive and a null device code.
        val codiceObu=veicoliList?.find { it.targa==targhe }?.codiceObu?:null
        val vehicleExt=  TlpdVehicleServiceModel(targhe,servizioVehicle,codiceObu)
        vehicleExtended.add(vehicleExt)
    }
    return vehicleExtended
}



/**
 * Builds the full catalogue of services as inactive, then marks the ones the backend reports. With
 * obnovia the four highway services come first, followed by AREA C and parkings.
 */
fun mapActiveServiceToServiceModel(activeService: List<ActiveServices>?, obnovia: Boolean): List<TlpdServiceModel> {
    val serviceList = ArrayList<TlpdServiceModel>()
    if(obnovia) {
        serviceList.add(TlpdServiceModel(
            ATIVA_TIPOLOGY,
            active = false,
            tipoServizio = ATIVA_TIPOLOGY,
            state = TlpdServiceStatus.NON_ATTIVO
        ))
        serviceList.add(
            TlpdServiceModel(
                TANGENZIALE_MILANO_TIPOLOGY,
                active = false,
                tipoServizio = TANGENZIALE_MILANO_TIPOLOGY,
                state = TlpdServiceStatus.NON_ATTIVO
            )
        )
        serviceList.add(TlpdServiceModel(
            BREBEMI_TIPOLOGY,
            active = false,
            tipoServizio = BREBEMI_TIPOLOGY,
            state = TlpdServiceStatus.NON_ATTIVO
        ))
        serviceList.add(TlpdServiceModel(
            MILANO_SERRAVALLE_TIPOLOGY,
            active = false,
            tipoServizio = MILANO_SERRAVALLE_TIPOLOGY,
            state = TlpdServiceStatus.NON_ATTIVO
        ))
        serviceList.add(TlpdServiceModel("AREA C", active = false, tipoServizio = AREA_C_TIPOLOGY))
        serviceList.add(TlpdServiceModel("Parcheggi Convenzionati", active = false, tipoServizio = PARCHEGGI_TIPOLOGY))
    }else{
        serviceList.add(TlpdServiceModel("AREA C", active = false, tipoServizio = AREA_C_TIPOLOGY))
        serviceList.add(TlpdServiceModel("Parcheggi Convenzionati", active = false, tipoServizio = PARCHEGGI_TIPOLOGY))
    }


    // Each backend service updates the first catalogue entry with the same tipoServizio. Types
    // outside the catalogue are dropped, and if one type appears twice, the later entry's dates
    // and state win.
    activeService?.forEach{ service ->
        var tipologiaPedaggio= serviceList.find {it.tipoServizio==service.tipoServizio  }
        tipologiaPedaggio?.let {
            it.dataInizio=service.dataInizio
            it.dataFine=service.dataFine
            it.active=true
            it.dataInizio=service.dataInizio
            it.dataFine=service.dataFine
            it.state= mapServiceStatus(service.stato)
        }
    }
    return serviceList
}



fun mapConvenzionePutStartModelToResponse(model: ConvenzioneStartTypeModel): ConvenzionePutStartResponse {
    return ConvenzionePutStartResponse(mapConvenzioneStartTypeModelToConvenzioneStartRequest(model))
}

fun mapConvenzioneStartTypeModelToConvenzioneStartRequest(model: ConvenzioneStartTypeModel): ConvenzioneStartRequest {
    return ConvenzioneStartRequest(
        model.idAdesione,
        model.idContratto,
        model.idConvenzione,
        model.idEnte,
        model.idObu,
        model.plates,
    )
}

/**
 * Any unlisted or null state, including a different spacing or case, maps to NON_ATTIVO; both
 * ATTIVA and ATTIVO map to ATTIVO.
 */
fun mapServiceStatus(state: String?): TlpdServiceStatus {
    return when (state) {
        "NON ATTIVA" ->  TlpdServiceStatus.NON_ATTIVO
        "DISATTIVATA" ->  TlpdServiceStatus.DISATTIVATO
        "IN ATTIVAZIONE" ->  TlpdServiceStatus.IN_ATTIVAZIONE
        "IN DISATTIVAZIONE" ->  TlpdServiceStatus.IN_DISATTIVAZIONE
        "ATTIVA" -> TlpdServiceStatus.ATTIVO
        "ATTIVO" -> TlpdServiceStatus.ATTIVO
        else -> TlpdServiceStatus.NON_ATTIVO
    }
}

/**
 * A null response gives an empty list. compareValues puts null cities before any named city, and
 * sortedWith is stable, so parkings in the same city keep their response order.
 */
fun mapAffiliatedParkingsList(parkingsResponse: List<ParkingResponse>?) =
    parkingsResponse
        ?.sortedWith { p1, p2 ->
            compareValues(p1.citta, p2.citta)
        }
        ?.map(::parkingResponseToAffiliatedParking)
    ?: emptyList()

fun parkingResponseToAffiliatedParking(parkingResponse: ParkingResponse): AffiliatedParking {
    return AffiliatedParking(
        city = parkingResponse.citta,
        coordinates = parkingResponse.coordinate,
        id = parkingResponse.id,
        address = parkingResponse.indirizzo,
        name = parkingResponse.nome,
        timetables = parkingResponse.orari?.map { orario ->
           Timetable(day = mapDay(orario.giorno?:""),hours = orario.orario)
        },
        website = parkingResponse.sitoTariffe,
        description = parkingResponse.testoDaApplicare
    )
}

/**
 * Turns three-letter Italian weekday abbreviations into full names; any other input, including a
 * lowercase one, is returned as is.
 */
fun mapDay(day: String): String {
    return when(day) {
        "LUN" -> "Lunedì"
        "MAR" -> "Martedì"
        "MER" -> "Mercoledì"
        "GIO" -> "Giovedì"
        "VEN" -> "Venerdì"
        "SAB" -> "Sabato"
        "DOM" -> "Domenica"
        else -> day
    }
}
