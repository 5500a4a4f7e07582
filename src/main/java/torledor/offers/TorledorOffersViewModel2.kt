/*
 * Keeps the state for selecting an offer. updateSelection takes the pocket from selectedProduct
 * whose subtitle contains subtitleKeyword and picks its first non-automatic "DISP" service as
 * selectedService. It then rebuilds the additional services from the process model through
 * mapAdditionalServices and posts a copy of the pocket to pocketLiveData. selectedProduct must be
 * set before updateSelection is called, otherwise the call returns without posting anything.
 */
package torledor.offers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import it.nornevel.move.core.torledor.model.TorledorProdottoModel
import it.nornevel.move.core.torledor.model.TorledorProdottoPocketModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel
import io.reactivex.disposables.CompositeDisposable

class TorledorOffersViewModel2(application: Application) : AndroidViewModel(application) {
    var selectedProduct: TorledorProdottoModel? = null
    @JvmField
    var selectedService: TorledorServiziAggiuntiviModel? = null
    /**
     * When true, updateSelection appends selectedService after the mapped services.
     */
    @JvmField
    var includeSelectedService = false
    var pocketLiveData: MutableLiveData<TorledorProdottoPocketModel> = MutableLiveData()
    var additionalServices: ArrayList<TorledorServiziAggiuntiviModel> = ArrayList()
    /**
     * Substring that a pocket's subTitle must contain for updateSelection to choose it.
     */
    @JvmField
    var subtitleKeyword = "canone"
    var disposables = CompositeDisposable()
    var isLoading = MutableLiveData(false)

    /**
     * For services [A automatic, B, C] and selected service S, the result is [A, copy of S with
     * B's listCMId, copy of S with C's listCMId]. If selectedService is null, B and C are dropped.
     * A null serviziAggiuntivi yields null.
     */
    fun mapAdditionalServices(model: TelepedaggiPVActualOffersProcessModel): java.util.ArrayList<TorledorServiziAggiuntiviModel>? {
        // Non-automatic services other than the selected one are replaced by a copy of the selected service
        val services: java.util.ArrayList<TorledorServiziAggiuntiviModel>? = model.serviziAggiuntivi?.let { modelServices ->
            java.util.ArrayList<TorledorServiziAggiuntiviModel>().apply {
                modelServices.forEach {
                    if (selectedService?.id == it.id || it.automatico == true) {
                        add(it)
                    } else {
                        selectedService?.let { it1 ->
                            add(it1.copy().apply { listCMId = it.listCMId })
                        }
                    }
                }
            }
        }
        return services
    }

    fun updateSelection(model: TelepedaggiPVActualOffersProcessModel) {
        var currentPocket = selectedProduct?.torledorProdottoPocketList?.firstOrNull {
            it.subTitle?.contains(subtitleKeyword) == true
        } ?: return
        // A copy is taken so that clearing scontiModel below does not touch the service object
        // inside the product.
        selectedService = currentPocket.additionalSeriviceList?.firstOrNull {
            it.tipology?.contains("DISP") == true && it.automatico != true
        }?.copy()

        currentPocket = currentPocket.copy()
        // Discounts are kept only when the process model refers to this same pocket.
        if (model.pocketId != currentPocket.id) {
            currentPocket.scontiModel = null
            selectedService?.scontiModel = null
        }
        // selectedService has already been replaced above, so the mapping uses the newly chosen
        // service.
        mapAdditionalServices(model)?.let { services ->
            additionalServices = arrayListOf()
            additionalServices = services
            if (includeSelectedService) {
                selectedService?.let {
                    additionalServices.add(it)
                }
            }
            currentPocket.additionalSeriviceList = additionalServices
        }
        // Policies are always taken from the process model, even when mapping yields null.
        currentPocket.policiesList = model.policyList

        pocketLiveData.postValue(currentPocket)
    }

    override fun onCleared() {
        // clear disposes the current subscriptions but keeps the container usable.
        disposables.clear()
        super.onCleared()
    }
}
