/*
 * Shows the obnovia screen under a default toolbar by inflating its layout into a view binding,
 * then passing the activity-scoped view model's obnovia live data to a dispatching observer bound
 * to the view lifecycle. Because the view model belongs to the activity, the same data instance is
 * shared with other fragments of that activity.
 */
package app.torledor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.ActiveObnoviaBinding
import app.core2.BindingFragment
import app.observers.DispatchingObserver
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import torledor.offers.TelepedaggiAfterSalesViewModel

class ActiveObnoviaFragment : BindingFragment<ActiveObnoviaBinding>() {
    private val viewModel: TelepedaggiAfterSalesViewModel by activityViewModels()

    override fun getToolbarType() = Toolbar.default(R.string.tlpd_obnovia)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ActiveObnoviaBinding {
        // The layout is inflated detached and added by hand only when requested, so `container!!`
        // throws if attachToParent is true while no container is given.
        val view = inflater.inflate(R.layout.fragment_tlpd_obnovia_attive, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        return ActiveObnoviaBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.obnoviaLiveData.observe(
            viewLifecycleOwner,
            DispatchingObserver(this)
        )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
