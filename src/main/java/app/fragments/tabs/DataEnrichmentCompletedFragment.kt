/*
 * Shows a completion screen that greets the user by name from the activity-scoped
 * RegistrationViewModel, then moves on by itself. onViewCreated offsets the content for window
 * insets, starts a one-shot Timer that calls goToNextStep and logs one analytics screen view.
 * onDestroyView cancels that timer. analyticsSent lives on the fragment, not the view, so
 * rebuilding the view logs nothing more unless resetScreenState runs first.
 */
package app.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsTracker
import app.auth.viewmodel.RegistrationViewModel
import app.binding.LinearBinding
import app.core2.BaseFragment
import app.dialog.goToNextStep
import com.EldaZa.us.core.analytics.model.USAnalyticsModule
import it.nornevel.move.R
import it.nornevel.move.widget.Toolbar
import tracking.ScreenIdProvider
import ui2.applyInsets
import java.util.Timer
import java.util.TimerTask

class DataEnrichmentCompletedFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = javaClass.canonicalName ?: ""
    }

    private val viewModel: RegistrationViewModel by activityViewModels()

    private var analyticsSent = false

    /**
     * Held so a pending task can be cancelled when the view is rebuilt or destroyed.
     */
    private var timer: Timer? = null

    override fun getToolbarType(): Toolbar.ToolbarType = Toolbar.ToolbarType.HIDDEN

    // Allows the screen view to be tracked again
    fun resetScreenState() {
        analyticsSent = false
    }

    @Suppress("UNCHECKED_CAST")
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_data_enrichment_completed, container, false)
        val layout = view as LinearLayout

        // Updated before each lookup so the exception names the first required view not found. For
        // example, it names name_text_view when container_view exists but name_text_view does not.
        var missingId = R.id.container_view
        val containerView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container_view)
        if (containerView != null) {
            missingId = R.id.name_text_view
            val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.name_text_view)
            if (nameTextView != null) {
                return LinearBinding(layout, layout, containerView, nameTextView)
            }
        }

        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNCHECKED_CAST") val binding: LinearBinding = binding()

        // Adds the top inset to the content's existing top margin, keeping the other three margins
        // as they are.
        binding.content.applyInsets {
            val params = binding.content.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin + it.top, params.rightMargin, params.bottomMargin)
            binding.content.layoutParams = params
        }

        // Falls back to an empty name when registrationData or its nome is null.
        binding.label.text = getString(R.string.registration_completed_title, viewModel.registrationData?.nome ?: "")

        val task = object: TimerTask() {
            override fun run() {
                goToNextStep(this@DataEnrichmentCompletedFragment)
            }
        }

        // Leave the screen automatically after three seconds
        timer?.cancel()
        // The non-daemon java.util.Timer runs the task once on its own thread, not the main
        // thread.
        timer = Timer("Time_to_wait", false).also { it.schedule(task, 3000) }

        if(!analyticsSent) {

            analyticsSent = true

            val tracker = AnalyticsTracker.getInstance()
            val context = requireContext()
            // The privacy screen writes these same fields on the activity-scoped
            // RegistrationViewModel.
            val userTypeCustomer = viewModel.registrationModule.customerType
            val userTypeRegistration = viewModel.registrationModule.registrationType

            val module = USAnalyticsModule()
            module.addValue("user_customer_type", userTypeCustomer)
            module.addValue("user_registration_type", userTypeRegistration)

            tracker.trackView(context, object: ScreenIdProvider {
                override fun getScreenId(): String {
                    return "dataenrichment_3"
                }
            }, module.params)
        }
    }

    override fun onDestroyView() {
        // Cancelling before super stops a task that has not yet run from calling goToNextStep
        // after the view is gone. Setting the field to null lets the next onViewCreated start a
        // fresh timer.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    val tabPosition: Int
        get() = 2
}
