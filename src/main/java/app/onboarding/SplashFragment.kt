/*
 * Shows the splash screen, "onboarding_0", whose layout has the app logo as its only required
 * child. On view creation it does three things. It fetches remote configuration. It observes the
 * loading state and navigation event of a SplashViewModel shared with the activity. It sends one
 * screen view per tracking cycle. All three observed streams go to StartupObserver, told apart by
 * indices 0 to 2.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.api.ConfigApi
import app.binding.SplashBinding
import app.core2.BindingFragment
import extensions.toLiveData
import app.mapping.MultiTypeMapper
import app.config.FeatureFlags
import androidx.viewbinding.ViewBindings
import app.viewmodel.SplashViewModel
import it.nornevel.move.R

class SplashFragment : LoginFragment() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SplashBinding {
        val view = inflater.inflate(R.layout.fragment_splash, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Only one view is required, so a single null check replaces the chained lookups used by
        // the other screens.
        val appLogo = ViewBindings.findChildViewById(view, R.id.app_logo) as ImageView?
        if (appLogo == null) {
            val resourceName = view.resources.getResourceName(R.id.app_logo)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to ConstraintLayout and the binding gets a fixed third argument of 0.
        return SplashBinding(view as ConstraintLayout, appLogo, 0)
    }

    private var isStartupViewSet = false

    override fun initTracking() {
        isStartupViewSet = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity means this SplashViewModel instance is shared with the activity
        // and survives replacement of this fragment.
        viewModel = ViewModelProvider(requireActivity())[SplashViewModel::class.java]

        // services.api is cast to ConfigApi, which throws if it is another type. onErrorReturnItem
        // turns a failed fetch into an empty-string item, so StartupObserver with index 0 receives
        // a value instead of an error.
        val services = FeatureFlags.services
        (services.api as ConfigApi).getConfig("mov").map(MultiTypeMapper.CONFIG_MAPPER).onErrorReturnItem("")
            .toLiveData(null).observe(viewLifecycleOwner, StartupObserver(this, 0))

        viewModel.loadingState.observe(viewLifecycleOwner, StartupObserver(this, 1))

        viewModel.navigationEvent.observe(viewLifecycleOwner, StartupObserver(this, 2))

        // The fragment-level flag limits trackView to the first view creation after initTracking
        // resets it.
        if (!isStartupViewSet) {
            isStartupViewSet = true
            if (AnalyticsTracker.instance == null) {
                AnalyticsTracker.instance = AnalyticsTracker()
            }
            val tracker = AnalyticsTracker.instance
            tracker!!.trackView(requireContext(), this, null)
        }

    }

    fun getScreenType(): Int {
        return 2
    }

    override fun getScreenName(): String {
        return "onboarding_0"
    }

    companion object Companion {
        @JvmField
        val TAG: String? = javaClass.canonicalName
    }
}
