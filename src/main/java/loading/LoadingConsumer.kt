package loading

import app.resource.ResourceManager
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Progress around a call: kind 4 (subscription) shows the loading of resourceManager, kind 5
 * (error) hides it and logs the error. With no resourceManager only the log is written.
 */
class LoadingConsumer(private val resourceManager: ResourceManager?, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        if (kind == 4) {
            resourceManager?.showLoading(false)
        } else {
            resourceManager?.hideLoading(false)
            if (value is Throwable) Timber.e(value)
        }
    }
}
