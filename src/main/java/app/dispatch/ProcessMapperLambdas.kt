package app.dispatch

import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiContattoResponse
import com.EldaZa.us.mobility.network.model.tlpd.TorledorProcessoResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.TelepedaggiContactModel
import it.nornevel.move.core.torledor.model.TorledorProcessoModel
import it.nornevel.move.core.torledor.model.mapAgenziaDiRifListResponseToTorledorContactAgencyList
import it.nornevel.move.core.torledor.model.mapDettaglioDatiProcessoResponseToTorledorDetailData
import it.nornevel.move.core.torledor.model.mapNavigationResponseToModel

/**
 * The mappers of the sale process and contact responses, used by TorledorModelMapper's accessors.
 */
object ProcessMapperLambdas {

    /** A missing "next step" flag means the process cannot go on. */
    @JvmField
    val PROCESSO_TO_MODEL = Function<TorledorProcessoResponse, TorledorProcessoModel> { resp ->
        TorledorProcessoModel().apply {
            currentStep = resp.stepAttuale
            canGoNextStep = resp.stepSuccessivo ?: false
            detailData = mapDettaglioDatiProcessoResponseToTorledorDetailData(resp.dettaglioDati)
            nextStep = resp.stepDiDestinazione
            processId = resp.idProcesso
            lastUpdateDate = resp.ultimoAggiornamento
            messageDetail = resp.dettaglio
            message = resp.messaggio
            code = resp.codice
            navigation = mapNavigationResponseToModel(resp.navigazione)?.toMutableList()
            segmentoCommerciale = resp.segmentoCommerciale
            transactionId = resp.transactionID
            idVoucher = resp.idVoucher
        }
    }

    @JvmField
    val CONTATTO_TO_MODEL = Function<TelepedaggiContattoResponse, TelepedaggiContactModel> { resp ->
        TelepedaggiContactModel().apply {
            phoneNumber = resp.numeroTelefono
            agencyList = mapAgenziaDiRifListResponseToTorledorContactAgencyList(resp.agenziaDiRiferimento)
        }
    }
}
