package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.ActionFormBinding
import app.core2.BaseFilterFragment
import app.nav.event.NavigationEvent
import app.location4.LocationViewModel

class FeedbackSendFragment : BaseFilterFragment() {

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * This view model belongs to this fragment alone, so its busy state is not shared with other
     * fragments' view models.
     */
    val viewModel: LocationViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding =
        ActionFormBinding.inflate(inflater, group, attachToRoot)

    /**
     * The cast to ActionFormBinding holds because createBinding always inflates that type. The
     * integers 0 and 1 tell the two buttons apart in one listener class.
     */
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        (binding as ActionFormBinding).secondButton.setOnClickListener(SendFormClickListener(this, 0))
        (binding as ActionFormBinding).firstButton.setOnClickListener(SendFormClickListener(this, 1))
        // Observers are tied to the view lifecycle, so each view recreation attaches exactly one.
        // The sent event is read once, so a recreated view does not navigate again.
        viewModel.busyState.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { dispatchNavigation(NavigationEvent.FeedbackSent) } }
    }
}
