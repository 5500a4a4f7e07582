/*
 * Holds a profile as a Parcelable data class and builds it from a ProfiloResponse through the
 * RxJava Function kept in the companion. The mapper starts from an all-null instance, fills five
 * fields through helper mapping functions and copies two string fields directly, giving one new
 * model per response.
 */
package it.nornevel.move.core.torledorPostVendita.model

import com.EldaZa.us.mobility.network.model.tlpd.ProfiloResponse
import io.reactivex.functions.Function

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TelepedaggiProfileModel(
    var userData: TelepedaggiPVUserDataModel? = null,
    var deviceList: List<TelepedaggiPVDeviceModel>? = null,
    var contractDocument: TelepedaggiContractDocumentModel? = null,
    var offerSelected: TelepedaggiPVActualOffersProcessModel? = null,
    var userBusinessData: TelepedaggiPVUserBusinessDataModel? = null,
    var statoContratto: String? = null,
    var dataCessazione: String? = null) : Parcelable {
    companion object {
        @JvmField
        val PROFILE_MAPPER = Function<ProfiloResponse, TelepedaggiProfileModel> { resp ->
            TelepedaggiProfileModel().apply {
                userData = mapDatiClienteResponseToTelepedaggiPVUserDataModel(resp.datiCliente)
                deviceList = mapDispositivoResponseToTelepedaggiDeviceModel(resp.dispositivi)
                contractDocument = mapDocumentoContrattoRespToTelepedaggiContractDocumentModel(resp.documentoContratto)
                offerSelected = mapOffertaAttualeResponseToTelepedaggiPVActualOffersModel(resp.offertaSelezionata)
                userBusinessData = mapDatiClienteBusinessResponseToTelepedaggiPVUserBusinessDataModel(resp.datiClienteBusiness)
                // Contract state and termination date are copied unchanged, so a null in the
                // response stays null here.
                statoContratto = resp.statoContratto
                dataCessazione = resp.dataCessazione
            }
        }
    }
}
