package app.torledor.postvendita.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import it.nornevel.move.R

/**
 * The first screen of the after-sale area (LanroTorActivity), shown on NavigationEvent.ShowPVOverview
 * under TAG. Nothing in the code looks up its views, so its layout is a plain container.
 */
class TelepedaggiPVOverviewFragment : BaseFragment() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_telepedaggipv_overview, container, attachToRoot)
        return ViewBinding { view }
    }

    companion object {
        const val TAG = "TelepedaggiPVOverviewFragment"
    }
}
