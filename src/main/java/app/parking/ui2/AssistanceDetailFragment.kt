package app.parking.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import it.nornevel.move.widget.Toolbar
import maps.MapItem

/**
 * Base of the car-park detail screens of a stop or an exit in progress: the screen's layout (from
 * getBinding or createBinding), the toolbar with the screen's title, the car park's pin, and the
 * hooks run when the view goes (the screens clear their "screen tracked" flag there).
 */
abstract class AssistanceDetailFragment : BaseFragment() {

    /** The screen's views; a screen overrides this or createBinding. */
    open fun getBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding =
        throw IllegalStateException("${javaClass.simpleName} makes no binding")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding =
        getBinding(inflater, container, attachToRoot)

    /** The car park's pin, null when its position is unknown. */
    open fun getMapItem(): MapItem? = null

    abstract fun getTitleResId(): Int

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.default(getTitleResId())

    /** The view went: the next view tracks the screen again. */
    open fun clearAnalyticsFlag() {}

    open fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearAnalyticsFlag()
        onViewDestroyed()
    }
}
