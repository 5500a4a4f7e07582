package app.mapper

import com.EldaZa.us.mobility.network.model.tlpd.ListCaselloEntrataResponse
import com.EldaZa.us.mobility.network.model.tlpd.ListDocsResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.TelepedaggiDIPModel
import it.nornevel.move.core.torledor.model.mapDocumentoResponseToModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVCaselloModel

/**
 * The mappers of the document and entry booth responses, used by TorledorModelMapper's accessors.
 */
object DocumentMapperLambdas {

    /** The document list is never null: a response without documents gives an empty one. */
    @JvmField
    val LIST_DOCS_TO_DIP = Function<ListDocsResponse, TelepedaggiDIPModel> { resp ->
        TelepedaggiDIPModel().apply {
            documentInformativi = ArrayList(resp.documentiAggiornati.orEmpty().map { mapDocumentoResponseToModel(it) })
        }
    }

    /** The same mapping as the after-sale one, kept on TelepedaggiPVCaselloModel. */
    @JvmField
    val CASELLI_TO_MODELS: Function<ListCaselloEntrataResponse, ArrayList<TelepedaggiPVCaselloModel>> =
        TelepedaggiPVCaselloModel.MAPPER
}
