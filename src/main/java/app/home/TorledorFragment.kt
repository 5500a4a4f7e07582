package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.dialog.LiveDataObserver
import app.torledor.vm.TorledorViewModel
import it.nornevel.move.R
import torledor.offers.TelepedaggiAfterSalesViewModel

/**
 * The torledor tab. LiveDataObserver follows the widget state that the home screen loads: a bought
 * service opens its monitoring screen here (showFragment); otherwise the tab tells whether there
 * is a service, and whether it is suspended (updateTorledorWidget).
 */
class TorledorFragment : BaseFragment() {

    companion object {
        const val TAG = "TorledorFragment"
    }

    /** The after-sales state, whose active contract the monitoring screen opens first. */
    @JvmField
    val qboxViewModel: Lazy<TelepedaggiAfterSalesViewModel> = activityViewModels()

    private val widgetViewModel by activityViewModels<TorledorViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_torledor, container, attachToRoot)
        return ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        widgetViewModel.widgetState.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    fun showFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.torledorContainer, fragment, tag)
            .commit()
    }

    /** [hasWidgets]: the widget list came and is valid; [suspended]: one of its services is suspended. */
    fun updateTorledorWidget(hasWidgets: Boolean, suspended: Boolean) {
        val state = requireView().findViewById<TextView>(R.id.textView)
        state.setText(if (hasWidgets && suspended) R.string.home_torledor_suspended else R.string.home_torledor_no_widget)
    }
}
