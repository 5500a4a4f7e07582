/*
 * Starts the onboarding flow: on creation it posts OnBoardingStart to NavEventHub, where a mode 0
 * OnBoardingNavigator subscribed through the event listener receives it, and then configures and
 * starts MobileCore. Two activity-result launchers hand their results to separate
 * OnBoardingNavigator instances in modes 1 and 2. Back simply closes the activity.
 */
package it.nornevel.move.core.onboarding

import app.analytics.bridge.CallbackAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.core2.BaseBindingActivity
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile
import it.nornevel.move.core.MobApplication
import app.binding.ActivityOnboardingBinding
import app.nav.event.NavEventHub
import app.nav.event.NavigationEvent
import onboarding.OnBoardingNavigator
import app.auth.viewmodel.ModalTagsViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

class OnBoardingActivity : BaseBindingActivity<ActivityOnboardingBinding>() {
    /**
     * Holds the Lazy delegate rather than the view model itself, so readers take its value.
     */
    @JvmField val viewModel = viewModels<ModalTagsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(inflater)
    }

    /**
     * Registered while fields initialise, because result launchers must be registered before the
     * activity reaches the started state.
     */
    @JvmField val homeResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OnBoardingNavigator(this, 1))

    @JvmField val dataEnrichmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OnBoardingNavigator(this, 2))

    @Suppress("GrazieInspection")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postNavEvent(NavigationEvent.OnBoardingStart)

        // The application and log level are set before any extension registers or start runs.
        MobileCore.setApplication(MobApplication.getInstance())
        MobileCore.setLogLevel(LoggingMode.DEBUG)

        // An InvalidInitException from any registration skips the registrations after it and the
        // start call, and onCreate still completes.
        try {

            Target.registerExtension()
            MobileServices.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            Analytics.registerExtension()
            UserProfile.registerExtension()

            MobileCore.start(CallbackAdapter("YOUR_ADOBE_LAUNCH_ENVIRONMENT_ID"))
        } catch (e: InvalidInitException) {
            // a failed extension registration is ignored
        }
    }

    override fun onBackPressed() {
        finish()
    }
    /**
     * Feeds every hub event to a mode 0 navigator; the returned Disposable ends the subscription.
     */
    override fun createEventListener(): Disposable {
        return NavEventHub.eventStream.doOnNext(OnBoardingNavigator(this, 0)).subscribe()
    }

    companion object {
        /** The result code of a launcher that gave none. */
        const val NO_RESULT = 0
    }
}
