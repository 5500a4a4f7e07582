package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.account2.ClickDispatcher
import app.binding.ScrollActionBinding2
import app.core2.BaseFilterFragment
import app.dialog.LiveDataObserver
import app.location4.LocationViewModel

class FeedbackThanksFragment : BaseFilterFragment() {

    companion object {
        val TAG: String = javaClass.canonicalName ?: ""
    }

    /**
     * Scoped to this fragment, so any address observed here is separate from the other feedback
     * screens.
     */
    val viewModel: LocationViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding =
        ScrollActionBinding2.inflate(inflater, group, attachToRoot)

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
        // which prevents duplicate observers on back navigation.
        viewModel.observeAddress(this).observe(viewLifecycleOwner, LiveDataObserver(this))
        (binding as ScrollActionBinding2).button.setOnClickListener(ClickDispatcher(this))
    }
}
