package loading

import app.resource.ResourceManager
import io.reactivex.functions.Action

/** The call completed: the loading of resourceManager (if any) is hidden. */
class LoadingAction(private val resourceManager: ResourceManager?, private val kind: Int) : Action {
    override fun run() {
        resourceManager?.hideLoading(false)
    }
}
