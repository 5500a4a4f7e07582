/*
 * Routes whatever an RxJava stream hands to this Consumer, either a result model or an error, into
 * the LiveData fields and state of a TelepedaggiAfterSalesViewModel. The integer fixed at
 * construction picks one branch, so one instance serves one kind of outcome. Nearly every branch
 * calls setLoading on the optional ResourceManager and wraps values in SingleEvent. Error branches
 * keep only IvpNetworkException and otherwise just log, except cases 9 and 10, which pass errors
 * to showError. Case 8 also writes shared state: view model fields and static flags on
 * LanroTorContractApi.
 */
package torledor.offers

import androidx.lifecycle.MutableLiveData
import app.core2.SingleEvent
import timber.log.Timber
import app.network.NetworkException as IvpNetworkException
import app.resource.ResourceManager
import it.nornevel.move.core.common.user.model.MediaDocument
import it.nornevel.move.core.torledor.model.NavigationModifyOffersView
import it.nornevel.move.core.torledor.model.TorledorUrlDataFirmModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractListModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel
import torledor.postvendita.LanroTorContractApi
import io.reactivex.functions.Consumer

/**
 * Handles the results and errors of the view model's requests; [caseId] selects the handler.
 */
class TelepedaggiViewModelCallback(
    private val viewModel: TelepedaggiAfterSalesViewModel,
    private val resourceManager: ResourceManager?,
    private val caseId:Int
) : Consumer<Any?> {

    /**
     * Takes the same arguments in a different order and delegates to the primary constructor, so
     * both orders build identical instances.
     */
    constructor(
        resourceManager: ResourceManager?,
        viewModel: TelepedaggiAfterSalesViewModel,
        caseId: Int
    ) : this(viewModel, resourceManager, caseId)

    /**
     * Each branch casts o without checking it first, so an emission of the wrong type, or null
     * where a non-null model is expected, throws inside accept instead of being ignored.
     */
    override fun accept(o: Any?) {
        when (caseId){
            // Ignores o completely, so any emission, even null, sends the view to
            // VIEW_PROCESS_STEP.
            0->{
                viewModel.navigationLiveData.value =
                    SingleEvent(NavigationModifyOffersView.VIEW_PROCESS_STEP)
                resourceManager?.setLoading()
            }
            1->{
                // Cases 1, 7 and the else branch behave the same: a null throwable or one that is
                // not an IvpNetworkException only clears loading and posts nothing.
                val throwable = o as Throwable?
                resourceManager?.setLoading()
                (throwable as? IvpNetworkException)?.let {
                    viewModel.invoiceLiveData.value = SingleEvent(throwable)
                }
            }
            2->{
                val throwable = o as Throwable?
                resourceManager?.setLoading()
                Timber.d("TelepedaggiPostSaleActivityViewModel, $throwable")
                // A null throwable fails the is check, so nothing is posted; cases 2 and 11 differ
                // only in when they log.
                throwable.let { if (it is IvpNetworkException) {
                    viewModel.invoiceLiveData.value = SingleEvent(it)
                } }
            }
            3 -> {
                val model = o as TelepedaggiContractListModel
                resourceManager?.setLoading()

                viewModel.contractListLiveData.value = SingleEvent(model)
            }
            4->{
                val model = o as TelepedaggiProfileModel
                resourceManager?.setLoading()
                // profileLiveData is nullable, so the model is dropped when it is absent. It is
                // not wrapped in SingleEvent, so LiveData hands it again to every new observer.
                viewModel.profileLiveData?.value = model
            }
            5->{
                val throwable = o as Throwable?
                Timber.d("TelepedaggiPostSaleActivityViewModel, $throwable")
                resourceManager?.setLoading()
                throwable.let { if (it is IvpNetworkException){
                    // Network errors here go to addressLiveData instead of invoiceLiveData.
                    viewModel.addressLiveData.value = SingleEvent(it)
                } }
            }
            6->{
                val model = o as TorledorUrlDataFirmModel
                viewModel.urlLiveData.value = model
                resourceManager?.setLoading()
            }
            7->{
                val throwable = o as Throwable?
                resourceManager?.setLoading()
                (throwable as? IvpNetworkException)?.let {
                    viewModel.invoiceLiveData.value = SingleEvent(throwable)
                }
            }
            8->{
                val model = o as TelepedaggiContractDetailModel
                // A missing contractId reaches setActiveContract as an empty string.
                viewModel.setActiveContract(model.contractId ?: "")

                // The !! throws if contractDetailLiveData is null. That happens after
                // setActiveContract has run but before contractDetail, the flags and loading are
                // updated.
                viewModel.contractDetailLiveData!!.value = model

                viewModel.contractDetail = model
                viewModel.isPromiscuo = model.usoPromiscuoAttivo ?: false
                // These flags are set on LanroTorContractApi itself, so they are shared
                // beyond this view model; a null field counts as false.
                LanroTorContractApi.isLoading = model.usoPromiscuoAttivo ?: false
                LanroTorContractApi.isRefreshing = model.usoPromiscuoAcquistato ?: false
                LanroTorContractApi.isProcessing = model.bloccoValidaIban ?: false
                viewModel.updateStickyMessages(model)

                // Runs last, so if any earlier step in this branch throws, loading is never
                // cleared.
                resourceManager?.setLoading()
            }
            9->{
                val throwable =  o as Throwable?
                resourceManager?.setLoading()
                // The last stored contract detail is shown again to the refresh LiveData's observers.
                viewModel.contractDetail?.let {
                    viewModel.contractDetailRefreshLiveData.value = it

                }
                Timber.d("TelepedaggiPostSaleActivityViewModel, $throwable")
                // The refresh is posted before this line, so a null o still republishes the stored
                // detail and then throws here.
                resourceManager?.showError(throwable!!)
            }
            10->{
                val throwable = o as Throwable?
                viewModel.selectedDestination = null
                resourceManager?.setLoading()
                // A non-IvpNetworkException is shown as it is; a null [o] throws instead
                // of reaching showError.
                if (throwable !is IvpNetworkException) resourceManager?.showError(throwable!!) else
                if ((throwable as IvpNetworkException).errorCode == "404102"){
                    viewModel.handledErrorLiveData.value = SingleEvent(true)
                }
                else if (throwable.errorCode == "403100"){
                    viewModel.handledErrorLiveData.value = SingleEvent(true)
                }
                else{
                    resourceManager?.showError(throwable)
                    Timber.d("TelepedaggiPostSaleActivityViewModel, $throwable")
                }
            }
            11->{
                val throwable = o as Throwable?
                Timber.d("TelepedaggiPostSaleActivityViewModel, $throwable")
                resourceManager?.setLoading()
                throwable.let { if (it is IvpNetworkException) {
                    viewModel.invoiceLiveData.value = SingleEvent(it)
                } }
            }
            12->{
                val withNameModel = o as MediaDocument
                resourceManager?.setLoading()

                // The MediaDocument is delivered once through SingleEvent.
                viewModel.documentLiveData.value = SingleEvent(withNameModel)
            }
            13->{
                val throwable = o as Throwable?
                resourceManager?.setLoading()
                Timber.d("TelepedaggiActivityViewModel, $throwable")
                throwable.let { if (it is IvpNetworkException) {
                    // Network errors go to paymentLiveData, not to the invoice or address
                    // LiveData.
                    viewModel.paymentLiveData.value = SingleEvent(it)
                } }
            }
            else->{
                // Handles every caseId outside 0 to 13, negatives included, in the same way as
                // cases 1 and 7.
                val throwable = o as Throwable?
                resourceManager?.setLoading()
                Timber.d("TelepedaggiActivityViewModel, $throwable")
                (throwable as? IvpNetworkException)?.let {
                    viewModel.invoiceLiveData.value = SingleEvent(throwable)
                }
            }
        }
    }


}
