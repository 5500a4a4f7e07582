package app.parking3

import com.EldaZa.us.mobility.network.model.tlpd.AnagraficaResponse
import com.EldaZa.us.mobility.network.model.tlpd.QuestionarioAdeguatezzaResponse
import com.EldaZa.us.mobility.network.model.tlpd.TelepedaggiRicontattoResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.TelepedaggiQuestionarioAdeguatezzaModel
import it.nornevel.move.core.torledor.model.TelepedaggiRecontactResponseModel
import it.nornevel.move.core.torledor.model.TelepedaggiUser
import it.nornevel.move.core.torledor.model.mapAgenziaDiRifListResponseToTorledorContactAgencyList
import it.nornevel.move.core.torledor.model.mapIndirizzoResidenzaResponseToResidenzialAddressModel
import it.nornevel.move.core.torledor.model.mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel

/**
 * The mappers of the customer's responses (personal data, questionnaire, call-back request), used
 * by TorledorModelMapper's accessors.
 */
object CustomerMapperLambdas {

    /** Every field but the verified flag comes from the detail block, null when it is missing. */
    @JvmField
    val ANAGRAFICA_TO_USER = Function<AnagraficaResponse, TelepedaggiUser> { resp ->
        val detail = resp.anagraficaDettaglio
        TelepedaggiUser().apply {
            name = detail?.nome
            surname = detail?.cognome
            birthDate = detail?.dataNascita
            birthPlace = detail?.comuneNascita
            fiscalCode = detail?.codiceFiscale
            gender = detail?.sesso
            birthProvince = detail?.provinciaNascita
            phoneNumber = detail?.numeroTelefono
            mail = detail?.mail
            agencyList = mapAgenziaDiRifListResponseToTorledorContactAgencyList(detail?.agenziaDiRiferimento?.filterNotNull())
            residentialAddress = mapIndirizzoResidenzaResponseToResidenzialAddressModel(detail?.indirizzoResidenza)
            fiscalCodeVerified = resp.cfVerificato
        }
    }

    @JvmField
    val QUESTIONARIO_TO_MODEL = Function<QuestionarioAdeguatezzaResponse, TelepedaggiQuestionarioAdeguatezzaModel> { resp ->
        mapQuestionarioAdeguatezzaResponseToTelepedaggiQuestionarioAdeguatezzaModel(resp)
    }

    @JvmField
    val RICONTATTO_TO_RECONTACT = Function<TelepedaggiRicontattoResponse, TelepedaggiRecontactResponseModel> { resp ->
        TelepedaggiRecontactResponseModel().apply {
            phone = resp.cellulare
            message = resp.messaggio
            slot = resp.slot
            esito = resp.esito
            dettaglio = resp.dettaglio
        }
    }
}
