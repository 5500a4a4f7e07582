package app.parking.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.core2.BindingFragment
import app.nav.event.NavigationEvent
import it.nornevel.move.R
import it.nornevel.move.widget.NavBar
import it.nornevel.move.widget.Toolbar
import maps.MapItem

/**
 * Puts a subclass's content inside a shared layout with a nav bar whose end icon closes the
 * screen. Subclasses give the title through getTitleResId.
 */
abstract class ModalWrapperFragment<T : ViewBinding> : BindingFragment<T>() {
    abstract fun getTitleResId(): Int

    /** The content's views, inflated by the subclass. */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding

    @Suppress("UNCHECKED_CAST")
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): T =
        inflateBinding(inflater, container, attachToRoot) as T

    /** The car park's pin for this screen, null when its position is unknown. */
    open fun createScreenState(): MapItem? = null

    /** Run when the view goes (a screen clears its "screen tracked" flag there). */
    open fun clearState() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
    }

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_modal_wrapper, container,
            false).let { wrapper ->
            val contentViewGroup = wrapper.findViewById<FrameLayout>(R.id.content)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(wrapper.resources.getResourceName(R.id.content))
                )
            val navBar = wrapper.findViewById<NavBar>(R.id.navBar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(wrapper.resources.getResourceName(R.id.navBar))
                )
            // The root of the wrapper layout must be a ConstraintLayout, otherwise this cast
            // throws.
            val root = wrapper as ConstraintLayout
            // The subclass content is inflated with the content frame as its parent and then added
            // to it; the wrapper root is returned, not the content.
            super.onCreateView(inflater, contentViewGroup, savedInstanceState).let { content ->
                contentViewGroup.addView(content)
                navBar.setTitle(resources.getString(getTitleResId()))
                navBar.setOnIconEndClickListener {
                    navigate(NavigationEvent.Close)
                }
                root
            }
        }

}
