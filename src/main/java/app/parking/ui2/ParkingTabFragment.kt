/*
 * Hosts a tab bar over a ViewPager2 whose pages come from SimplePagerAdapter, and asks for
 * location permissions through two result launchers. Swiping is turned off, and the selected tab
 * lives in the view model's selectedTab LiveData, which getCurrentFragment reads to find the
 * visible child page. A granted foreground location request leads to a background location request
 * on API 30 and later.
 */
package app.parking.ui2

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.ParkingTabBinding
import app.core2.BaseFragment
import app.dialog.LiveDataObserver
import app.parking.ui.SimplePagerAdapter
import app.parking3.SelectedTabViewModel
import it.nornevel.move.core.parking.ParkingActivity
import it.nornevel.move.widget.Toolbar
import timber.log.Timber

class ParkingTabFragment : BaseFragment() {

    /**
     * The viewModels() delegate scopes this view model to this fragment.
     */
    val viewModel: SelectedTabViewModel by viewModels()
    var askBackgroundLocation = true
    /**
     * Both launchers are registered as property initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    @JvmField val foregroundLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Timber.d("granted, skd = ${Build.VERSION.SDK_INT}")
            // From API 30 (R), background location needs its own request after the foreground
            // grant. Setting askBackgroundLocation to false skips that request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (askBackgroundLocation) requestAccessBackgroundLocation()
            } else {
                Timber.d("access fine location granted")
            }
        } else {
            Timber.d("denied")
        }
    }
    /**
     * Both outcomes are only logged.
     */
    val backgroundLocationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Timber.d("access background location granted")
        } else {
            Timber.d("access background location denied")
        }
    }

    private fun requestAccessBackgroundLocation() {
        backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    override fun getToolbarType(): Toolbar.ToolbarType {
        return Toolbar.ToolbarType.HIDDEN
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, addToContainer: Boolean): ParkingTabBinding {
        return ParkingTabBinding.inflate(inflater, container, addToContainer)
    }

    fun getContentView(): Int {
        return 1
    }

    // The ViewPager2 adapter tags its fragments as "f" + position
    fun getCurrentFragment(): Fragment? {
        val viewPager = (binding as ParkingTabBinding).mapViewPager
        val fragmentManager = childFragmentManager
        // A null tab falls back to 0, so selectedTab 2 gives the tag "f2". The result is null if
        // that page has not been created yet.
        val currentTab = viewModel.selectedTab.value ?: 0
        return fragmentManager.findFragmentByTag("f$currentTab")
    }

    /**
     * Turning off user input means swipes cannot change the page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ParkingTabBinding).navbar.setOnIconStartClickListener {
            (activity as? ParkingActivity)?.onBackPressed()
        }
        (binding as ParkingTabBinding).tab.addOnTabSelectedListener(TabSelectionListener(this))
        (binding as ParkingTabBinding).mapViewPager.offscreenPageLimit = 1
        (binding as ParkingTabBinding).mapViewPager.isUserInputEnabled = false
        (binding as ParkingTabBinding).mapViewPager.adapter = SimplePagerAdapter(this)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.selectedTab.observe(viewLifecycleOwner, LiveDataObserver(this))
    }

    fun getScreenMode(): Int {
        return 1
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
