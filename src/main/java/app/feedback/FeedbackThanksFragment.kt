/*
 * Shows a closing screen whose title greets the user with the name observed from
 * LocationViewModel. Its one button finishes the host activity, which ends this flow.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ScrollActionBinding2
import app.core2.BaseFilterFragment
import app.location4.LocationViewModel
import it.nornevel.move.R

class FeedbackThanksFragment : BaseFilterFragment() {

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    val viewModel: LocationViewModel by viewModels()

    /**
     * The cast in onViewCreated depends on this returning a ScrollActionBinding2.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding =
        ScrollActionBinding2.inflate(inflater, group, attachToRoot)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Each emitted name rewrites the title while the view exists, and a null name removes the
        // placeholder instead of printing "null".
        viewModel.observeAddress(this).observe(viewLifecycleOwner) { name ->
            // The same greeting as the prompt's title (the screen hub's kind 14, kept here).
            (binding as ScrollActionBinding2).titleText.text =
                getString(R.string.registration_completed_title).replace("%s", name ?: "")
        }
        (binding as ScrollActionBinding2).button.setOnClickListener { activity?.finish() }
    }
}
