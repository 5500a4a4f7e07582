package app.dispatch

import com.EldaZa.us.mobility.network.model.tlpd.SospendiProcessoResponse
import com.EldaZa.us.mobility.network.model.tlpd.TargaListResponse
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoOffertaResponse
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoStepResponse
import com.EldaZa.us.mobility.network.model.tlpd.TorledorPaginaProdottoVantaggiResponse
import io.reactivex.functions.Function
import it.nornevel.move.core.torledor.model.Box
import it.nornevel.move.core.torledor.model.TitoloPromoModel
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaModel
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoOffertaPromoModel
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoStepModel
import it.nornevel.move.core.torledor.model.TorledorPaginaProdottoVantaggiModel
import it.nornevel.move.core.torledor.model.TorledorPlatesModel
import it.nornevel.move.core.torledor.model.TorledorSospendiResponseModel

/**
 * The mappers of the product page, plates and suspension responses, used by TorledorModelMapper's
 * accessors.
 */
object ProcessPageMapperLambdas {

    private fun steps(list: List<TorledorPaginaProdottoStepResponse>?) = ArrayList(list.orEmpty().map { item ->
        TorledorPaginaProdottoStepModel().apply {
            descrizione = item.descrizione
            // a box only when the response has one; otherwise the default stays
            item.box?.let { box = Box(it.testo, it.idImmagine) }
            descrizione2 = item.descrizione2
            descrizione3 = item.descrizione3
        }
    })

    private fun vantaggi(list: List<TorledorPaginaProdottoVantaggiResponse>?) = ArrayList(list.orEmpty().map { item ->
        TorledorPaginaProdottoVantaggiModel().apply {
            titolo = item.titolo
            descrizione = item.descrizione
            idImmagine = item.idImmagine
        }
    })

    /**
     * Missing step, advantage and title lists become empty. A promo model is always set; it keeps
     * its defaults when the response has no promo.
     */
    @JvmField
    val PAGINA_PRODOTTO_TO_MODEL = Function<TorledorPaginaProdottoOffertaResponse, TorledorPaginaProdottoOffertaModel> { resp ->
        TorledorPaginaProdottoOffertaModel().apply {
            titolo = resp.titolo
            step = steps(resp.step)
            testoButton1 = resp.testoButton1
            descrizioneButton1 = resp.descrizioneButton1
            vantaggi = vantaggi(resp.vantaggi)
            testoButton2 = resp.testoButton2
            sottotitolo1 = resp.sottotitolo1
            sottotitolo2 = resp.sottotitolo2
            descrizioneContatto = resp.descrizioneContatto
            noteLegali = resp.noteLegali
            promo = TorledorPaginaProdottoOffertaPromoModel().apply {
                resp.promo?.let { promoResp ->
                    titolo = promoResp.titolo
                    step = steps(promoResp.step)
                    testoButton1 = promoResp.testoButton1
                    descrizioneButton1 = promoResp.descrizioneButton1
                    vantaggi = vantaggi(promoResp.vantaggi)
                    testoButton2 = promoResp.testoButton2
                    sottotitolo1 = promoResp.sottotitolo1
                    sottotitolo2 = promoResp.sottotitolo2
                    descrizioneContatto = promoResp.descrizioneContatto
                    noteLegali = promoResp.noteLegali
                    titoliPromo = ArrayList(promoResp.titoliPromo.orEmpty().map {
                        TitoloPromoModel().apply {
                            text = it.text
                            fontFamily = it.fontFamily
                            size = it.size
                            color = it.color
                        }
                    })
                }
            }
        }
    }

    /** Each plate keeps its number and alias; a missing list gives an empty one. */
    @JvmField
    val TARGHE_TO_PLATES = Function<TargaListResponse, List<TorledorPlatesModel>> { resp ->
        resp.targhe.orEmpty().map {
            TorledorPlatesModel().apply {
                numberVehicle = it.numeroTarga
                vehicle = it.aliasTarga
            }
        }
    }

    @JvmField
    val SOSPENDI_TO_MODEL = Function<SospendiProcessoResponse, TorledorSospendiResponseModel> { resp ->
        TorledorSospendiResponseModel().apply { currentStep = resp.stepAttuale }
    }
}
