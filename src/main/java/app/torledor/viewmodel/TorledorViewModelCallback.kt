/*
 * Routes the results of the torledor view model's Rx requests back into that view model. Used as a
 * Function, it stores a loaded process in TorledorRepository and on the view model, may request
 * the user profile, then posts navigation. Used as a Consumer, the branch fixed at construction
 * picks one handler for the emitted value. Most handlers hide loading first, then post a
 * SingleEvent to one of the view model's LiveData fields, often carrying an IvpNetworkException
 * taken from the value.
 */
package app.torledor.viewmodel

import app.core2.SingleEvent
import timber.log.Timber
import app.network.NetworkException as IvpNetworkException
import app.resource.ResourceManager
import app.torledor.TorledorRepository
import it.nornevel.move.core.common.user.model.MediaDocument
import it.nornevel.move.core.torledor.model.NavigationProcessView
import it.nornevel.move.core.torledor.model.TorledorProcessoModel
import it.nornevel.move.core.torledor.model.TorledorWidgetStatus
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Handles the results of the view model's requests; [branch] selects the handler.
 */
class TorledorViewModelCallback(
        val resourceManager: ResourceManager?,
        val viewModel: TorledorViewModel,
        val branch: Int
) : Consumer<Any?>,
    Function<TorledorProcessoModel, Unit> {

    /**
     * Takes the same fields with the first two parameters swapped and only delegates to the
     * primary constructor.
     */
    constructor(
        viewModel: TorledorViewModel,
        resourceManager: ResourceManager?,
        branch: Int
    ) : this(resourceManager, viewModel, branch)

    @Throws(Exception::class)
    override fun apply(torledorProcessoModel: TorledorProcessoModel) {
        // The model is stored in the repository cache and on the view model, and the repository's
        // processLoaded flag is set.
        TorledorRepository.setCachedProcess(torledorProcessoModel)

        viewModel.process = torledorProcessoModel

        TorledorRepository.processLoaded = true

        // The safe calls make a missing detailData, userData or referenceAgency count as a missing
        // address. The profile is therefore fetched in those cases as well as when the agency
        // description is null or empty.
        if (viewModel.process.detailData?.userData?.referenceAgency?.address == null || viewModel.process.detailData?.userData?.referenceAgency?.agencyDescription.isNullOrEmpty()) {
            TorledorRepository.getUserProfile()
        }

        // Needs a non-null resourceManager. Every branch of accept except branch 5 asserts the
        // same with !!.
        resourceManager!!.hideLoading()

        // The status is fixed here, not read from the model
        val widgetStatus: TorledorWidgetStatus? = TorledorWidgetStatus.SUSPENDED
        // Because the status is always SUSPENDED, navView is always VIEW_PROCESS_STEP and the else
        // case is never taken.
        val navView = when (widgetStatus) {
            TorledorWidgetStatus.SUSPENDED -> NavigationProcessView.VIEW_PROCESS_STEP
            else -> null
        }
        viewModel.navigationLiveData.postValue(SingleEvent(navView))
    }

    override fun accept(value: Any?) {
        // Branch 3, and any other value not listed, falls through to the else handler.
        when (branch) {
            0 -> {
                resourceManager!!.hideLoading()
                // The process was saved: the stepper's offer summary follows it.
                viewModel.submitResultLiveData.postValue(SingleEvent(true))
                viewModel.navigationLiveData.postValue(
                    SingleEvent(NavigationProcessView.VIEW_PROCESS_STEP))
            }

            1 -> {
                resourceManager!!.hideLoading()
                // The value is only logged as text. A value that is not a network exception is
                // logged but posts nothing.
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.processErrorLiveData.postValue(SingleEvent(it))
                }
            }

            2 -> {
                resourceManager!!.hideLoading()
                // This cast needs the value to be a Throwable or null, unlike the other branches,
                // which log it inside a string.
                Timber.e(value as Throwable?)
                (value as? IvpNetworkException)?.let {
                    viewModel.documentErrorLiveData.postValue(SingleEvent(it))
                }
            }

            // Does the same as branch 0 without the submit result: it hides loading and navigates
            // to the process step.
            4 -> {
                resourceManager!!.hideLoading()
                viewModel.navigationLiveData.postValue(
                    SingleEvent(NavigationProcessView.VIEW_PROCESS_STEP))
            }

            5 -> {
                // This is the only branch that allows a null resourceManager. It then skips hiding
                // the loading but still logs and posts the error.
                if (resourceManager != null) {
                    resourceManager.hideLoading()
                }
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.processErrorLiveData.postValue(SingleEvent(it))
                }
            }

            6 -> {
                resourceManager!!.hideLoading()
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.saveResultLiveData.postValue(SingleEvent(it))
                }
            }

            7 -> {
                resourceManager!!.hideLoading()
                viewModel.navigationLiveData.postValue(
                    SingleEvent(NavigationProcessView.VIEW_PROCESS_STEP))
            }

            8 -> {
                resourceManager!!.hideLoading()
                Timber.e("TelepedaggiActivityViewModel, $value")
                // Only network exceptions are posted; any other value is just logged.
                if (value is IvpNetworkException) {
                    // For status 406 a copy is built whose message has the error code appended.
                    // For example, message "Invalid" with code "E1" becomes "Invalid. E1". All
                    // other fields are copied unchanged.
                    if (value.statusCode == 406) {
                        val withCode = IvpNetworkException(value.url, value.errorCode, value.message + ". " + value.errorCode, value.status, value.statusCode, value.cause, value.errorMessage)
                        viewModel.saveResultLiveData.postValue(SingleEvent(withCode))
                    } else {
                        viewModel.saveResultLiveData.postValue(SingleEvent(value))
                    }
                }
            }

            9 -> {
                resourceManager!!.hideLoading()
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.saveResultLiveData.postValue(SingleEvent(it))
                }
            }

            10 -> {
                resourceManager!!.hideLoading()
                // Only the outcome is posted; the value itself is not read.
                viewModel.ibanValidityLiveData.postValue(SingleEvent(true))
            }

            11 -> {
                // The voucher id is cleared on every outcome of this branch, before the error code
                // is examined.
                viewModel.process.let { it.idVoucher = null }
                resourceManager!!.hideLoading()
                // The value must be an IvpNetworkException here, and its errorCode is matched as a
                // string.
                val code = (value as IvpNetworkException).errorCode
                // The two listed codes post true as a validation result. Any other code goes to
                // resourceManager.showError instead of to a LiveData field.
                when (code) {
                    "404102" -> viewModel.validationLiveData.postValue(SingleEvent(true))
                    "403100" -> viewModel.validationLiveData.postValue(SingleEvent(true))
                    else -> {
                        resourceManager!!.showError(value)
                    }
                }
                Timber.e("TelepedaggiActivityViewModel, $value")
            }

            12 -> run {
                resourceManager!!.hideLoading()
                // The value must be a MediaDocument, and it is posted as the loaded document.
                viewModel.documentLiveData.postValue(SingleEvent(value as MediaDocument))
            }
            13 -> {
                resourceManager!!.hideLoading()
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.documentErrorLiveData.postValue(SingleEvent(it))
                }
            }

            else -> {
                // Handles the value the same way as branch 9, posting network exceptions to
                // saveResultLiveData, and is also reached for branch 3.
                resourceManager!!.hideLoading()
                Timber.e("TelepedaggiActivityViewModel, $value")
                (value as? IvpNetworkException)?.let {
                    viewModel.saveResultLiveData.postValue(SingleEvent(it))
                }
            }
        }
    }
}
