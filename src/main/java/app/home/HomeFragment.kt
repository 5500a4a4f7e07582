package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import it.nornevel.move.R
import androidx.navigation.fragment.NavHostFragment

/**
 * The services tab: the services page (parking, refueling, payments: HomeStateFragment) in its
 * navigation host, whose graph is res/xml/home_page.
 */
class HomeFragment : BaseFragment() {

    companion object {
        const val TAG = "HomeFragment"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.fragment_home, container, attachToRoot)
        return ViewBinding { root }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.homeStateContainer) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.homeStateContainer, NavHostFragment.create(R.xml.home_page))
                .commit()
        }
    }
}
