package app.dispatch

import com.EldaZa.us.mobility.network.model.tlpd.ListaConsensiPrivacyAnagraficaResponse
import com.EldaZa.us.mobility.network.model.tlpd.MandatoEsitoResponse
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiFirmResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoEsitoModel
import it.nornevel.move.core.torledor.model.TelepedaggiPVPrivacyModel
import it.nornevel.move.core.torledor.model.TorledorFirmModel

/**
 * The mappers of the consent, mandate outcome and signature responses, used by
 * TorledorModelMapper's accessors.
 */
object ConsentMapperLambdas {

    /** A missing consent list gives an empty list. */
    @JvmField
    val CONSENSI_TO_PRIVACY_MODELS = Function<ListaConsensiPrivacyAnagraficaResponse, List<TelepedaggiPVPrivacyModel>> { resp ->
        resp.listaConsensiPrivacy.orEmpty().map {
            TelepedaggiPVPrivacyModel(it.descrizione, it.idConsenso, it.ordinamento, it.valore)
        }
    }

    @JvmField
    val MANDATO_ESITO_TO_MODEL = Function<MandatoEsitoResponse, TelepedaggiMandatoEsitoModel> { resp ->
        TelepedaggiMandatoEsitoModel().apply { esitoMandato = resp.esitoMandato }
    }

    @JvmField
    val FIRMA_TO_MODEL = Function<TelepedaggiFirmResponse, TorledorFirmModel> { resp ->
        TorledorFirmModel().apply {
            agen = resp.agen
            app = resp.app
            canale = resp.canale
            cell = resp.cell
            cmp = resp.cmp
            codFis = resp.codFis
            dataRif = resp.dataRif
            email = resp.email
            idProc = resp.idProc
            idProdotto = resp.idProdotto
            nctr = resp.nctr
            nominativo = resp.nominativo
            ntrg = resp.ntrg
            piva = resp.piva
            prj = resp.prj
            prodotto = resp.prodotto
            soc = resp.soc
            tipoCli = resp.tipoCli
            tipoDoc = resp.tipoDoc
            tipoPersona = resp.tipoPersona
            tipop = resp.tipop
            upldMode = resp.upldMode
            upldSys = resp.upldSys
            url = resp.url
            smsSndKey = resp.smssndkey
        }
    }
}
