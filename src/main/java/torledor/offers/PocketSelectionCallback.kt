/*
 * Handles each product a reactive stream emits by storing it on the view model, finding the pocket
 * whose id matches the actual offers' pocketId, and posting a filled-in copy of that pocket to
 * productLiveData. One branch runs when a current process is present: it takes the additional
 * service list and the selected quantity from that process. The other branch builds the additional
 * service list from copies of the actual offers' services and also sets the policies. The loading
 * indicator is hidden at the end on every path, including when no pocket matches and nothing is
 * posted.
 */
package torledor.offers

import app.resource.ResourceManager
import it.nornevel.move.core.torledor.model.TorledorProdottoModel
import it.nornevel.move.core.torledor.model.TorledorServiziAggiuntiviModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVActualOffersProcessModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVPocketProcessModel
import it.nornevel.move.core.torledorPostVendita.model.mapScontiPVModelToScontiModel
import io.reactivex.functions.Consumer

class PocketSelectionCallback(
    val viewModel: TorledorProductViewModel,
    val hasCurrentProcess: Boolean,
    val currentProcess: TelepedaggiPVPocketProcessModel?,
    val actualOffers: TelepedaggiPVActualOffersProcessModel,
    val baseQuantity: Int,
    val resourceManager: ResourceManager
    ) : Consumer<TorledorProdottoModel> {

    /**
     * Receives the emitted product; all selection state is written to the shared product view
     * model rather than returned.
     */
    override fun accept(
        t: TorledorProdottoModel
    ) {
        viewModel.product = t
        // Both checks are needed: the null check lets currentProcess be used as non-null in the
        // rest of this branch.
        if (this.hasCurrentProcess && currentProcess != null) {
            val processModel = actualOffers.copy()
            // Works on a copy of the matching pocket rather than the element held in the product's
            // list; if no id matches, this branch posts nothing.
            val newPckt = viewModel.product?.torledorProdottoPocketList?.firstOrNull {
                it.id == processModel.pocketId
            }?.copy()
            if (newPckt != null) {
                newPckt.scontiModel = mapScontiPVModelToScontiModel(processModel.scontiModelPV)

                // The `== true` comparison treats a null flag as false, so the promiscuous-use
                // service is then taken from the pocket instead of from the offers.
                if (processModel.usoPromiscuoAttivo == true) {
                    viewModel.selectedService = processModel.serviziAggiuntivi?.firstOrNull {
                        it.id?.contains("Promiscuo") == true
                    }
                } else {
                    viewModel.selectedService = newPckt.additionalSeriviceList?.firstOrNull {
                        it.id?.contains("Promiscuo") == true
                    }
                }

                // The pending service is the first service whose tipology contains "DISP" and that
                // is not automatic.
                viewModel.pendingService = newPckt.additionalSeriviceList?.firstOrNull {
                    it.tipology?.contains("DISP") == true && it.automatico != true
                }

                // Quantity selected in the current process beyond the base quantity
                currentProcess.additionalServiceList?.firstOrNull {
                    it.tipology?.contains("DISP") == true && it.automatico != true
                }?.let { selectedSubscription ->
                    val tempQuantity = selectedSubscription.quantitaSelezionata ?: 1
                    // For example, a selected quantity of 3 with baseQuantity 1 makes ready true
                    // and selectedIndex 2. A null quantity counts as 1, so with baseQuantity 1
                    // ready is false and selectedIndex keeps its previous value.
                    val ready = tempQuantity > baseQuantity
                    viewModel.ready = ready
                    if (ready) {
                        viewModel.selectedIndex = (selectedSubscription.quantitaSelezionata ?: 1) - baseQuantity
                    }
                }

                // The cast fails at runtime if the list is null or is not an ArrayList.
                // Then its services (none for a null list) are copied into a new ArrayList.
                viewModel.additionalServices = currentProcess.additionalServiceList as? ArrayList<TorledorServiziAggiuntiviModel> ?: ArrayList(currentProcess.additionalServiceList.orEmpty())
                // The pocket and the view model now hold the same list instance, so later edits to
                // viewModel.additionalServices also appear in the posted pocket.
                newPckt.additionalSeriviceList = viewModel.additionalServices

                // postValue lets the emission arrive on a background thread; observers receive it
                // on the main thread.
                viewModel.productLiveData.postValue(newPckt)
            }

        } else {
            val processModel = actualOffers.copy()
            val newPckt = viewModel.product?.torledorProdottoPocketList?.firstOrNull {
                it.id == processModel.pocketId
            }?.copy()
            if (newPckt != null) {
                viewModel.pendingService = newPckt.additionalSeriviceList?.firstOrNull {
                    it.tipology?.contains("DISP") == true && it.automatico != true
                }

                if (processModel.usoPromiscuoAttivo == true) {
                    viewModel.selectedService = processModel.serviziAggiuntivi?.firstOrNull {
                        it.id?.contains("Promiscuo") == true
                    }
                } else {
                    viewModel.selectedService = newPckt.additionalSeriviceList?.firstOrNull {
                        it.id?.contains("Promiscuo") == true
                    }
                }
                newPckt.scontiModel = mapScontiPVModelToScontiModel(processModel.scontiModelPV)
                // Each service is copied, so edits made through the view model do not reach the
                // actual offers' service objects. A null serviziAggiuntivi leaves both the
                // pocket's own list and viewModel.additionalServices unchanged.
                val mutableList = processModel.serviziAggiuntivi?.let {
                    arrayListOf<TorledorServiziAggiuntiviModel>().apply {
                        processModel.serviziAggiuntivi?.let { list -> addAll(list.map { service -> service.copy() }) }
                    }
                }
                if (mutableList != null) {
                    newPckt.additionalSeriviceList = mutableList
                    viewModel.additionalServices = mutableList
                }
                newPckt.policiesList = processModel.policyList
                viewModel.productLiveData.postValue(newPckt)
            }
        }

        // Runs after both branches, whether or not a pocket was found.
        resourceManager.hideLoading()
    }
}
