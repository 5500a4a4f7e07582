package products

import app.resource.ResourceManager
import io.reactivex.functions.Consumer
import it.nornevel.move.core.torledor.model.TorledorProdottoModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel
import torledor.offers.TorledorOffersViewModel2

/**
 * The product catalog loaded for the private offer change (TorledorOffersFragment): it becomes the offers view
 * model's product and its pocket is selected for the current offer. In the modify-pocket view the pocket is the one
 * the user chose (subtitleKeyword set by the click); otherwise it is the current offer's own pocket.
 */
class ProductsLoadedConsumer(
    private val offersViewModel: TorledorOffersViewModel2,
    private val isModifyPocket: Boolean,
    private val currentOffer: TelepedaggiPVActualOffersProcessModel,
    private val resourceManager: ResourceManager
) : Consumer<TorledorProdottoModel> {

    override fun accept(product: TorledorProdottoModel) {
        resourceManager.hideLoading()
        offersViewModel.selectedProduct = product
        if (!isModifyPocket) {
            product.torledorProdottoPocketList?.firstOrNull { it.id == currentOffer.pocketId }?.subTitle?.let {
                offersViewModel.subtitleKeyword = it
            }
        }
        offersViewModel.updateSelection(currentOffer)
    }
}
