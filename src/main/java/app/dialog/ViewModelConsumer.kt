package app.dialog

import registration.RegistrationState
import app.resource.ResourceManager
import app.core2.SingleEvent
import app.core2.Result
import app.auth.AuthEvent
import app.nav.event.MandatoryStepList
import y2.RetrofitException
import io.reactivex.functions.Consumer

/**
 * Single callback class whose behaviour is chosen by kind: 0 maps login errors, 1 delivers the
 * registration state, 2 handles a failed check of the mandatory steps, any other value hands the
 * steps still due to the mandatory-data host (PostLoginAction's checks).
 */
class ViewModelConsumer : Consumer<Any?> {

    private val viewModel: LoginViewModel
    private val resourceManager: ResourceManager?
    private val kind: Int

    constructor(resourceManager: ResourceManager?, viewModel: LoginViewModel, kind: Int) {
        this.kind = kind
        this.resourceManager = resourceManager
        this.viewModel = viewModel
    }

    /**
     * This constructor always uses kind 0, the login error mapping.
     */
    constructor(viewModel: LoginViewModel, resourceManager: ResourceManager?) {
        this.viewModel = viewModel
        this.resourceManager = resourceManager
        kind = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        when (kind) {
            0 -> {
                val e = obj as Throwable
                // The cast assumes every error here is a RetrofitException; any other Throwable
                // fails with ClassCastException. 403001 flags wrong credentials as a one-shot
                // event, 403002 a temporary password.
                if ((e as RetrofitException).errorResponse.errorCode == 403001) {
                    viewModel.wrongCredentialsError.value = SingleEvent(true)
                } else if (e.errorResponse.errorCode == 403002) {
                    viewModel.tempPasswordError.value = Result.Success(true)
                } else {
                    resourceManager?.showError(e)
                }
            }
            1 -> {
                val response = obj as RegistrationState
                resourceManager?.hideProgress()
                viewModel.secondaryLiveData.value.value = Result.Success(response)
            }
            2 -> {
                val it = obj as Throwable
                resourceManager?.hideProgress()
                resourceManager?.showError(it)
                // On failure the host still gets a list, an empty one (it then ends its flow).
                (resourceManager as? NavigableFragment)?.navigateMandatorySteps(MandatoryStepList(emptyList()))
            }
            else -> {
                val missingDataList = obj as List<AuthEvent>
                resourceManager?.hideProgress()
                (resourceManager as? NavigableFragment)?.navigateMandatorySteps(MandatoryStepList(missingDataList))
            }
        }
    }
}
