package app.parking3

import com.EldaZa.us.mobility.network.model.tlpd.MandatoAttivaResponse
import com.EldaZa.us.mobility.network.model.tlpd.OfferteResponse
import com.EldaZa.us.mobility.network.model.tlpd.WidgetListResponse
import com.EldaZa.us.mobility.network.model.tlpd.WidgetTypeResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.TelepedaggiDetailPocketModel
import it.nornevel.move.core.torledor.model.TelepedaggiMandatoResponseModel
import it.nornevel.move.core.torledor.model.TorledorDatiProdottoModel
import it.nornevel.move.core.torledor.model.TorledorProdottoModel
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel
import it.nornevel.move.core.torledor.model.TorledorWidgetModel
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus
import it.nornevel.move.core.torledor.model.mapIdentificativiDispositiviResponseToTorledorIdentifyDevice
import it.nornevel.move.core.torledor.model.mapPoliciesResponseToTorledorPolizzaModel
import it.nornevel.move.core.torledor.model.mapScontiResponseToScontiModel
import it.nornevel.move.core.torledor.model.mapServiziAggiuntiviResponseToServiziAggiuntiviModel

/**
 * The mappers of the toll offers' responses (widgets, products, mandate activation), used by
 * TorledorModelMapper's accessors.
 */
object OfferMapperLambdas {

    /** One widget a response item; the state maps to a status, an unknown one to null. */
    @JvmField
    val WIDGETS_TO_MODELS = Function<WidgetListResponse, List<TorledorWidgetModel>> { resp ->
        resp.widgetResponse.orEmpty().map { widget ->
            TorledorWidgetModel().apply {
                status = when (widget.stato) {
                    WidgetTypeResponse.sospeso -> TorledorWidgetStatus.SUSPENDED
                    WidgetTypeResponse.proposto -> TorledorWidgetStatus.PROPOSED
                    WidgetTypeResponse.acquistato -> TorledorWidgetStatus.BOUGHT
                    WidgetTypeResponse.cessato -> TorledorWidgetStatus.CEASED
                    null -> null
                }
                price = widget.prezzo
                recurrence = widget.ricorrenza
                title = widget.titolo
                processId = widget.id
                offerType = widget.tipoOfferta
                date = widget.data
                offersName = widget.nomeOfferta
                contractId = widget.numeroContratto
                dataCessazione = widget.dataCessazione
                // set only when present, so a missing list keeps the model's default
                if (widget.identificativiDispositivi != null) {
                    deviceList = mapIdentificativiDispositiviResponseToTorledorIdentifyDevice(widget.identificativiDispositivi).toMutableList()
                }
            }
        }
    }

    /** Every package of every offer becomes a pocket; the product data come from the top level. */
    @JvmField
    val OFFERTE_TO_PRODOTTO = Function<OfferteResponse, TorledorProdottoModel> { resp ->
        val product = TorledorDatiProdottoModel().apply {
            title = resp.titolo
            urlImage = resp.urlImmagine
            description = resp.descrizione
            subTitle = resp.sottotitolo
            legalNotices = resp.noteLegali
        }
        val pockets = ArrayList<TorledorProdottoPocketModel>()
        resp.offerteResponse?.forEach { offer ->
            offer.pacchetti?.forEach { pacchetto ->
                pockets.add(TorledorProdottoPocketModel().apply {
                    title = pacchetto.titolo ?: ""
                    subTitle = pacchetto.tipo ?: ""
                    firstTitleDescription = pacchetto.sottotitolo1
                    secondTitleDescription = pacchetto.sottotitolo2
                    price = pacchetto.prezzo
                    priceBusiness = pacchetto.prezzoBusiness
                    pricePeriod = pacchetto.ricorrenza
                    bodyDescription = pacchetto.descrizione
                    tipology = offer.tipologiaOfferta
                    id = pacchetto.id
                    additionalSeriviceList = mapServiziAggiuntiviResponseToServiziAggiuntiviModel(pacchetto.serviziAggiuntivi)
                    policiesList = mapPoliciesResponseToTorledorPolizzaModel(pacchetto.polizze)
                    detailPocket = TelepedaggiDetailPocketModel().apply {
                        titleProduct = offer.titolo
                        subTitle = offer.sottotitolo
                        advategesSelected = offer.vantaggi
                        idProduct = offer.id
                    }
                    scontiModel = mapScontiResponseToScontiModel(pacchetto.scontiResponse)
                    contributoAttivazione = pacchetto.contributoAttivazione
                })
            }
        }
        TorledorProdottoModel(pockets, product)
    }

    @JvmField
    val MANDATO_ATTIVA_TO_MODEL = Function<MandatoAttivaResponse, TelepedaggiMandatoResponseModel> { resp ->
        TelepedaggiMandatoResponseModel().apply {
            link = resp.link
            orderReference = resp.orderReference
        }
    }
}
