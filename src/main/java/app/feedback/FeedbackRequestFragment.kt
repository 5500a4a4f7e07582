/*
 * Shows a feedback prompt whose title greets the user by the name observed from LocationViewModel,
 * and gives its negative button, positive button and skip text each a FeedbackClickListener with
 * the codes 0, 1 and 2. The binding comes from createBinding and is cast back to
 * FeedbackRequestBinding once super.onViewCreated has run. The screen view is reported to
 * AnalyticsTracker when the view is first created.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.binding.FeedbackRequestBinding
import app.core2.BaseFilterFragment
import app.location4.LocationViewModel
import it.nornevel.move.R

class FeedbackRequestFragment : BaseFilterFragment() {

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    val viewModel: LocationViewModel by viewModels()

    // The screen view is tracked only once per fragment instance
    private var feedbackShown = false

    /**
     * The casts in onViewCreated and showName depend on this returning a FeedbackRequestBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding =
        FeedbackRequestBinding.inflate(inflater, group, attachToRoot)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // The observer is tied to the view lifecycle, so each name emitted while the view exists
        // rewrites the title, and it stops when the view is destroyed.
        viewModel.observeAddress(this).observe(viewLifecycleOwner) { name -> showName(name) }
        (binding as FeedbackRequestBinding).negativeButton.setOnClickListener(FeedbackClickListener(this, 0))
        (binding as FeedbackRequestBinding).positiveButton.setOnClickListener(FeedbackClickListener(this, 1))
        (binding as FeedbackRequestBinding).skipText.setOnClickListener(FeedbackClickListener(this, 2))
        // onViewCreated runs again when the view is recreated, for example on a return from the
        // back stack, so this flag keeps that from tracking a second view.
        if (!feedbackShown) {
            feedbackShown = true
            AnalyticsTracker.getInstance().trackView(requireContext(), this, null)
        }
    }

    /**
     * The title greets the user: "%s" replaced by the name, with nothing in its place for none
     * (the screen hub's kind 12, kept here).
     */
    private fun showName(name: String?) {
        (binding as FeedbackRequestBinding).titleText.text =
            getString(R.string.registration_completed_title).replace("%s", name ?: "")
    }

    override val analyticsScreenName: String
        get() = "feedback"
}
