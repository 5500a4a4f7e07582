/*
 * Shows a screen with one image and, ten seconds later, dispatches a navigation event that starts
 * the home activity. createBinding inflates the layout and wraps its root and image in an
 * IconBinding. onViewCreated pushes the image below the top system inset, starts the timer and
 * sends one screen view carrying the customer and registration type. onDestroyView cancels the
 * timer. The analyticsSent flag, which initTracking resets, keeps the view from being tracked
 * twice until tracking is initialized again.
 */
package otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationDataViewModel
import app.binding.IconBinding
import androidx.viewbinding.ViewBinding
import app.core2.BaseFragment
import app.nav.event.HomeNavEventData
import app.nav.event.NavigationEvent
import tracking.ScreenIdProvider
import ui2.applyInsets
import extensions.dpToPx
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import java.util.Timer
import java.util.TimerTask

class ProfileFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * instance; its module supplies the analytics values.
     */
    private val registrationViewModel: RegistrationDataViewModel by activityViewModels()

    /**
     * Set once the screen view is sent; initTracking clears it.
     */
    private var analyticsSent = false

    /**
     * Holds the pending delayed navigation; it is null before the first onViewCreated and after
     * onDestroyView.
     */
    private var timer: Timer? = null

    /**
     * @return [ToolbarType]
     */
    override fun getToolbarType(): Toolbar.ToolbarType
        = Toolbar.ToolbarType.HIDDEN

    /**
     * Initialize tracking
     */
    override fun initTracking() {
        analyticsSent = false
    }

    /**
     * Create binding
     *
     * @param inflater  Inflater
     * @param container Container
     * @param attach    Attach
     * @return [ViewBinding]
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ): ViewBinding {
        // Inflated with attachToRoot false and added to the container by hand only when attach is
        // set; with attach true, a null container throws.
        val view: View =
            inflater.inflate(R.layout.fragment_registration_business_completed, container, false)
        if (attach) {
            container!!.addView(view)
        }

        @IdRes
        val imageId = R.id.image

        // The root must be a LinearLayout or the cast throws; a missing image view throws a
        // NullPointerException naming the resource.
        return view.findViewById<AppCompatImageView?>(imageId)?.let { image ->
            IconBinding(
                view as LinearLayout,
                image,
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(imageId)}"
        )
    }

    /**
     * Initialize View
     * @param view [View]
     * @param savedInstanceState [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the image below the top system inset, with a 24dp margin
        (binding as IconBinding).iconView.applyInsets {
            // Each inset pass sets the top margin afresh from the inset, so repeated passes don't
            // stack; for example, where 24dp is 48px, a 30px inset gives a 78px margin.
            with((binding as IconBinding).iconView.layoutParams as ViewGroup.MarginLayoutParams) {
                val topPadding = 24.dpToPx(requireContext())
                setMargins(leftMargin, it.top + topPadding, rightMargin, bottomMargin)
                (binding as IconBinding).iconView.layoutParams = this
            }
        }
        // Cancelling any earlier timer first keeps two navigations from being scheduled if the
        // view is created again.
        timer?.cancel()
        timer = Timer("Time_to_wait", false)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer's own thread, not the main thread, 10000 ms after scheduling
                // unless onDestroyView cancels it first.
                dispatchNavEvent(
                    NavigationEvent.HomeActivityStart(
                        HomeNavEventData(
                            null, 1 // the default value (""), as the other screens ask it
                        )
                    )
                )
            }
        }, 10000)
        if (!analyticsSent) {
            analyticsSent = true
            val analyticsTracker = AnalyticsTracker.instance()
            analyticsTracker.trackView(
                requireContext(),
                object : ScreenIdProvider {
                    override fun getScreenId(): String
                        = "registrazione_16"
                },
                USAnalyticsModule().apply {
                    // Both values are read from the shared module at the moment the view is
                    // created.
                    val customerType = registrationViewModel.module.customerType
                    val registrationType = registrationViewModel.module.registrationType
                    addValue("user_customer_type", customerType)
                    addValue("user_registration_type", registrationType)
                }.params
            )
        }
    }

    override fun onDestroyView() {
        // Stops the navigation from firing after the view is gone; a cancelled Timer can't be
        // reused, so onViewCreated makes a new one.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * Returns the [Int] number
     *
     * @return [Int]
     */
    override fun getStepIndex(): Int
        = 2

    companion object {

        /**
         * Refers to the companion object itself, exposed as a static field for Java callers.
         */
        @JvmField
        val companion = this

        /**
         * javaClass here is the companion's class, so this is the canonical name of
         * ProfileFragment.Companion, or empty if it has none.
         */
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }

}
